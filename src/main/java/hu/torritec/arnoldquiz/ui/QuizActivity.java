/*
 * Runs one quiz session of up to ten questions. onCreate orders the questions through
 * QuestionSelect, fills the first with setQuiz and starts the countdown with initTimer. An answer
 * click stops the countdown, records in isCorrect whether the clicked text is the question's
 * answer at index 3, and opens a dialog whose chain startAnalyzing, secondAnim, flashingAnim and
 * thirdAnim ends in the verdict. A correct answer adds mScore to allScore, animates both bars and
 * the score, and loads the next question through changeAnim. A wrong answer leads to
 * GameoverActivity, and the tenth correct one to WinActivity.
 */
package hu.torritec.arnoldquiz.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import hu.torritec.arnoldquiz.R;
import hu.torritec.arnoldquiz.bl.ConstVariables;
import hu.torritec.arnoldquiz.bl.ImgLoader;
import hu.torritec.arnoldquiz.bl.QuestionSelect;
import hu.torritec.arnoldquiz.bl.Questions;
import hu.torritec.arnoldquiz.bl.TimeCounter;

import java.util.Random;

// --------------------------- MAIN QUIZ ACTIVITY ---------------------------
@SuppressWarnings("deprecation")
public class QuizActivity extends Activity{
	
	/**
	 * Top bar with a range of 4000; initTimer resets it from pBar for each question.
	 */
	public static ProgressBar questionBar;
	/**
	 * Bottom bar with a range of 5000, filled by barIncrease one tenth per correct answer.
	 */
	public static ProgressBar numBar;
	TextView questionTv, pointTv;
	public static TextView timeTv;
	RelativeLayout rel;
	ViewAnimator analAnim;
	ViewAnimator imgAnim;
	ViewAnimator btnAnim;
	ViewAnimator qAnim;
	Button aBtn, bBtn, cBtn, dBtn;
	RelativeLayout arnoldPict;
	int mOrder=1;

	
	Dialog analDialog;
	/**
	 * Number of the question being answered, starting at 1; barIncrease raises it only after the
	 * bar has filled, and 10 marks the last question.
	 */
	int qNumTimer = 1;
	TextView analTv;
	TextView nonetTv;
	
	public static Context mContext;
	/**
	 * Index into QuestionSelect.qOrder of the next question to show. setQuiz reads it and then
	 * increments it, so while a question is on screen this is one past it, which is why isCorrect
	 * uses qNum-1.
	 */
	int qNum=0;
	
	/**
	 * isCorrect sets this synchronously on the click, long before thirdAnim reads it at the end of
	 * the dialog animations.
	 */
	boolean isCorrectAns;
	int state;
	
	
	/**
	 * Points a correct answer is worth; initTimer resets it to 11000 for each question and
	 * thirdAnim adds its value at verdict time to allScore.
	 */
	public static int mScore = 11000;
	public static int NewScore = 0;
	public static int time;
	public static int pBar;
	
	
	/**
	 * Running total of earned points; origiScore is the value shown on screen, which ScoreInc
	 * counts up towards this one.
	 */
	int allScore = 0;
	int origiScore = 0;
	
	
	boolean isFut = true;
	
	SharedPreferences mPref;
	SharedPreferences.Editor mEdit;

	
	@Override
	protected void onCreate(Bundle save) {
		
		/* -------- FULL SCREEN --------
		 * No title bar, full screen, dismiss the keyguard
		 */
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(save);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		
		
		setContentView(R.layout.quiz2_activity);
		// NewScore is static and outlives the activity, so the score of any earlier session is
		// cleared here.
		NewScore = 0;
		QuestionSelect objQuest = new QuestionSelect();
		// Must come before setQuiz, which reads QuestionSelect.qOrder.
		objQuest.QuestionOderind();
		ConstVariables.isHighScore = false;
		initVar();
		setQuiz();
		initTimer();
		
		
		//When clicking the A
		aBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancels the pending TimeCounter tick so the clock stops while the answer is
				// judged; the other three buttons do the same.
				TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable); // remove counts
			 	startAnalyzing();
			 	// isCorrect is synchronous, so isCorrectAns is set before any animation callback
			 	// of the dialog fires.
			 	isCorrect((String) aBtn.getText()); // 1st or so on, question
			}
		});
		//When clicking the B
		bBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable); // remove counts
				startAnalyzing();
			 	isCorrect((String) bBtn.getText());
			}
		});
		//When clicking the C
		cBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable); // stop counts
				startAnalyzing();
			 	isCorrect((String) cBtn.getText());
			}
		});
		//When clicking the D
		dBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable); // remove counts
				startAnalyzing();
			 	isCorrect((String) dBtn.getText());
			}
		});
	}
	
	
	//init variables
	private void initVar(){
		
		//Permit ALL (network too) operation on main thread
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
		aBtn = (Button) findViewById(R.id.answerA);
		bBtn = (Button) findViewById(R.id.answerB);
		cBtn = (Button) findViewById(R.id.answerC);
		dBtn = (Button) findViewById(R.id.answerD);
		
		mContext = getApplicationContext();
		
		questionTv = (TextView) findViewById(R.id.quest);
		timeTv = (TextView) findViewById(R.id.time);
		pointTv = (TextView) findViewById(R.id.point);
		
		timeTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/digit.ttf"));
		pointTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/digit.ttf"));
		
		rel = (RelativeLayout) findViewById(R.id.qmain);

		questionBar = (ProgressBar) findViewById(R.id.qProg);
		questionBar.setMax(4000);
		
		numBar = (ProgressBar) findViewById(R.id.qProg2);
		// Ten questions map onto this 5000 range in steps of 500.
		numBar.setMax(5000);
		
		analDialog = new Dialog(this);
		analDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);		
		analDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		analDialog.setContentView(R.layout.analyzing_dialog);
		// Not cancelable, so the player cannot close it; only thirdAnim dismisses it.
		analDialog.setCancelable(false);
		
		analAnim = (ViewAnimator) analDialog.findViewById(R.id.analyzerAnim);
		analTv = (TextView) analDialog.findViewById(R.id.analyzing);
		analTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/terminator.ttf"));


		imgAnim = (ViewAnimator) findViewById(R.id.img);
		btnAnim = (ViewAnimator) findViewById(R.id.btnAnim);
		qAnim = (ViewAnimator) findViewById(R.id.questAnim);

		mPref = PreferenceManager.getDefaultSharedPreferences(this);
		mEdit = mPref.edit();
		
		nonetTv = (TextView) findViewById(R.id.nonetw);
		nonetTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/terminator.ttf"));

		arnoldPict = (RelativeLayout) findViewById(R.id.pict);
		String mlink = "http://quizhost.example/img/arn6.jpg";
		ImgLoader objimg = new ImgLoader();
		objimg.imgdownload(mlink, arnoldPict, nonetTv);
		
	}
//*********init Var MARK
	
	//Timer init
	private void initTimer(){
		Log.d("timing", "initTImerrrr");
		// Each question starts with an empty top bar, the full point value and 20 seconds.
		pBar = 0;
		mScore = 11000;
		questionBar.setProgress(pBar);
		time = 20;
		timeTv.setText(" Time: " + Integer.toString(time));
		isFut = true;
		TimeCounter objTimer = new TimeCounter();
		// The answer clicks and both exit paths stop this countdown through TimeCounter.mHandler.
		objTimer.DownCounting();
	}
//**********Timer init MARK
	
	
	//analyzing the correct answer result, first phase
	private void startAnalyzing(){
		analDialog.show();
		analAnim.setInAnimation(analDialog.getContext(), R.anim.anal_left1);
		analAnim.showNext();
		
		//First animation ends, second animation starts
		analAnim.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				secondAnim();
			}
		});
		
	}
//***********analyzing MARK
	
	
	
    //analyzing the correct answer result, second phase
	private void secondAnim(){
		analAnim.setInAnimation(analDialog.getContext(), R.anim.anal_left2);
		analAnim.showNext();
		
		//Second animation ends, flashing and third anim starts
		analAnim.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				flashingAnim();
			}
		});
	}
//***********second anim MARK
	
	
	//Flashing the "Analyzing" TextView to user
	private void flashingAnim(){
		// num is 15 to 44, so the verdict comes after 1.5 to 4.4 seconds; for example 30 gives
		// 3000 ms.
		int num = new Random().nextInt(30)+15;
		
		//Print the user if the answer correct or not, random seconds
		mTimerHandler = new Handler();
		mTimerRunnable = new Runnable() {
			@Override
			public void run() {
				thirdAnim();
			}
		};
		mTimerHandler.postDelayed(mTimerRunnable, num*100); //random seconds
		
		Animation flashing = new AlphaAnimation(1, 0.45f);
		flashing.setDuration(750);
		flashing.setInterpolator(new LinearInterpolator());
		// Swings between full and 45% opacity, 750 ms each way, with no end of its own.
		flashing.setRepeatCount(Animation.INFINITE);
		flashing.setRepeatMode(Animation.REVERSE);
		analTv.startAnimation(flashing);
	}
	Handler mTimerHandler;
	Runnable mTimerRunnable;
//**********flashing text view MARK
	
	
	//Result text shows
	private void thirdAnim(){
		analAnim.setInAnimation(analDialog.getContext(), R.anim.anal_right);
		analAnim.showNext();
		
		//If the answer correct, next question coming, else game over
		analAnim.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				analDialog.dismiss();
				// Restores the first slide-in so the dialog is ready for the next answer.
				analAnim.setInAnimation(analDialog.getContext(), R.anim.anal_left1);
				
				if(isCorrectAns == true){
					barIncrease();
					// qNumTimer still holds the number of the question just answered, so after the
					// tenth no new question is loaded and barIncrease opens WinActivity instead.
					if(qNumTimer != 10) changeAnim();
					allScore += mScore;
					NewScore = allScore;
					ScoreInc();
				}
				else{
					ConstVariables.isQuiz = true;
					// Hands the total to the next screen, stops the countdown and replaces this
					// activity with GameoverActivity.
					ConstVariables.uScore = Integer.toString(allScore);
					TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable);

					Intent startQ = new Intent(getApplicationContext(), GameoverActivity.class);
					startActivity(startQ);
					finish();
				}
			}
		});
	}
//*****third Anim MARK
	

	//increase the Bottom Progress during correct answer
	private void barIncrease(){
		Handler mBarHandler = new Handler();
		mBarHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Adds 25 every 10 ms until p reaches 500 times qNumTimer; after question 3 it
				// climbs from 1000 to 1500 in 20 steps, about 200 ms.
				if(p < numBar.getMax()*qNumTimer/10){
					p = p +25;
					numBar.setProgress(p);
					barIncrease();
				}
				else{
					// Only when the bar is full does qNumTimer advance, or at 10 the win screen
					// open with the final total.
					if(qNumTimer == 10){
						// 10 question is ending, WIN!!!
						ConstVariables.isQuiz = true;
						ConstVariables.uScore = Integer.toString(allScore);
						TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable); // stop countdowns
						
						Intent startQ = new Intent(getApplicationContext(), WinActivity.class);
						startActivity(startQ);
						finish();
					}
					else qNumTimer++;
				}
			}
		}, 10);
	
		
	}
	/**
	 * Bottom-bar progress, kept across answers so each fill continues from the last target.
	 */
	int p=0;
//**********Bottom bar upgrade MARK
	
	
	//upgrade the Score in Top
	private void ScoreInc(){
		Handler mScoreHandler = new Handler();
		mScoreHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Counts up 165 per 10 ms tick with the answer buttons disabled. From 0 to 11000
				// this takes 67 ticks and the last one shows 11055; the else branch then snaps the
				// display to the exact total and enables the buttons again.
				if(origiScore <= allScore){
					origiScore += 165;
					pointTv.setText(" Score: " + origiScore);
					//block the user while the score is being increased
					aBtn.setClickable(false);
					bBtn.setClickable(false);
					cBtn.setClickable(false);
					dBtn.setClickable(false);
					ScoreInc();
				}
				else{
					//User can click again when the score increasing is ended
					aBtn.setClickable(true);
					bBtn.setClickable(true);
					cBtn.setClickable(true);
					dBtn.setClickable(true);
					origiScore = allScore;
					pointTv.setText(" Score: " + origiScore);
				}
			}
		}, 10);
		
	}
//**********score increase MARK
	
	
	//quiting animation for the next question of quiz
	private void changeAnim(){
		imgAnim.setInAnimation(analDialog.getContext(), R.anim.fadein);
		btnAnim.setInAnimation(analDialog.getContext(), R.anim.bottom_in);
		qAnim.setInAnimation(analDialog.getContext(), R.anim.top_in);
		
		// qNum already counts the questions shown so far, so that count is what gets saved as the
		// best stage.
		bestQ(qNum);
		
		Log.d("timing", "CASE 1 " + qNum);
		nonetTv.setVisibility(View.GONE); // Hide the NO IMAGE textView
		String link; // link string variable for the image
		//Select the new arnold picture for question
		switch(qNum){
		case 0:
			link = "http://quizhost.example/img/arn6.jpg";
			break;
		case 1:
			link = "http://quizhost.example/img/arn12.jpg";
			break;
		case 2:
			link = "http://quizhost.example/img/arn5.jpg";
			break;
		case 3:
			link = "http://quizhost.example/img/arn9.jpg";
			break;
		case 4:
			link = "http://quizhost.example/img/arn1.jpg";
			break;
		case 5:
			link = "http://quizhost.example/img/arn7.jpg";
			break;
		case 6:
			link = "http://quizhost.example/img/arn8.jpg";
			break;
		case 7:
			link = "http://quizhost.example/img/arn2.jpg";
			break;
		case 8:
			link = "http://quizhost.example/img/arn10.jpg";
			break;
		case 9:
			link = "http://quizhost.example/img/arn11.jpg";
			break;
		case 10:
			link = "http://quizhost.example/img/arn12.jpg";
			break;
		default:
			link = "http://quizhost.example/img/arn1.jpg";
			break;
		}
		ImgLoader objimg = new ImgLoader();
		objimg.imgdownload(link, arnoldPict, nonetTv);
		
		// Fills the views before the animators reveal them, and advances qNum.
		setQuiz();
		imgAnim.showNext();
		btnAnim.showNext();
		qAnim.showNext();
		
		//When the question anim ends, new timer calls
		qAnim.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				initTimer();
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
		});
	}
//*********change animation MARK
	
	
	//Save the best stage reached
	private void bestQ(int q){
		// Stores q only if it beats the saved value, so the stored best never decreases.
		int best = mPref.getInt("bestQ", 0);
		if(best < q){
			mEdit.putInt("bestQ",q);
			mEdit.apply();
		}
	}
	
	
	//rendering the filled or written Buttons and TextView
	public void setQuiz(){
		QuestionSelect quesObj = new QuestionSelect();
		// Refreshes QuestionSelect.ansOrder, which maps each button to one of the question's four
		// answers below.
		quesObj.AnsOrdering(); //ordering the Answer buttons, every question call
		questionTv.setText(Questions.quest.get(QuestionSelect.qOrder[qNum]).getKerdes());
		// Because each button shows the answer at index ansOrder[i], the answer at index 3 can
		// land on any button.
		aBtn.setText(Questions.quest.get(QuestionSelect.qOrder[qNum]).getValaszok(QuestionSelect.ansOrder[0]));
		bBtn.setText(Questions.quest.get(QuestionSelect.qOrder[qNum]).getValaszok(QuestionSelect.ansOrder[1]));
		cBtn.setText(Questions.quest.get(QuestionSelect.qOrder[qNum]).getValaszok(QuestionSelect.ansOrder[2]));
		dBtn.setText(Questions.quest.get(QuestionSelect.qOrder[qNum]).getValaszok(QuestionSelect.ansOrder[3]));
		qNum++;
	}
//*********set quiz MARK
	
	
	//Check the Answer is correct or not
	public void isCorrect(String ans){
		// The answer at index 3 is the one counted as correct; the match is on the text, so two
		// answers with the same text would both count.
		if(ans.equals((Questions.quest.get(QuestionSelect.qOrder[qNum-1]))
				.getValaszok(3))) isCorrectAns = true;
		else isCorrectAns = false;
	}
	
	@Override
	public void onBackPressed() {
		// Marks the quiz as ended, stops the countdown and returns to MainActivity.
		super.onBackPressed();
		ConstVariables.isQuiz = true;
		TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable); //stop counting down
		finish();
		
		Intent startQ = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(startQ);
	}
	

}
