/*
 * Plays the intro sequence and then launches the quiz. A scale-in animation on the red circle runs
 * first, and its end callback calls startLines. startLines fills two progress bars in steps of 2
 * every 10 ms. Once the bars pass their maximum, textAnim swaps the layout for a TypeWriter view
 * that types a profile with the stored best score, and 9000 ms later startquiz opens QuizActivity
 * and finishes. The handler and runnable fields are reused by both timed stages, which lets
 * onBackPressed cancel whichever one is pending.
 */
package hu.torritec.arnoldquiz.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hu.torritec.arnoldquiz.R;
import hu.torritec.arnoldquiz.bl.ConstVariables;
import hu.torritec.arnoldquiz.bl.TypeWriter;

public class startAnimActivity extends Activity {

    RelativeLayout mCirleIntro;
    Animation anim;
    ProgressBar leftBar, rightBar;
    Handler barHandler, handler;
    Runnable barRunnable, runnable;
    int mLine = 0;
    TextView tv;
    CountDownTimer mTimer, mTimer2;
    String mPostfix;

    SharedPreferences mPref;

    ImageView circleImg;
    boolean isVisible = true, isHand = false, cont = false;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);


        setContentView(R.layout.starton);
        ConstVariables.isHighScore = false;


        initView();

        circleImg.startAnimation(anim);
        // The listener is attached right after the animation starts. Its end callback is the only
        // thing that moves the intro on to the bars.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startLines();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    private void initView() {

        circleImg = (ImageView) findViewById(R.id.redcircle);
        anim = AnimationUtils.loadAnimation(this, R.anim.scalein);

        leftBar = (ProgressBar) findViewById(R.id.startA);
        rightBar = (ProgressBar) findViewById(R.id.startB);

        mCirleIntro = (RelativeLayout) findViewById(R.id.circle);

        mContext = getApplicationContext();


        mPref = PreferenceManager.getDefaultSharedPreferences(this);

    }

    private void startLines() {

        handler = new Handler();

        runnable = new Runnable() {
            @Override
            public void run() {
                // mLine grows by 2 until it passes the maximum. With a max of 100, the tick at 100
                // still runs and sets 102, which the ProgressBar clamps to 100, and the next tick
                // stops. That makes 51 filling ticks.
                if( mLine <= leftBar.getMax() ){

                    mLine = mLine + 2;
                    // Turning the left bar by 180 degrees makes it fill from the opposite end,
                    // mirroring the right bar.
                    leftBar.setRotation(180);
                    leftBar.setProgress(mLine);
                    rightBar.setProgress(mLine);

                    // The runnable reposts itself, so the bars advance roughly every 10 ms until
                    // the else branch runs.
                    handler.postDelayed(runnable,10);
                }
                else
                {

                    handler.removeCallbacks(runnable);

                    // The runnable is not reposted on this path, so textAnim is reached once.
                    textAnim();

                }
            }
        };
        handler.postDelayed( runnable,10 );
    }

    private void textAnim() {

        // The whole content view is replaced by the TypeWriter on the next line. Hiding the circle
        // first keeps it from showing during the swap.
        mCirleIntro.setVisibility(View.GONE);
        Log.d("arn", "vége");

        TypeWriter writer = new TypeWriter(mContext);
        setContentView(writer);

        // Reads the stored best result from default preferences, and uses 0 when the key has never
        // been written.
        int best = mPref.getInt("bestQ",0);

        mPostfix = initPostfix(best);

        writer.setCharacterDelay(50);

        writer.setBackgroundColor(Color.BLACK);
        writer.setTextColor(Color.WHITE);
        writer.setTextSize(ConstVariables.animstartSize);
        writer.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/terminator.ttf"));

        // The typed text ends with the best value plus its ordinal suffix, for example "Best: 3rd
        // question".
        writer.animateText("\n\n" +
                "   Name: " +  ConstVariables.uName        + "\n\n" +
                "   Type: T-800"                           + "\n\n" +
                "   Model: 101"                            + "\n\n" +
                "   Mission: Complete the quest"           + "\n\n" +
                "   Best: " + Integer.toString(best) + mPostfix + " question");


        // Replacing both handler and runnable means a back press now cancels the pending startquiz
        // rather than the finished bar ticker.
        handler = new Handler();

        runnable = new Runnable() {
            @Override
            public void run() {
                isHand = true;

                startquiz();
            }
        };
        // The quiz opens 9000 ms after typing starts, whether or not the text has finished typing.
        handler.postDelayed(runnable,9000);

    }

    /**
     * Picks an English ordinal suffix: 1, 2 and 3 get "st", "nd" and "rd", and every other value,
     * such as 0 or 4, gets "th".
     */
    private String initPostfix(int place) {
        String ans;
        switch (place) {
            case 1:
                ans = "st";
                break;
            case 2:
                ans = "nd";
                break;
            case 3:
                ans = "rd";
                break;
            default: ans = "th";
                break;
        }
        return ans;
    }

    private void startquiz() {

        isHand = true;
        // Sets the shared isStartAnim flag before QuizActivity starts. finish removes the intro
        // from the back stack.
        ConstVariables.isStartAnim = true;

        Intent main = new Intent(mContext, QuizActivity.class);
        startActivity(main);
        finish();

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        // handler only exists once the intro animation has finished
        if (handler != null) {
            // This removes whichever stage is pending, either the next bar tick or the delayed
            // startquiz, so the quiz does not open after leaving.
            handler.removeCallbacks(runnable);
        }

        Intent startQ = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(startQ);
        finish();
    }
}
