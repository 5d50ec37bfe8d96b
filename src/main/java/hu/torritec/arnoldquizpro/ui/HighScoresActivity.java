/*
 * Score list screen. On start it loads the list only if a network is up; otherwise it shows the
 * no-network text. The list view and this activity are kept in public static fields so that other
 * classes can reach them. Each load is made with isHighScore set to true.
 */
package hu.torritec.arnoldquizpro.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import hu.torritec.arnoldquizpro.R;
import hu.torritec.arnoldquizpro.bl.ConstVariables;
import hu.torritec.arnoldquizpro.bl.Loader;
import hu.torritec.arnoldquizpro.bl.WifiCheck;

public class HighScoresActivity extends Activity {

	TextView rankTv, nameTv, scoreTv, countryTv, noNetTv;
	Button backBtn, refreshBtn;
	/**
	 * Each onCreate replaces these statics through initView.
	 */
	public static ListView historyLv;
	public static Context mCont;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.history_activity);

		initView();

		WifiCheck mWifi = new WifiCheck();
		if (mWifi.isOnline(getApplicationContext())) {
			Loader loader = new Loader();
			loader.execute("http://quizhost.example/aget.php?email="
					+ Uri.encode(ConstVariables.uMail));
		} else {
			// The refresh button does not hide this text again and does not check the network
			// before loading.
			noNetTv.setVisibility(View.VISIBLE);
		}

		backBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent startQ = new Intent(getApplicationContext(),
						MainActivity.class);
				startActivity(startQ);
				finish();
			}
		});

		refreshBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Set again before every refresh, because other screens set this shared flag to
				// false.
				ConstVariables.isHighScore = true;
				Loader loader = new Loader();
				loader.execute("http://quizhost.example/aget.php?email="
						+ Uri.encode(ConstVariables.uMail));
			}
		});

	}

	private void initView() {
		ConstVariables.isHighScore = true;
		// The activity itself, not the application context, is exposed here.
		mCont = this;
		historyLv = (ListView) findViewById(R.id.histList);

		rankTv = (TextView) findViewById(R.id.rank);
		rankTv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		rankTv.setTextSize(ConstVariables.hscoresHeader);

		nameTv = (TextView) findViewById(R.id.name);
		nameTv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		nameTv.setTextSize(ConstVariables.hscoresHeader);

		scoreTv = (TextView) findViewById(R.id.score);
		scoreTv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		scoreTv.setTextSize(ConstVariables.hscoresHeader);

		countryTv = (TextView) findViewById(R.id.country);
		countryTv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		countryTv.setTextSize(ConstVariables.hscoresHeader);

		backBtn = (Button) findViewById(R.id.backBtn);
		backBtn.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		backBtn.setTextSize(ConstVariables.btnTest);

		refreshBtn = (Button) findViewById(R.id.refresh);
		refreshBtn.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		refreshBtn.setTextSize(ConstVariables.btnTest);

		noNetTv = (TextView) findViewById(R.id.nonetwork);
		noNetTv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));

	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes the activity; the main menu is then started
		// explicitly.
		super.onBackPressed();
		Intent startQ = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(startQ);
		finish();
	}

}
