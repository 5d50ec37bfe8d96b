/*
 * Splash screen. It records the widest screen width seen so far, lets SelectTextSize pick text
 * sizes from it, and then runs a 5 s timer. The timer grows and fades in the title and fills two
 * mirrored bars before opening the main menu. The intro plays only while ConstVariables.isIntro is
 * true; otherwise the activity forwards to the menu at once.
 */
package hu.torritec.arnoldquizpro.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import hu.torritec.arnoldquizpro.R;
import hu.torritec.arnoldquizpro.bl.ConstVariables;
import hu.torritec.arnoldquizpro.bl.SelectTextSize;

public class IntroActivity extends ActionBarActivity {
	double mAlpha, mTextSize;
	int mProgressSize;
	CountDownTimer mIntroTimer;
	TextView mTitleTv;
	ProgressBar mBarTop, mBarBottom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.intro_activity);
		initView();

		ConstVariables.isHighScore = false;

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		// The stored width only ever grows, so it keeps the largest width measured in this
		// process.
		if (ConstVariables.screenWidht < displaymetrics.widthPixels) {
			ConstVariables.screenWidht = displaymetrics.widthPixels;
		}

		SelectTextSize textSize = new SelectTextSize();
		// This must follow the width update, so that sizes are chosen from the final value.
		textSize.textSizer(ConstVariables.screenWidht);

		Log.d("arnold",
				"meret: " + Double.toString(ConstVariables.screenWidht));

		// A 5000 ms span with 10 ms ticks gives at most about 500 ticks.
		mIntroTimer = new CountDownTimer(5000, 10) {

			@SuppressLint("NewApi")
			@Override
			public void onTick(long millisUntilFinished) {
				// Starting from 0 and adding 0.28 per tick, the size passes 22 on tick 79 (about
				// 22.12) and then stays there.
				if (mTextSize < 22) {
					mTextSize+=0.28;
					mTitleTv.setTextSize((float) mTextSize);
				}
				// Alpha rises 0.01 per tick, so the title is fully opaque after about 100 ticks,
				// roughly one second.
				if (mAlpha < 1) {
					mAlpha += 0.01;
					mTitleTv.setAlpha((float) mAlpha);
				}
				mProgressSize++;
				mBarTop.setRotation(180);
				mBarTop.setProgress(mProgressSize);
				mBarBottom.setProgress(mProgressSize);
			}

			@Override
			public void onFinish() {
				Intent main = new Intent(getApplicationContext(),
						MainActivity.class);
				startActivity(main);
				finish();
			}
		};

		if (ConstVariables.isIntro) {
			mIntroTimer.start();
			// Cleared after starting, so later launches in the same process skip straight to the
			// menu.
			ConstVariables.isIntro = false;
		} else {
			Intent main = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(main);
			finish();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This also stops onFinish from opening the menu after the activity is gone. On the path
		// where the timer never started, cancel is called on an idle timer.
		mIntroTimer.cancel();
	}

	private void initView() {
		mBarBottom = (ProgressBar) findViewById(R.id.introB);
		mBarTop = (ProgressBar) findViewById(R.id.introA);

		mTitleTv = (TextView) findViewById(R.id.jateknev);
		mTitleTv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		// The title starts invisible; onTick raises alpha from the 0 default of mAlpha.
		mTitleTv.setAlpha(0);
	}
}
