/*
 * Runs a three-question quiz stage in which each correct answer doubles the score carried over
 * from QuizActivity. onCreate loads that score, orders the hard questions, shows the first one and
 * starts the countdown. An answer click stops the countdown, grades the choice and plays a chained
 * "analyzing" dialog: two slides, a flashing pause of random length, then a slide out. Only when
 * that chain ends is the verdict acted on. A wrong answer opens the game-over screen; a right one
 * counts the score upward, loads the next question and restarts the timer, and the third right
 * answer leads to the win screen.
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
import hu.torritec.arnoldquizpro.bl.HardQuestions;
import hu.torritec.arnoldquizpro.bl.ImgLoader;
import hu.torritec.arnoldquizpro.bl.QuestionSelect;
import hu.torritec.arnoldquizpro.bl.TimeCounter;

import java.util.Random;

public class Quiz2Activity extends Activity
{
    /**
     * The delayed call that ends the flashing pause and starts thirdAnim; it is removed again
     * before leaving for the game-over or win screen.
     */
    Runnable mTimerRunnable;
    Handler mTimerHandler;
    public static ProgressBar questionBar;
    Dialog analDialog;
    public static TextView timeTv;
    /**
     * Static so code outside this class can reach them; mScore is the base that a correct answer
     * doubles, and initTimer resets time to 20 and pBar to 0 for each question.
     */
    public static int mScore = 0, time, pBar;
    Context mContext;
    int mOrder = 1;
    int qNumTimer = 1;
    /**
     * Index into QuestionSelect.qOrder of the next question to show; setQuiz advances it after
     * filling the views, so the question on screen is qNum - 1.
     */
    int qNum = 0;
    /**
     * Target score after a correct answer, always twice mScore.
     */
    int allScore = 0;
    /**
     * The score shown while it counts up towards allScore.
     */
    int NewScore = 0;
    /**
     * Correct answers given in this stage; reaching 3 ends it with a win.
     */
    int questionNumber = 0;
    int p = 0;
    SharedPreferences mPref;
    SharedPreferences.Editor mEdit;

    Button aBtn, bBtn, cBtn, dBtn;
    /**
     * Set by isCorrect at click time, but read only at the end of the analyzing animations.
     */
    boolean isCorrectAns;

    ViewAnimator qAnim, btnAnim, imgAnim, analAnim;
    TextView questionTv, pointTv, nonetTv, analTv;
    RelativeLayout rel, arnoldPict;
    public static ProgressBar numBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        //for display hide
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        QuestionSelect quSelect = new QuestionSelect();

        // for random order
        quSelect.QuestionOderind();

        setContentView(R.layout.quiz3_activity);

        ConstVariables.isHighScore = false;

        // Both start from the score carried from the previous stage: NewScore is the displayed
        // counter and mScore is the base for doubling.
        NewScore = QuizActivity.NewScore;
        mScore = QuizActivity.NewScore;

        // Must run before setQuiz and initTimer, because they write to the views it looks up.
        initVar();

        //for random order
        new QuestionSelect().HardQuestionOderind();

        setQuiz();
        initTimer();

        aBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Stops the countdown callback first, so the time cannot run out while the answer
                // is being analyzed.
                TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable);
                // The grading below is not read until the animation chain finishes, so calling it
                // after startAnalyzing is enough.
                startAnalyzing();
                isCorrect((String) aBtn.getText());
            }
        });
        bBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable);
                startAnalyzing();
                isCorrect((String) bBtn.getText());
            }
        });
        cBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable);
                startAnalyzing();
                isCorrect((String) cBtn.getText());
            }
        });
        dBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable);
                startAnalyzing();
                isCorrect((String) dBtn.getText());
            }
        });
    }

    // timer set
    private void initTimer()
    {
        // Clears the shared progress value and the displayed time before the counter starts again
        // for the current question.
        pBar = 0;
        questionBar.setProgress(pBar);
        time = 20;
        timeTv.setText(" Time: " + Integer.toString(time));

        new TimeCounter().DownCounting2();
    }

    private void startAnalyzing()
    {
        analDialog.show();
        analAnim.setInAnimation(analDialog.getContext(), R.anim.anal_left1);
        analAnim.showNext();
        // The listener goes on the in-animation just set, so it fires when this slide finishes and
        // hands over to secondAnim.
        analAnim.getInAnimation().setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                secondAnim();
            }
        });
    }

    private void secondAnim()
    {
        analAnim.setInAnimation(analDialog.getContext(), R.anim.anal_left2);
        analAnim.showNext();
        // Same chaining as startAnalyzing: the end of this slide starts the flashing pause.
        analAnim.getInAnimation().setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                flashingAnim();
            }
        });
    }

    private void flashingAnim()
    {
        // nextInt(30) gives 0 to 29, so num is 15 to 44, and the pause before thirdAnim runs lasts
        // 1.5 to 4.4 seconds.
        int num = new Random().nextInt(30) + 15;

        mTimerHandler = new Handler();
        mTimerRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                thirdAnim();
            }
        };
        mTimerHandler.postDelayed(mTimerRunnable, num * 100);

        Animation flashing = new AlphaAnimation(1, 0.45f); //change these values to change the rate of blinking

        flashing.setDuration(750); // manage the time of the blink with this parameter
        flashing.setInterpolator(new LinearInterpolator());
        // A count of -1 is Animation.INFINITE; with REVERSE the text fades between full and 45%
        // opacity until the view is gone.
        flashing.setRepeatCount(-1);
        flashing.setRepeatMode(Animation.REVERSE);
        analTv.startAnimation(flashing);
    }

    private void thirdAnim()
    {
        analAnim.setInAnimation(analDialog.getContext(), R.anim.anal_right);
        analAnim.showNext();
        analAnim.getInAnimation().setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // The dialog closes before the verdict is handled, so either the next question or
                // the next screen appears unobstructed.
                analDialog.dismiss();
                analAnim.setInAnimation(analDialog.getContext(), R.anim.anal_left1);
                if (isCorrectAns)
                {
                    questionNumber++;
                    //new question
                    //save in questionNumber
                    //quiz2: 13 question
                    if (questionNumber != 3)
                    {
                        // After the first or second correct answer the next question is loaded;
                        // the third records 13 as the best question reached.
                        changeAnim();
                    } else
                    {
                        bestQ(13);
                    }

                    // Example: a carried score of 10000 gives allScore 20000 after the first
                    // correct answer and 40000 after the second.
                    allScore = mScore * 2;
                    ConstVariables.uScore = Integer.toString(allScore);

                    // ScoreInc also performs the switch to the win screen once the count settles,
                    // so the final score is displayed first.
                    ScoreInc();// count from new score to actual question score
                } else
                {
                    // On a wrong answer the stage score becomes "0" and the carried score is
                    // cleared, so the next game starts from zero.
                    ConstVariables.isWin = true;
                    ConstVariables.uScore = "0";

                    mTimerHandler.removeCallbacks(mTimerRunnable);
                    QuizActivity.NewScore = 0;

                    Intent startQ = new Intent(getApplicationContext(), GameoverActivity.class);

                    startActivity(startQ);
                    finish();
                }
            }
        });
    }

    // Point Running
    private void ScoreInc()
    {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Adds 4887 every 10 ms while not above the target, then snaps to it. From 10000
                // to 20000 it shows 14887, 19774 and 24661, then 20000. The check uses <=, so even
                // an equal start takes one step: 0 to 0 shows 4887 and then 0.
                if (NewScore <= allScore)
                {
                    NewScore = NewScore + 4887;
                    pointTv.setText(" Score: " + NewScore);
                    // The buttons stay unclickable while counting, so a click cannot start another
                    // analysis mid-count.
                    aBtn.setClickable(false);
                    bBtn.setClickable(false);
                    cBtn.setClickable(false);
                    dBtn.setClickable(false);
                    ScoreInc();
                } else
                {
                    NewScore = allScore;
                    // mScore takes the settled value so the next correct answer doubles it.
                    mScore = NewScore;
                    pointTv.setText(" Score: " + NewScore);
                    aBtn.setClickable(true);
                    bBtn.setClickable(true);
                    cBtn.setClickable(true);
                    dBtn.setClickable(true);
                    // A win is declared only here, after the count has finished.
                    if (questionNumber == 3)
                    {
                        ConstVariables.isWin = true;
                        ConstVariables.uScore = Integer.toString(allScore);

                        QuizActivity.NewScore = 0;
                        mScore = 0;
                        NewScore = 0;

                        mTimerHandler.removeCallbacks(mTimerRunnable);
                        Intent startQ = new Intent(getApplicationContext(), Win2Activity.class);
                        startActivity(startQ);
                        finish();
                    }
                }
            }
        }, 10);
    }

    private void changeAnim()
    {
        imgAnim.setInAnimation(analDialog.getContext(), R.anim.fadein);
        btnAnim.setInAnimation(analDialog.getContext(), R.anim.bottom_in);
        qAnim.setInAnimation(analDialog.getContext(), R.anim.top_in);

        //question middle number
        bestQ(questionNumber + 10);

        nonetTv.setVisibility(View.GONE);
        String link;
        // setQuiz has already advanced qNum, so it is the index of the question about to be shown,
        // and the image is chosen for that question.
        switch (qNum)
        {
            case 0:
                link = "http://quizimages.example/img/arn3.jpg";
                break;
            case 1:
                link = "http://quizimages.example/img/arn4.jpg";
                break;
            case 2:
                link = "http://quizimages.example/img/arn13.jpg";
                break;
            default:
                link = "http://quizimages.example/img/arn4.jpg";
                break;
        }
        new ImgLoader().imgdownload(link, arnoldPict, nonetTv);
        // The new texts are set before showNext, so they are already in place as the views slide
        // in.
        setQuiz();
        imgAnim.showNext();
        btnAnim.showNext();
        qAnim.showNext();
        // The timer restarts only when the question slide-in ends, so the countdown does not run
        // during the transition.
        qAnim.getInAnimation().setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                //timer reset, regrowth
                initTimer();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
    }

    private void bestQ(int q)
    {
        // Keeps the highest question reached across games in default shared preferences; it writes
        // only when q beats the stored value, which defaults to 0.
        int best = mPref.getInt("bestQ", 0);
        if (best < q)
        {
            mEdit.putInt("bestQ", q);
            mEdit.apply();
        }

    }

    //Question Set
    public void setQuiz()
    {
        //Random choose
        QuestionSelect answer = new QuestionSelect();
        //for random order
        answer.AnsOrdering();
        // The question comes from HardQuestions.hardQuest at position qOrder[qNum], so qOrder
        // decides which hard questions appear and in what order.
        questionTv.setText(HardQuestions.hardQuest.get(QuestionSelect.qOrder[qNum]).getKerdes());
        aBtn.setText(HardQuestions.hardQuest.get(QuestionSelect.qOrder[qNum]).getValaszok(QuestionSelect.ansOrder[0]));
        bBtn.setText(HardQuestions.hardQuest.get(QuestionSelect.qOrder[qNum]).getValaszok(QuestionSelect.ansOrder[1]));
        cBtn.setText(HardQuestions.hardQuest.get(QuestionSelect.qOrder[qNum]).getValaszok(QuestionSelect.ansOrder[2]));
        dBtn.setText(HardQuestions.hardQuest.get(QuestionSelect.qOrder[qNum]).getValaszok(QuestionSelect.ansOrder[3]));
        qNum++;
    }

    //Correct answer Check
    public void isCorrect(String ans)
    {
        // The correct answer is always answer index 3 of the question; the clicked button's text
        // is compared with it, so the check works whatever button it was shuffled onto.
        if (ans.equals(HardQuestions.hardQuest.get(QuestionSelect.qOrder[qNum - 1]).getValaszok(3)))
        {
            isCorrectAns = true;
        } else
        {
            isCorrectAns = false;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Leaving by back also clears the carried score and cancels the countdown before returning
        // to MainActivity.
        super.onBackPressed();
        ConstVariables.isWin = true;
        QuizActivity.NewScore = 0;

        //timer cancel
        TimeCounter.mHandler.removeCallbacks(TimeCounter.mRunable);

        Intent startQ = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(startQ);
        finish();
    }

    //Init variables & co.
    private void initVar()
    {
        // permitAll switches off StrictMode thread checks for the main thread, so blocking work
        // such as the image loads started from this activity is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        //Findings
        aBtn = (Button) findViewById(R.id.answerA2);
        bBtn = (Button) findViewById(R.id.answerB2);
        cBtn = (Button) findViewById(R.id.answerC2);
        dBtn = (Button) findViewById(R.id.answerD2);

        //Context
        mContext = this.getApplicationContext();

        questionTv = (TextView) findViewById(R.id.quest2);
        timeTv = (TextView) findViewById(R.id.time2);
        pointTv = (TextView) findViewById(R.id.point2);
        pointTv.setText(" Score: " + Integer.toString(mScore));

        // You have to create a folder called "assets" under "main", and a folder called "fonts" under "assets", and finally have the TTF file in there
        timeTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/digit.ttf"));
        pointTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/digit.ttf"));
        rel = (RelativeLayout) findViewById(R.id.qmain2);

        //progress bar
        questionBar = (ProgressBar) findViewById(R.id.qProg);
        // Sets the bar's scale to 4000 units; initTimer starts each question's progress at 0.
        questionBar.setMax(4000);

        //analyzing Dialog
        analDialog = new Dialog(this);
        analDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        analDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        analDialog.setContentView(R.layout.analyzing_dialog);
        // Non-cancelable, so back presses and outside touches cannot close the dialog while an
        // answer is being analyzed.
        analDialog.setCancelable(false);
        // The analyzing ViewAnimator lives inside the dialog's layout, so it is looked up on the
        // dialog, not on the activity.
        analAnim = (ViewAnimator) analDialog.findViewById(R.id.analyzerAnim);
        analTv = (TextView) analDialog.findViewById(R.id.analyzing);
        analTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/terminator.ttf"));

        //views
        imgAnim = (ViewAnimator) findViewById(R.id.img2);
        btnAnim = (ViewAnimator) findViewById(R.id.btnAnim2);
        qAnim = (ViewAnimator) findViewById(R.id.questAnim2);

        //prefs
        mPref = PreferenceManager.getDefaultSharedPreferences(this);
        mEdit = mPref.edit();

        //image
        nonetTv = (TextView) findViewById(R.id.nonetw2);
        nonetTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/terminator.ttf"));

        arnoldPict = (RelativeLayout) findViewById(R.id.pict2);
        String mlink = "http://quizimages.example/img/arn3.jpg";
        // Loads the first question's image into arnoldPict, passing nonetTv along with it.
        new ImgLoader().imgdownload(mlink, arnoldPict, nonetTv);

    }
}
