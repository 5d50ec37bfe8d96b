/*
 * Runs the main menu screen. initView runs first because every later step in onCreate uses the
 * views, dialog and preference objects it assigns. onCreate then plays the intro slide-ins and
 * copies the SIM country code and the first e-mail-shaped account name into ConstVariables static
 * fields for other screens to read. On the first launch it shows a name dialog that cannot be
 * cancelled. The stored name lives in default shared preferences under "UserName" and is mirrored
 * into ConstVariables.uName. The buttons open the quiz start screen, the high-score screen or a
 * mail chooser, or close the activity.
 */
package hu.torritec.arnoldquiz.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import hu.torritec.arnoldquiz.R;
import hu.torritec.arnoldquiz.bl.ConstVariables;
import hu.torritec.arnoldquiz.bl.ImgLoader;

import java.util.regex.Pattern;

public class MainActivity extends Activity {

	Button mStart, mHighScores, mMusic, mQuit, mDialogOk;
	SharedPreferences mPref;
	SharedPreferences.Editor mEdit;
	ImageButton editName;
	CountDownTimer mTimer;
	EditText uNameEdittext;
	TextView enterNameTv, userNameTv;
	int i = 0;
	RelativeLayout mBack;
	// intro animation
	ViewAnimator animUsername, animStartButton, animScoreButton,
			animMusicButton, animQuitButton;
	Dialog UserDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before content is set, so this call
		// comes ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main_activity);
		initView();
		ConstVariables.isHighScore = false;
		// Intro animation
		animUsername.showNext();
		animStartButton.showNext();
		animScoreButton.showNext();
		animMusicButton.showNext();
		animQuitButton.showNext();
		// Get sim country code
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// The ISO country code of the SIM provider is stored statically so later screens can read
		// it without a context.
		ConstVariables.countryCode = tm.getSimCountryIso();
		// Get e-mail account
		Pattern emailPattern = Patterns.EMAIL_ADDRESS;
		Account[] accounts = AccountManager.get(getApplicationContext())
				.getAccounts();
		// Only the first account whose name matches the e-mail pattern is kept. If none matches,
		// uMail keeps whatever value it already had.
		for (Account account : accounts) {
			if (emailPattern.matcher(account.name).matches()) {
				ConstVariables.uMail = account.name;
				break;
			}
		}
		// First start dialog show
		if (mPref.getBoolean("isFirstStart", false) == false) {
			mEdit.putBoolean("isFirstStart", true);
			mEdit.commit();
			UserDialog.show();
			// Without cancelling, the back key cannot close the dialog, so the OK button is the
			// only way out.
			UserDialog.setCancelable(false);

			mDialogOk.setOnClickListener(new Button.OnClickListener() {

				@Override
				public void onClick(View v) {
					userNameTv.setText(uNameEdittext.getText());
					mEdit.putString("UserName",
							String.valueOf(uNameEdittext.getText()));
					mEdit.apply();
					// apply updates the in-memory preferences at once, so reading the key back
					// returns the text just typed and not the "Player" default.
					ConstVariables.uName = mPref.getString("UserName", "Player");
					UserDialog.dismiss();
				}
			});

		}

		// The edit icon reuses the same dialog and registers a new OK listener each time, which
		// replaces the first-start one. An empty field is saved as an empty name, not as "Player".
		editName.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				UserDialog.show();
				UserDialog.setCancelable(false);
				mDialogOk.setOnClickListener(new Button.OnClickListener() {

					@Override
					public void onClick(View v) {
						userNameTv.setText(uNameEdittext.getText());
						mEdit.putString("UserName", String.valueOf(uNameEdittext.getText()));
						mEdit.apply();
						ConstVariables.uName = String.valueOf(uNameEdittext.getText());
								
						UserDialog.dismiss();

					}
				});

			}
		});

		mStart.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent startQ = new Intent(getApplicationContext(),
						startAnimActivity.class);
				startActivity(startQ);

			}
		});
		mHighScores.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent startQ = new Intent(getApplicationContext(),
						HighScoresActivity.class);
				startActivity(startQ);
			}
		});

		mQuit.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		// Despite its field name, this button sends an e-mail. ACTION_SEND with the message/rfc822
		// type is wrapped in a chooser so the user picks a mail client.
		mMusic.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent email = new Intent(Intent.ACTION_SEND);
				email.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "feedback@quizmail.example" });
				email.putExtra(Intent.EXTRA_SUBJECT, "Új kérdés");
				email.setType("message/rfc822");
				startActivity(Intent.createChooser(email,
						"Choose an Email client :"));

			}
		});

	}

	/**
	 * Binds the intro animators, preferences, menu views and the name dialog, and applies the
	 * terminator font to each text view. The dialog's views are looked up through UserDialog
	 * because they live in its own layout, not in the activity's.
	 */
	@SuppressWarnings("deprecation")
	private void initView ()
	{
		animUsername = (ViewAnimator) findViewById(R.id.usernameanim);
		animUsername
				.setInAnimation(getApplicationContext(), R.anim.left_in);
		animStartButton = (ViewAnimator) findViewById(R.id.startbuttonanim);
		animStartButton.setInAnimation(getApplicationContext(),
				R.anim.right_in);
		animScoreButton = (ViewAnimator) findViewById(R.id.scorebuttonanim);
		animScoreButton.setInAnimation(getApplicationContext(),
				R.anim.left_in);
		animMusicButton = (ViewAnimator) findViewById(R.id.musicbuttonanim);
		animMusicButton.setInAnimation(getApplicationContext(),
				R.anim.right_in);
		animQuitButton = (ViewAnimator) findViewById(R.id.quitbuttonanim);
		animQuitButton.setInAnimation(getApplicationContext(),
				R.anim.left_in);

		mPref = PreferenceManager.getDefaultSharedPreferences(this);
		mEdit = mPref.edit();
		userNameTv = (TextView) findViewById(R.id.uname);
		userNameTv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		userNameTv.setText(mPref.getString("UserName", "Player"));
		// uName is seeded here from the stored name, or from "Player" when nothing has been saved
		// yet.
		ConstVariables.uName = (String) userNameTv.getText();
		editName = (ImageButton) findViewById(R.id.editusername);
		// The dialog is built once and shared by the first-start path and the edit-name path, so
		// the text field keeps the last saved name between openings.
		UserDialog = new Dialog(this);
		UserDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		UserDialog.setContentView(R.layout.username_dialog);
		uNameEdittext = (EditText) UserDialog.findViewById(R.id.setusername);
		uNameEdittext.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		uNameEdittext.setText(mPref.getString("UserName", "Player"));
		mDialogOk = (Button) UserDialog.findViewById(R.id.setokusername);
		mDialogOk.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		enterNameTv = (TextView) UserDialog.findViewById(R.id.entername);
		enterNameTv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));

		mStart = (Button) findViewById(R.id.start);
		mStart.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		mHighScores = (Button) findViewById(R.id.scores);
		mHighScores.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		mMusic = (Button) findViewById(R.id.music);
		mMusic.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		mQuit = (Button) findViewById(R.id.exit);
		mQuit.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		mBack = (RelativeLayout) findViewById(R.id.bgr);

		String mlink = "http://quizimages.example/img/start2.jpg";
		new ImgLoader().imgdownloadFinal(mlink, mBack);
	}
	

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
