/*
 * Reveals a string in a TextView one character at a time. Each step is posted through a Handler
 * mTime milliseconds after the previous one.
 */
package hu.torritec.arnoldquiz.bl;

import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

public class TypeWriter2 {
	char[] cArray;
	String mText;
	Handler mHandler;
	Runnable characterAdder;
	int mOrder=0;
	TextView mTv;
	int mTime;
	
	public void Typer(String text, TextView tv, int time) {
		mTime=time;
		mTv=tv;
		mText=text;
		mTv.setText(""); //resetel
		cArray = mText.toCharArray();
		Log.d("arn","letters "+mTv.getText());
		mHandler = new Handler();
		characterAdder= new Runnable(){
			@Override
			public void run() {
				// With mOrder at 0 and the text "abc", successive runs show "", "a", "ab" and
				// "abc". After the fourth run mOrder is 4, above the length, so posting stops.
				mTv.setText(mText.subSequence(0, mOrder++));
				if(mOrder <= mText.length()){
					mHandler.postDelayed(characterAdder , mTime);
				}
			}
		}; 
		
		mHandler.postDelayed(characterAdder , mTime);
	}
}
