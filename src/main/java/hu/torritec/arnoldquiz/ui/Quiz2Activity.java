/*
 * Runs the second quiz round. Questions from HardQuestions are shown in the order held by
 * QuestionSelect, with a countdown started through TimeCounter. Each answer click stops the
 * countdown callback, records correctness and starts a staged dialog animation. The stages run
 * startAnalyzing, secondAnim, then flashingAnim, then a random delay, then thirdAnim. thirdAnim
 * either loads the next question through changeAnim or ends on the game-over screen. Each correct
 * answer doubles the score, which ScoreInc counts up on screen, and the third correct answer opens
 * the win screen. The steps share state through instance fields such as qNum, questionNumber,
 * isCorrectAns, NewScore and allScore.
 */
package hu.torritec.arnoldquiz.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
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
import hu.torritec.arnoldquiz.bl.HardQuestions;
import hu.torritec.arnoldquiz.bl.ImgLoader;
import hu.torritec.arnoldquiz.bl.QuestionSelect;
import hu.torritec.arnoldquiz.bl.TimeCounter;

import java.util.Random;

public class Quiz2Activity extends Activity {
		/**
		 * Set from the score carried from QuizActivity in onCreate, then doubled in ScoreInc.
		 */
		public static int mScore = QuizActivity.NewScore;
		public static TextView  timeTv;
		Button aBtn, bBtn, cBtn, dBtn;
		Dialog analDialog;
		int mOrder = 1, qNumTimer = 1;
		/**
		 * initTimer resets these to 0 and 20 before each question.
		 */
		public static int  pBar,time;
		TextView questionTv, pointTv, nonetTv;
		// qNum set 0 for first question
		int qNum = 0,allScore=0,NewScore=QuizActivity.NewScore,questionNumber=0;
		// for checking current question is correct
		boolean isCorrectAns;
		RelativeLayout arnoldPict, rel;
		// Handler and runnable delaying the end of the analyzing animation
		Handler mTimerHandler;
		Runnable mTimerRunnable;
		SharedPreferences mPref;
		SharedPreferences.Editor mEdit;
		public static ProgressBar questionBar,numBar;
		Context mContext;
		ViewAnimator imgAnim, btnAnim, qAnim, analAnim;
		TextView analTv;// will flashing
		int p=0;
		 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
			 requestWindowFeature(Window.FEATURE_NO_TITLE);			 
			super.onCreate(savedInstanceState);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
			// Both ordering calls run before setQuiz, which indexes QuestionSelect.qOrder.
			new QuestionSelect().QuestionOderind();
			setContentView(R.layout.quiz3_activity);
			ConstVariables.isHighScore = false;
			mScore = QuizActivity.NewScore;
			
			initVar();
			new QuestionSelect().HardQuestionOderind();
			
			setQuiz();
			 
			 initTimer();
			 
			aBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
					// Removing the pending TimeCounter callback stops the countdown for this
					// question. isCorrectAns is read only when the third dialog animation ends, so
					// setting it after the dialog starts is early enough.
					TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable);
						 startAnalyzing();
					
					isCorrect((String) aBtn.getText());
					}
				});
		bBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
					TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable);
						startAnalyzing();
					
					isCorrect((String) bBtn.getText());
				}
			});
		cBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {					
					TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable);
						 startAnalyzing();
					
					isCorrect((String) cBtn.getText());
				}
			});
		dBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable);					 
						 startAnalyzing();
					
					isCorrect((String) dBtn.getText());
				}
			});

	}

	/**
	 * Restarts the countdown for a new question: the progress bar goes back to 0 of its 4000
	 * maximum and the shown time to 20.
	 */
	private void initTimer() {
		pBar=0;
		questionBar.setProgress(pBar);
		time=20;
		timeTv.setText(" Time: " + Integer.toString(time));
		new TimeCounter().DownCounting2();

	}

	/**
	 * The in-animation must be set before showNext so that the switch plays it. The listener is
	 * then attached to that same animation object, which chains into secondAnim when it ends.
	 */
	private void startAnalyzing() {
		 analDialog.show();
		
		analAnim.setInAnimation(analDialog.getContext(), R.anim.anal_left1);
		analAnim.showNext();
		analAnim.getInAnimation().setAnimationListener(
				new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
					secondAnim();
					}

				});

	}
	
	/**
	 * Uses the same pattern as startAnalyzing with anal_left2, and hands off to flashingAnim when
	 * the animation ends.
	 */
	private void secondAnim() {
		analAnim.setInAnimation(analDialog.getContext(), R.anim.anal_left2);
		analAnim.showNext();
		analAnim.getInAnimation().setAnimationListener(
				new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
					
						flashingAnim();
					}

				});

		

	}

	private void flashingAnim()
	{
		// wait handler for waiting 1,5 - 4,4 sec before the third animation
		int num = new Random().nextInt(30) + 15;
		// The handler and runnable are kept in fields so that the wrong-answer path and the win
		// path can remove the pending runnable before leaving.
		mTimerHandler = new Handler();
		mTimerRunnable = new Runnable() {
			@Override
			public void run() {
				
				thirdAnim();

			}
		};
		
		mTimerHandler.postDelayed(mTimerRunnable, (num) * 100);
		
		

		// Opacity fades from full to 45% over 750 ms and back, repeating without end, so the text
		// pulses until the dialog closes.
		Animation flashing = new AlphaAnimation(1.0f, 0.45f);
		flashing.setDuration(750); // miliszecond
		// lineris valtozas
		flashing.setInterpolator(new LinearInterpolator());
		flashing.setRepeatCount(Animation.INFINITE);
		flashing.setRepeatMode(Animation.REVERSE);
		analTv.startAnimation(flashing);
	}
	
	private void thirdAnim() {
		analAnim.setInAnimation(analDialog.getContext(), R.anim.anal_right);
		analAnim.showNext();
		analAnim.getInAnimation().setAnimationListener(
				new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						analDialog.dismiss();
						analAnim.setInAnimation(analDialog.getContext(), R.anim.anal_left1);
						if (isCorrectAns == true) 
							{
							// questionNumber counts correct answers. The first two lead to the
							// next question, and changeAnim records 11 or 12 as the best. The
							// third records 13.
							questionNumber++;
							if (questionNumber!=3)
							{
								changeAnim();
								
							}
							else 
								{
								bestQ(13);
								
									}
							// The score doubles on each correct answer. For example, mScore 5000
							// gives allScore 10000, and ScoreInc stores the result back into
							// mScore.
							allScore=(mScore*2);
							ConstVariables.uScore=Integer.toString(allScore);
							ScoreInc();				
							}
						else
						{
							// A wrong answer sets the score to "0" and cancels the pending
							// runnable before opening the game-over screen.
							ConstVariables.isWin = true;
							ConstVariables.uScore = "0";
							mTimerHandler.removeCallbacks(mTimerRunnable);
							Intent startQ = new Intent(getApplicationContext(),
							GameoverActivity.class);
							startActivity(startQ);
							finish();
						}

						
						

					}
		});

	}
			
/**
 * Every 10 ms it adds 4887 while NewScore is at most allScore, with the answer buttons disabled,
 * then snaps to allScore and re-enables them. From 5000 toward 10000, the label shows 9887 and
 * 14774 before settling on 10000. When both start at 0, one step gives 4887 and the next snaps
 * back to 0.
 */
private void ScoreInc()
{
	Handler handler=new Handler();
	handler.postDelayed(new Runnable() {
		
		@Override
		public void run() {			
			if (NewScore<=allScore)
				{
				NewScore=NewScore+4887;
				pointTv.setText(" Score: " + NewScore);
				aBtn.setClickable(false);
				bBtn.setClickable(false);
				cBtn.setClickable(false);
				dBtn.setClickable(false);
				ScoreInc();
				}
			else 
			{
				NewScore=allScore;
				mScore=NewScore;
				pointTv.setText(" Score: " + NewScore);				
				aBtn.setClickable(true);
				bBtn.setClickable(true);
				cBtn.setClickable(true);
				dBtn.setClickable(true);
				// questionNumber reaches 3 only after the third correct answer, so only then does
				// the counting end on the win screen.
				if (questionNumber==3)
				{
					ConstVariables.isWin = true;
					ConstVariables.uScore=Integer.toString(allScore);
					mTimerHandler.removeCallbacks(mTimerRunnable);
					Intent startQ = new Intent(getApplicationContext(),Win2Activity.class);
					startActivity(startQ);
					finish();
				}
			}
		}
	},10);
	}

	/**
	 * qNum is already one past the question just shown. After the first correct answer it is 1,
	 * which picks arn4, and after the second it is 2, which picks arn13.
	 */
	private void changeAnim()
	{
		
		imgAnim.setInAnimation(analDialog.getContext(), R.anim.fadein);
		btnAnim.setInAnimation(analDialog.getContext(), R.anim.bottom_in);
		qAnim.setInAnimation(analDialog.getContext(), R.anim.top_in);
		bestQ(questionNumber+10);
		// The no-network text is hidden before each load, and the image loader receives it again
		// for the new picture.
		nonetTv.setVisibility(View.GONE);
		String mlink;
		switch (qNum) {
		
		case 0:
			mlink = "http://quizimages.example/img/arn3.jpg";
			break;
		case 1:
			mlink = "http://quizimages.example/img/arn4.jpg";
			break;
		case 2:
			mlink = "http://quizimages.example/img/arn13.jpg";
			break;
		
		default:
			mlink = "http://quizimages.example/img/arn4.jpg";
			break;
		}
		new ImgLoader().imgdownload(mlink, arnoldPict, nonetTv);				
		setQuiz();
		imgAnim.showNext();
		btnAnim.showNext();
		qAnim.showNext();
		// The countdown restarts only when the question slide-in ends, so no time runs out during
		// the transition.
		qAnim.getInAnimation().setAnimationListener(
				new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						initTimer();
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});
		
	}
	/**
	 * Keeps only the highest value under "bestQ". Lower or equal values are ignored, and the key
	 * defaults to 0.
	 */
	private void bestQ( int q)
	{
	
		int best=mPref.getInt("bestQ", 0);
		
		if (best< q)
		{
			mEdit.putInt("bestQ", q);
			mEdit.apply();
		}
		

		
		
	}

	/**
	 * Shuffles the answer order, then fills the question and four buttons from qOrder[qNum],
	 * mapping each button through ansOrder[0..3]. qNum is incremented afterwards, so it must stay
	 * within both qOrder and hardQuest for every question shown.
	 */
	public  void setQuiz() 
	{
 
new QuestionSelect().AnsOrdering();
			questionTv.setText(HardQuestions.hardQuest.get(QuestionSelect.qOrder[qNum]).getKerdes());
			
			aBtn.setText(HardQuestions.hardQuest.get(QuestionSelect.qOrder[qNum]).getValaszok(QuestionSelect.ansOrder[0]));
			bBtn.setText(HardQuestions.hardQuest.get(QuestionSelect.qOrder[qNum]).getValaszok(QuestionSelect.ansOrder[1]));
			cBtn.setText(HardQuestions.hardQuest.get(QuestionSelect.qOrder[qNum]).getValaszok(QuestionSelect.ansOrder[2]));
			dBtn.setText(HardQuestions.hardQuest.get(QuestionSelect.qOrder[qNum]).getValaszok(QuestionSelect.ansOrder[3]));
			
		
		qNum++;
}

	//qNum-1 offset for looking on previus questions using really current
	// used global variable : qNum

	public void isCorrect(String ans) {
		// The correct answer is the one at answer index 3, compared by text, so any button whose
		// text equals it counts as correct.
		if (ans.equals(HardQuestions.hardQuest.get(QuestionSelect.qOrder[qNum-1]).getValaszok(3)))
		{

			isCorrectAns = true;
			

		} else {
			isCorrectAns = false;

		}

	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ConstVariables.isWin=true;
		// Stops the countdown callback before returning to the menu, so it does not keep firing
		// after this activity finishes.
		TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable);
		Intent startQ = new Intent(
				getApplicationContext(), MainActivity.class);
		startActivity(startQ);
		finish();
	}

	private void initVar ()
	{
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		aBtn = (Button) findViewById(R.id.answerA2);
		bBtn = (Button) findViewById(R.id.answerB2);
		cBtn = (Button) findViewById(R.id.answerC2);
		dBtn = (Button)findViewById(R.id.answerD2);
		mContext = getApplicationContext();
		questionTv = (TextView) findViewById(R.id.quest2);
		timeTv = (TextView) findViewById(R.id.time2);
		
		pointTv = (TextView) findViewById(R.id.point2);
		pointTv.setText(" Score: " + Integer.toString(mScore));
		timeTv
				.setTypeface(Typeface.createFromAsset(getAssets(),
						"fonts/digit.ttf"));
		pointTv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/digit.ttf"));
		rel = (RelativeLayout) findViewById(R.id.qmain2);
		questionBar = (ProgressBar) findViewById(R.id.qProg);
		// The progress maximum is 4000 while the shown time starts at 20.
		questionBar.setMax(4000);
		analDialog = new Dialog(this);
		analDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A color value of 0 is fully transparent, so only the dialog's own layout is visible over
		// the quiz.
		analDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(0));
		analDialog.setContentView(R.layout.analyzing_dialog);
		// The dialog cannot be cancelled, so the back key cannot close it partway through the
		// analyzing animations.
		analDialog.setCancelable(false);
		analAnim = (ViewAnimator) analDialog.findViewById(R.id.analyzerAnim);
		analTv = (TextView) analDialog.findViewById(R.id.analyzing);
		analTv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		// animated layout
		imgAnim = (ViewAnimator) findViewById(R.id.img2);
		btnAnim = (ViewAnimator) findViewById(R.id.btnAnim2);
		qAnim = (ViewAnimator) findViewById(R.id.questAnim2);
		// Score manage variable, setting
		mPref = PreferenceManager.getDefaultSharedPreferences(this);
		mEdit = mPref.edit();

		// No internet conection
		nonetTv = (TextView) findViewById(R.id.nonetw2);
		nonetTv.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/terminator.ttf"));
		arnoldPict = (RelativeLayout) findViewById(R.id.pict2);
		String mlink = "http://quizimages.example/img/arn3.jpg";
		new ImgLoader().imgdownload(mlink, arnoldPict, nonetTv);
	}
}
