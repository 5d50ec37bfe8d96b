/*
 * Shows the end-of-game screen. On a fresh game over (ConstVariables.isGameover true), onCreate
 * clears the flag and uploads the player's email, score and name through SendData when WifiCheck
 * reports a connection. It then runs introEnd, whose bar loop and scale-out animation lead into
 * startEndAnim. Otherwise the intro layout is hidden and startEndAnim runs at once. startEndAnim
 * shows the title, reveals the buttons and ranking text after a second, and wires the three
 * buttons. mTimerHandler and mTimerRunnable are shared by both phases and by onBackPressed.
 */
package hu.torritec.arnoldquiz.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import hu.torritec.arnoldquiz.R;
import hu.torritec.arnoldquiz.bl.ConstVariables;
import hu.torritec.arnoldquiz.bl.QuestionSelect;
import hu.torritec.arnoldquiz.bl.SendData;
import hu.torritec.arnoldquiz.bl.TypeWriter2;
import hu.torritec.arnoldquiz.bl.WifiCheck;

public class GameoverActivity extends Activity {

	/**
	 * Shared by introEnd, startEndAnim and onBackPressed. startEndAnim replaces both, so
	 * removeCallbacks in onBackPressed cancels only whichever phase is current.
	 */
	Handler mTimerHandler;
	Runnable mTimerRunnable;
	CountDownTimer mTimer;

	/**
	 * Progress value for both intro bars, grown from 0 in steps of 3.
	 */
	int mBarSize = 0;

	RelativeLayout circleLay, endLay;
	Animation outAnim;
	ImageView mCircle;
	ProgressBar mLeftBar, mRightBar;
	TextView mGoverTv, mWorldrankTv;
	Button menuBtn, scoresBtn, retryBtn;
	ViewAnimator buttonAnim, scoreAnim;
	String mPostfix;
	/**
	 * Set in onCreate from the connectivity check and read by startEndAnim to choose between the
	 * ranking and the fallback text. It starts true, so the path that skips the check shows the
	 * ranking.
	 */
	boolean isWifi = true;
	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		setContentView(R.layout.gameover_activity);

		ConstVariables.isHighScore = false;
		initView();

		// The flag is cleared first, so a later onCreate while it is still false skips both the
		// upload and the intro and goes straight to the end screen.
		if (ConstVariables.isGameover) {
			ConstVariables.isGameover = false;
			WifiCheck mWifi = new WifiCheck();

			if (mWifi.isOnline(getApplicationContext())) {
				isWifi = true;
				Log.d("arn", "pont " + ConstVariables.uScore);
				// Email and name go through Uri.encode so characters such as spaces or & in them
				// don't break the query string.
				new SendData()
						.execute("http://scores.example/quiz/aset.php?email="
								+ Uri.encode(ConstVariables.uMail) + "&score="
								+ ConstVariables.uScore + "&name="
								+ Uri.encode(ConstVariables.uName));
			} else {
				isWifi = false;
			}

			introEnd();

		} else {
			circleLay.setVisibility(View.GONE);
			startEndAnim();
		}

	}

	private void introEnd() {
		mTimerHandler = new Handler();
		// Reposts itself every 10 ms, adding 3 to both bars until mBarSize passes the left bar's
		// max. With a max of 100 that is 34 steps, ending at 102.
		mTimerRunnable = new Runnable() {
			@Override
			public void run() {
				if (mBarSize <= mLeftBar.getMax()) {
					mBarSize += 3;
					// Turned 180 degrees so the right bar fills from the opposite end.
					mRightBar.setRotation(180);
					mRightBar.setProgress(mBarSize);
					mLeftBar.setProgress(mBarSize);
					mTimerHandler.postDelayed(mTimerRunnable, 10);

				} else {
					// Stops the loop, then scales the red circle out. Only when that animation
					// ends is the intro layout hidden and the end screen started.
					mTimerHandler.removeCallbacks(mTimerRunnable);
					mCircle.startAnimation(outAnim);
					outAnim.setAnimationListener(new AnimationListener() {
						@Override
						public void onAnimationStart(Animation arg0) {

						}

						@Override
						public void onAnimationRepeat(Animation arg0) {

						}

						@Override
						public void onAnimationEnd(Animation arg0) {
							circleLay.setVisibility(View.GONE);
							startEndAnim();
						}
					});

				}
			}
		};

		mTimerHandler.postDelayed(mTimerRunnable, 10);
	}

	private void startEndAnim() {
		endLay.setVisibility(View.VISIBLE);
		new TypeWriter2().Typer("terminated", mGoverTv, 70);

		// Replaces the intro's handler and runnable, so from here on a back press cancels this
		// one-second reveal instead.
		mTimerHandler = new Handler();
		mTimerRunnable = new Runnable() {
			@Override
			public void run() {
				buttonAnim.setVisibility(View.VISIBLE);
				buttonAnim.showNext();

				// The suffix is worked out even when offline, where it goes unused.
				mPostfix = worldranking(ConstVariables.currentRank);
				if (isWifi) {
					mWorldrankTv.setText("World ranking: "
							+ Integer.toString(ConstVariables.currentRank)
							+ mPostfix);
				} else {
					mWorldrankTv.setText("Unknown world ranking");
				}
				scoreAnim.setVisibility(View.VISIBLE);
				scoreAnim.showNext();

			}
		};
		mTimerHandler.postDelayed(mTimerRunnable, 1000);

		// Each of the three buttons sets isGameover to true before starting its target and
		// finishing, so leaving through any button leaves the flag set.
		menuBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ConstVariables.isGameover = true;
				Intent main = new Intent(mContext, MainActivity.class);
				startActivity(main);
				finish();

			}
		});

		scoresBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ConstVariables.isGameover = true;
				Intent main = new Intent(mContext, HighScoresActivity.class);
				startActivity(main);
				finish();

			}
		});

		retryBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ConstVariables.isGameover = true;
				Intent main = new Intent(mContext, QuizActivity.class);
				startActivity(main);
				finish();

			}
		});

	}

	/**
	 * Returns the English ordinal suffix for rank. The switch selector is the last digit unless
	 * the tens digit is 1. For example, 22 gives 2 and "nd", 101 gives 1 and "st", and 0 or
	 * negative ranks fall through to "th".
	 */
	public String worldranking(int rank) {
		String post;

		// 11th, 12th and 13th (and 111th...) take "th"; other ranks go by their last digit
		switch (rank % 100 / 10 == 1 ? 0 : rank % 10) {
		case 1:
			post = "st";
			break;

		case 2:
			post = "nd";

			break;

		case 3:
			post = "rd";
			break;

		default:
			post = "th";
			break;
		}
		return post;
	}

	private void initView() {
		ConstVariables.isHighScore = false;
		// Resets QuestionSelect.qOrder to an empty array.
		QuestionSelect.qOrder = new int[0];
		// Application context that the button listeners use to build their intents.
		mContext = getApplicationContext();

		mLeftBar = (ProgressBar) findViewById(R.id.endstartA);
		mRightBar = (ProgressBar) findViewById(R.id.endstartB);
		circleLay = (RelativeLayout) findViewById(R.id.endintro);
		endLay = (RelativeLayout) findViewById(R.id.goverlay2);
		outAnim = AnimationUtils.loadAnimation(this, R.anim.scaleout);
		mCircle = (ImageView) findViewById(R.id.endredcircle);

		mGoverTv = (TextView) findViewById(R.id.govertv);
		mGoverTv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		mGoverTv.setTextSize(19f);

		menuBtn = (Button) findViewById(R.id.menuBtn);
		scoresBtn = (Button) findViewById(R.id.scoresBtn);
		retryBtn = (Button) findViewById(R.id.retryBtn);
		menuBtn.setTextSize(ConstVariables.btnTest);
		scoresBtn.setTextSize(ConstVariables.btnTest);
		retryBtn.setTextSize(ConstVariables.btnTest);

		menuBtn.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		scoresBtn.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		retryBtn.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));

		// These ViewAnimators play their in animations when startEndAnim calls showNext.
		buttonAnim = (ViewAnimator) findViewById(R.id.overbuttons);
		buttonAnim.setInAnimation(getApplicationContext(), R.anim.bottom_in);

		mWorldrankTv = (TextView) findViewById(R.id.worldrank);
		mWorldrankTv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		mWorldrankTv.setTextSize(ConstVariables.goverText);

		scoreAnim = (ViewAnimator) findViewById(R.id.scorenumanim);
		scoreAnim.setInAnimation(getApplicationContext(), R.anim.fadein);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ConstVariables.isGameover = true;
		// Cancels whichever runnable is pending so it does not touch views after the activity
		// finishes.
		mTimerHandler.removeCallbacks(mTimerRunnable);
		Intent startQ = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(startQ);
		finish();
	}

}
