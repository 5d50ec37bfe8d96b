/*
 * Runs a ten-question timed quiz. Each question is shown with its answers in a random order and a
 * countdown starts; tapping an answer stops the countdown and plays a staged analyzing dialog
 * before the result is applied. A correct answer adds the current question score to the total,
 * fills the question progress bar and counts the shown score up. Unless that was the tenth
 * question, it then animates in the next question and restarts the timer once that animation ends.
 * A wrong answer leads to the game-over screen. Question order, answer order, the question list
 * and the countdown live in static state of QuestionSelect, Questions and TimeCounter, and
 * ConstVariables carries the final score and quiz flag to the next screen.
 */
package hu.torritec.arnoldquizpro.ui;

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

import hu.torritec.arnoldquizpro.R;
import hu.torritec.arnoldquizpro.bl.ConstVariables;
import hu.torritec.arnoldquizpro.bl.ImgLoader;
import hu.torritec.arnoldquizpro.bl.QuestionSelect;
import hu.torritec.arnoldquizpro.bl.Questions;
import hu.torritec.arnoldquizpro.bl.TimeCounter;

import java.util.Random;

public class QuizActivity extends Activity {


    /**
     * Message view handed to ImgLoader together with the picture container; changeAnim hides it
     * before each new picture load.
     */
    TextView nonetTw;
    RelativeLayout arnoldPict;


    /**
     * Countdown bar with a max of 4000, reset to 0 by initTimer before each countdown.
     */
    public static ProgressBar questionBar;

    /**
     * Question progress bar: each question fills 500 of its 5000 units, driven by barIncrease.
     */
    public static ProgressBar numBar;

    public static TextView timeTv;

    TextView questionTv, pointTv;

    Button aBtn, bBtn, cBtn, dBtn;


    /**
     * Non-cancelable dialog shown between an answer tap and its result; its animator steps through
     * three in-animations before thirdAnim dismisses it.
     */
    Dialog analDialog;

    ViewAnimator imgAnim, btnAnim, qAnim;

    ViewAnimator analAnim;

    TextView analTv;

    RelativeLayout rel;

    Handler mTimeH2;
    Runnable mRun2;

    SharedPreferences mPref;

    SharedPreferences.Editor mEdit;

    /**
     * Score value currently shown in pointTv; ScoreInc counts it up toward allScore.
     */
    int origiScore = 0;

    public static Context mContext;


    //Main variable for Timer/////////////////////////////////////////
    int mOrder = 1;




    public static int pBar = 0;

    /**
     * Seconds shown in timeTv, set back to 20 by each initTimer.
     */
    public static int time;

    /**
     * Reset to 11000 by each initTimer; its value when thirdAnim handles a correct answer is what
     * gets added to allScore.
     */
    public static int mScore = 11000; // score to 1st question.
    /**
     * Mirror of allScore, zeroed in onCreate because a static field would otherwise keep the
     * previous game's value.
     */
    public static int NewScore = 0;
    ///////////////////////////////////////////////////////////////////

    int qNumTimer = 1;

    int state;

    /**
     * Index into QuestionSelect.qOrder of the next question to show; setQuiz reads it and then
     * increments it, so while a question is on screen qNum is one past that question's index.
     */
    int qNum = 0;

    /**
     * Running total of the mScore values of correct answers; written to ConstVariables.uScore as
     * text when the quiz ends.
     */
    int allScore = 0;

    //These 2 below handlers are for flashing in Analyzing.
    Handler mTimerHandler;
    Runnable mTimerRunnable;

    /**
     * isCorrectAns is set synchronously by isCorrect right after a tap and is read only when the
     * last analyzing animation ends.
     */
    boolean goTomain, isCorrectAns;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, otherwise the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(R.layout.quiz2_activity);
        NewScore = 0;
        QuestionSelect mQuestSelect = new QuestionSelect();
        // Must run before setQuiz, which reads the question order this call fills.
        mQuestSelect.QuestionOderind(); //Loading questions and randomizing

        ConstVariables.isHighScore = false;

        // Order matters: initVar finds the views that setQuiz and initTimer write to, and setQuiz
        // shows question qOrder[0] (qNum 0 to 1) before the countdown starts.
        initVar();
        setQuiz();
        initTimer();



        // Each answer button first removes the pending countdown callback so time cannot run out
        // during analysis. It then starts the dialog and records the result; isCorrect finishes
        // long before the final animation reads isCorrectAns.
        aBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable);
                startAnalyzing();
                isCorrect((String) aBtn.getText());
            }
        });

        bBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable);
                startAnalyzing();
                isCorrect((String) bBtn.getText());
            }
        });

        cBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable);
                startAnalyzing();
                isCorrect((String) cBtn.getText());
            }
        });

        dBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable);
                startAnalyzing();
                isCorrect((String) dBtn.getText());
            }
        });
    }


    private void initVar() {
        // A permit-all thread policy switches off StrictMode's thread checks on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        aBtn = (Button) findViewById(R.id.answerA);

        bBtn = (Button) findViewById(R.id.answerB);

        cBtn = (Button) findViewById(R.id.answerC);

        dBtn = (Button) findViewById(R.id.answerD);


        // The application context is kept in the static field, not the activity itself.
        mContext = getApplicationContext();

        questionTv = (TextView) findViewById(R.id.quest);

        timeTv = (TextView) findViewById(R.id.time);
        pointTv = (TextView) findViewById(R.id.point);
        timeTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/digit.ttf"));
        pointTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/digit.ttf"));

        rel = (RelativeLayout) findViewById(R.id.qmain);


        questionBar = (ProgressBar) findViewById(R.id.qProg);
        questionBar.setMax(4000); //Time/Timer counting 20 sec

        numBar = (ProgressBar) findViewById(R.id.qProg2);
        numBar.setMax(5000); //Questions bar counting the number of questions 0-10

        analDialog = new Dialog(this);
        analDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        analDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        analDialog.setContentView(R.layout.analyzing_dialog);
        // Back key and outside taps cannot close the dialog mid-sequence; only thirdAnim dismisses
        // it.
        analDialog.setCancelable(false);
        analAnim = (ViewAnimator) analDialog.findViewById(R.id.analyzerAnim);
        analTv = (TextView) analDialog.findViewById(R.id.analyzing);

        analTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/terminator.ttf"));


        imgAnim = (ViewAnimator) findViewById(R.id.img);
        btnAnim = (ViewAnimator) findViewById(R.id.btnAnim);
        qAnim = (ViewAnimator) findViewById(R.id.questAnim);


        mPref = PreferenceManager.getDefaultSharedPreferences(this);
        // One editor is kept for the bestQ writes.
        mEdit = mPref.edit();

        nonetTw = (TextView) findViewById(R.id.nonetw);
        nonetTw.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/terminator.ttf"));
        arnoldPict = (RelativeLayout) findViewById(R.id.pict);

        String mlink = "http://quizhost.example/img/arn6.jpg";
        ImgLoader imgLoader = new ImgLoader();
        imgLoader.imgdownload(mlink,arnoldPict,nonetTw); //Image loading from Server or Drawable


    }

    private void initTimer() {
        Log.d("timing", "initTImerrrr");
        pBar = 0; //pBar : point counter.  mScore: Timer Score in current question

        mScore = 11000;
        questionBar.setProgress(pBar);
        time = 20;
        timeTv.setText(" Time: " + Integer.toString(time));


        isFut = true;

        TimeCounter mTimeCounter = new TimeCounter();
        // Starts the countdown whose callback every answer tap and every exit path removes through
        // TimeCounter.mHandler.
        mTimeCounter.DownCounting();
    }



    /**
     * First of the chained analyzing steps: shows the dialog and slides in the next analyzer view;
     * the end of that in-animation calls secondAnim.
     */
    private void startAnalyzing() {

        analDialog.show();
        analAnim.setInAnimation(analDialog.getContext(), R.anim.anal_left1);
        analAnim.showNext();

        // The listener is attached to the in-animation just started by showNext and fires when it
        // ends.
        analAnim.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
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
     * Second step: slides in the next analyzer view and starts flashingAnim when it ends.
     */
    private void secondAnim() {

        analAnim.setInAnimation(analDialog.getContext(), R.anim.anal_left2);
        analAnim.showNext();
        analAnim.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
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


    /**
     * Third step: flashes the analyzing text and calls thirdAnim after a random wait of 1.5 to 4.4
     * seconds.
     */
    private void flashingAnim() {

        Random r = new Random();
        // nextInt(30) gives 0 to 29, so num is 15 to 44; for example num 20 gives a 2000 ms wait.
        int num = r.nextInt(30) + 15;


        mTimerHandler = new Handler();
        mTimerRunnable = new Runnable() {
            @Override
            public void run() {
                thirdAnim();
            }
        };


        mTimerHandler.postDelayed(mTimerRunnable, num * 100);


        //Flashing effect for the analyzing text
        Animation flashing = new AlphaAnimation(1, 0.45f);
        flashing.setDuration(750);                                                                  //Timer for flashing
        flashing.setInterpolator(new LinearInterpolator());
        // Repeating in reverse without end fades the text between full and 45% opacity, 750 ms
        // each way.
        flashing.setRepeatCount(Animation.INFINITE);
        flashing.setRepeatMode(Animation.REVERSE);
        analTv.startAnimation(flashing);


    }


    /**
     * Last step: after the final slide the dialog is dismissed and the recorded answer is applied.
     */
    private void thirdAnim() {


        analAnim.setInAnimation(analDialog.getContext(), R.anim.anal_right);
        analAnim.showNext();
        analAnim.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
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


                if (isCorrectAns) {


                    barIncrease();

                    // On the tenth question qNumTimer is 10, so no next question is animated;
                    // barIncrease opens WinActivity instead.
                    if (qNumTimer != 10) {

                        changeAnim();
                    }

                    allScore = allScore + mScore;
                    NewScore = allScore;
                    ScoreInc();



                } else {

                    // A wrong answer stores the total for the game-over screen, stops the
                    // countdown and replaces this activity with GameoverActivity.
                    ConstVariables.isQuiz = true;
                    ConstVariables.uScore = Integer.toString(allScore);
                    TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable);

                    Intent startQ = new Intent(getApplicationContext(), GameoverActivity.class);
                    startActivity(startQ);
                    finish();

                }

            }
        });


    }


    /**
     * Current numBar progress, kept across questions so each barIncrease continues from where the
     * last one stopped.
     */
    int p = 0;

    /**
     * Reposts itself every 10 ms, adding 25 to p until it reaches the target for qNumTimer. For
     * qNumTimer 3 the target is 5000 * 3 / 10 = 1500, so from 1000 it takes 20 ticks, about 200
     * ms. The target is computed before dividing, so integer math stays exact.
     */
    private void barIncrease() {

        final Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (p < numBar.getMax() * qNumTimer / 10) {
                    p = p + 25;

                    numBar.setProgress(p);

                    barIncrease();
                } else {


                    if (qNumTimer == 10) {

                        ConstVariables.isQuiz = true;
                        ConstVariables.uScore = Integer.toString(allScore);
                        TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable);


                        Intent startQ = new Intent(getApplicationContext(), WinActivity.class);
                        startActivity(startQ);
                        finish();

                    } else {
                        // qNumTimer counts the question being answered and advances only here,
                        // after the bar reaches its target.
                        qNumTimer++;

                    }
                }
            }
        }, 10);


    }

    /**
     * Reposts itself every 10 ms, adding 165 to the shown score with the answer buttons disabled.
     * From 0 toward 11000, tick 67 reaches 11055, and the next tick sees it above the total,
     * re-enables the buttons and snaps the display to 11000.
     */
    private void ScoreInc() {

        final Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (origiScore <= allScore) {

                    origiScore = origiScore + 165;

                    pointTv.setText(" Score: " + origiScore);

                    //Not possible to press the button while in the increasing mode for score

                    aBtn.setClickable(false);
                    bBtn.setClickable(false);
                    cBtn.setClickable(false);
                    dBtn.setClickable(false);

                    ScoreInc();

                    } else {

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


    /**
     * Loads and animates in the next question: records the best question count, loads that
     * question's picture and fills the views before showing the next child of each animator.
     */
    private void changeAnim() {

        imgAnim.setInAnimation(analDialog.getContext(), R.anim.fadein);
        btnAnim.setInAnimation(analDialog.getContext(), R.anim.bottom_in);
        qAnim.setInAnimation(analDialog.getContext(), R.anim.top_in);


        //at the 1st question the bestQ value will be the lenght of the current final question. If the user can't answer the next question,
        // the gameover screen will show the best question number
        bestQ(qNum);

        Log.d("timing", "CASE 1 " + qNum);

        nonetTw.setVisibility(View.GONE); //It makes nonet msg invisible if there is a picture


        //Loading pictures from Server or drawable
        String link;
        // qNum is already one past the shown question here, so it selects the picture for the
        // question setQuiz is about to show; any value outside 0 to 10 takes the default.
        switch (qNum) {

            case 0: {
                link = "http://quizhost.example/img/arn6.jpg";
                break;
            }

            case 1: {
                link = "http://quizhost.example/img/arn12.jpg";

                break;
            }

            case 2: {
                link = "http://quizhost.example/img/arn5.jpg";

                break;
            }
            case 3: {
                link = "http://quizhost.example/img/arn9.jpg";

                break;
            }
            case 4: {
                link = "http://quizhost.example/img/arn1.jpg";

                break;
            }
            case 5: {
                link = "http://quizhost.example/img/arn7.jpg";

                break;
            }
            case 6: {
                link = "http://quizhost.example/img/arn8.jpg";

                break;
            }
            case 7: {
                link = "http://quizhost.example/img/arn2.jpg";

                break;
            }
            case 8: {
                link = "http://quizhost.example/img/arn10.jpg";

                break;
            }
            case 9: {
                link = "http://quizhost.example/img/arn11.jpg";

                break;
            }
            case 10: {
                link = "http://quizhost.example/img/arn12.jpg";

                break;
            }
            default: {
                link = "http://quizhost.example/img/arn1.jpg";
            }


        }


        ImgLoader imgLoader = new ImgLoader();
        imgLoader.imgdownload(link, arnoldPict,nonetTw);




        // Fills the views that are about to be animated in and advances qNum.
        setQuiz();
        imgAnim.showNext();
        btnAnim.showNext();
        qAnim.showNext();
        // The countdown restarts only when the question slide-in ends, so the 20 seconds do not
        // run during the animation.
        qAnim.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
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
     * Keeps the highest q stored under "bestQ"; equal or lower values leave it unchanged, and
     * apply writes in the background.
     */
    private void bestQ(int q) {

        int best = mPref.getInt("bestQ", 0);

        if (best < q) {

            mEdit.putInt("bestQ", q);
            mEdit.apply();

        }

    }




    boolean isFut = true;


    /**
     * Shows the question at qOrder[qNum], with button A getting answer index ansOrder[0] and so on
     * up to D with ansOrder[3]. AnsOrdering must run first because it fills ansOrder.
     */
    public void setQuiz() {


        QuestionSelect mQuestionSelect = new QuestionSelect(); //Random order of answers will be initted in this class

        mQuestionSelect.AnsOrdering();


        //these values filled with the question text and answers from Questions
        //The question countered by qNum and the questions are comming from the 'qOrder' static array
        // which was sorted in QuestionSelect class

        questionTv.setText(Questions.quest.get(QuestionSelect.qOrder[qNum]).getKerdes());
        aBtn.setText(Questions.quest.get(QuestionSelect.qOrder[qNum]).getValaszok(QuestionSelect.ansOrder[0]));
        bBtn.setText(Questions.quest.get(QuestionSelect.qOrder[qNum]).getValaszok(QuestionSelect.ansOrder[1]));
        cBtn.setText(Questions.quest.get(QuestionSelect.qOrder[qNum]).getValaszok(QuestionSelect.ansOrder[2]));
        dBtn.setText(Questions.quest.get(QuestionSelect.qOrder[qNum]).getValaszok(QuestionSelect.ansOrder[3]));



        qNum++;

    }



    /**
     * Compares button text by String.equals, so any button whose text matches the stored answer
     * counts as correct.
     */
    public void isCorrect(String ans) {

        //Questions are arranged to appear in random order
        // and getting the correct answer with this order
        //qNum - 1 because setQuiz has already incremented it;
        // the correct answer is stored at index 3

        if (ans.equals(Questions.quest.get(QuestionSelect.qOrder[qNum - 1]).getValaszok(3))) {
            isCorrectAns = true;

        } else {

            isCorrectAns = false;


        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; the lines after it still run, setting the
        // quiz flag, stopping the countdown and opening MainActivity.
        super.onBackPressed();

        ConstVariables.isQuiz = true;
        TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable);

        finish();
        Intent startQ = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(startQ);
        finish();


    }


}
