/*
 * Shows the end screen after a won quiz. onCreate uploads the name, email and score held in
 * ConstVariables through SendData when WifiCheck.isOnline reports a connection. It then plays the
 * slow in-animation of the main layout. When that ends, the score panel fades in with the world
 * ranking, or a placeholder text when offline. The two buttons open a video in an external viewer
 * or go back to MainActivity.
 */
package hu.torritec.arnoldquiz.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import hu.torritec.arnoldquiz.R;
import hu.torritec.arnoldquiz.bl.ConstVariables;
import hu.torritec.arnoldquiz.bl.ImgLoader;
import hu.torritec.arnoldquiz.bl.SendData;
import hu.torritec.arnoldquiz.bl.WifiCheck;

public class Win2Activity extends Activity {

	ViewAnimator mMainLayout;
	ViewAnimator mScoreAnim;
	Button mMainBtn, mRewardBtn;
	TextView mScoreTv, mFinalRankTv;
	RelativeLayout mBackground;
	/**
	 * Result of isOnline taken in onCreate; decides whether the ranking number is shown.
	 */
	boolean isWifi;

	@Override
	protected void onCreate(Bundle save) {

		// -------- FULL SCREEN --------
		// No title bar, full screen, dismiss the keyguard
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(save);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		setContentView(R.layout.win2_activity);
		initVar();

		WifiCheck wifiCheck = new WifiCheck();
		if (wifiCheck.isOnline(getApplicationContext())) {
			isWifi = true;
			// The email and name go through Uri.encode because they are free text in a query
			// string; the score is appended as stored.
			SendData objSend = new SendData();

			// upload the final score
			objSend.execute("http://quizhost.example/aset.php?email="
					+ Uri.encode(ConstVariables.uMail) + "&score="
					+ ConstVariables.uScore + "&name="
					+ Uri.encode(ConstVariables.uName));
		} else {
			isWifi = false;
		}

		// initVar must run first, because it sets the in-animation that the listener below is
		// attached to.
		mMainLayout.showNext();
		mMainLayout.getInAnimation().setAnimationListener(
				new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						mScoreAnim.setVisibility(View.VISIBLE);
						mScoreAnim.showNext();

						GameoverActivity mRanking = new GameoverActivity();
						String mPostfix;
						// ConstVariables.currentRank is read when the animation ends, not when the
						// upload starts; worldranking supplies the text placed after the number.
						mPostfix = mRanking.worldranking(ConstVariables.currentRank);

						if (isWifi) {
							mFinalRankTv.setText("World ranking: "
									+ Integer.toString(ConstVariables.currentRank)
									+ mPostfix);
						} else {
							mFinalRankTv.setText("Unknown world ranking");
						}
					}

				});

		mRewardBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_VIEW leaves the choice of app for the video to the system.
				Intent i = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://www.youtube.com/watch?v=ZSZNIzWnI6Y"));
				startActivity(i);
			}
		});

		mMainBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Unlike onBackPressed, this does not finish the activity.
				Intent startQ = new Intent(getApplicationContext(),
						MainActivity.class);
				startActivity(startQ);
			}
		});
	}

	private void initVar() {

		// Clears the high-score flag on entering this screen.
		ConstVariables.isHighScore = false;
		mRewardBtn = (Button) findViewById(R.id.getreward);
		mRewardBtn.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		mRewardBtn.setTextSize(ConstVariables.btnTest);

		mMainBtn = (Button) findViewById(R.id.gotomainEnd);
		mMainBtn.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		mMainBtn.setTextSize(ConstVariables.btnTest);

		mScoreTv = (TextView) findViewById(R.id.scoreend);
		mScoreTv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		mScoreTv.setText("Score: " + ConstVariables.uScore);
		mScoreTv.setTextSize(ConstVariables.winText);

		mMainLayout = (ViewAnimator) findViewById(R.id.mainscreenAnim);
		mMainLayout.setInAnimation(getApplicationContext(),
				R.anim.extraslowanim);

		mScoreAnim = (ViewAnimator) findViewById(R.id.endscoreanim);
		mScoreAnim.setInAnimation(getApplicationContext(), R.anim.fadein);

		mFinalRankTv = (TextView) findViewById(R.id.finalrank);
		mFinalRankTv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));

		mBackground = (RelativeLayout) findViewById(R.id.mainlay);
		String mlink = "http://quizhost.example/img/arnwin.jpg";
		ImgLoader objimg = new ImgLoader();
		// Loads the background picture over the network into the root layout.
		objimg.imgdownloadFinal(mlink, mBackground);
	}

	@Override
	public void onBackPressed() {
		// Also opens MainActivity and finishes this screen.
		super.onBackPressed();

		Intent startQ = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(startQ);
		finish();
	}

}
