/*
 * Reveals text one character per tick, posting to a Handler bound to the thread that built the
 * view. Calling animateText resets the index and removes any pending tick, so a new text never
 * interleaves with an old one.
 */
package hu.torritec.arnoldquiz.bl;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

/**
 * A TextView that types its text one character per delay after animateText.
 */
public class TypeWriter extends TextView {

	CharSequence mText;
	int mIndex;
	long mDelay = 150;
	Handler mHandler = new Handler();

	Runnable characterAdder = new Runnable() {
		@Override
		public void run() {
			// For "abc" this runs four times, showing "", "a", "ab", "abc", and stops once mIndex
			// reaches 4.
			setText(mText.subSequence(0, mIndex++));
			if (mIndex <= mText.length()) {
				mHandler.postDelayed(characterAdder, mDelay);
			}
		}
	};

	public TypeWriter(Context context) {
		super(context);
	}

	public void animateText(CharSequence text) {
		mText = text;
		mIndex = 0;
		setText("");
		mHandler.removeCallbacks(characterAdder);
		mHandler.postDelayed(characterAdder, mDelay);
	}

	public void setCharacterDelay(long millis) {
		mDelay = millis;
	}
}
