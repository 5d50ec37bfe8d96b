/*
 * Shows the screen after the first quiz round is won, with the current score, and lets the player
 * either submit that score or go on to the next round. onCreate sets up a full-screen window,
 * initVar binds the views and reads the shared values held in ConstVariables, and then each
 * ViewAnimator is stepped once so its in-animation plays. Submitting sends the player's mail,
 * score, name and country code as a GET request through SendData, but only when WifiCheck reports
 * the device online. Either way, the high-scores screen opens 400 ms later. Back returns to
 * MainActivity.
 */
package hu.torritec.arnoldquizpro.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import hu.torritec.arnoldquizpro.R;
import hu.torritec.arnoldquizpro.bl.ConstVariables;
import hu.torritec.arnoldquizpro.bl.SendData;
import hu.torritec.arnoldquizpro.bl.WifiCheck;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WinActivity extends Activity {

    TextView headTv, headTv2, winTxt;
    Button contBtn, submitBtn;
    ViewAnimator buttonsAnim, rankAnim, headAnim, textAnim, headAnim2, hideAnim;

    boolean isWifi, isSubmit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature only takes effect before the content view is set, so it comes first
        // in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Lets this screen show over the lock screen when a dismissable keyguard is up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        setContentView(R.layout.win_activity);

        // initVar must run before the showNext calls below, because it assigns the animators they
        // use and sets their in-animations.
        initVar();

        // Each showNext moves its animator to the next child, which appears with the animation set
        // in initVar. headAnim is stepped last.
        buttonsAnim.showNext();

        rankAnim.showNext();

        headAnim2.showNext();

        headAnim.showNext();


        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both buttons are made unclickable before the send starts. This stops a second
                // tap from sending the score again, and stops the player leaving while the delayed
                // high-scores start is still pending.
                contBtn.setClickable(false);
                submitBtn.setClickable(false);

                SubmitScore();

            }
        });

        contBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The high-scores screen is opened when isSubmit is set; otherwise the second,
                // harder quiz round is opened.
                if (isSubmit) {
                    Intent startQ = new Intent(getApplicationContext(), HighScoresActivity.class);
                    startActivity(startQ);
                } else {

                    Intent startQ = new Intent(getApplicationContext(), Quiz2Activity.class);
                    startActivity(startQ);

                }
            }
        });

    }




    /**
     * Sends the score in the background and schedules the move to the high-scores screen. The
     * screen change does not wait for the request to finish, and it also happens when the device
     * is offline.
     */
    private void SubmitScore() {

        // When the device is offline, no request is made. isWifi only records which case happened.
        if (new WifiCheck().isOnline(getApplicationContext())) {
                isWifi = true;

            // Only the mail and the name go through encode. For example, a "+" in a mail address
            // is sent as %2B, so the server does not read it as a space. The score and the country
            // code are appended as they are.
            new SendData().execute("http://quizhost.example/aset.php?email=" + encode(ConstVariables.uMail) +
                        "&score=" + ConstVariables.uScore + "&name=" + encode(ConstVariables.uName) +
                        "&country=" + ConstVariables.countryCode);

        } else {
            isWifi = false;
        }


        // A Handler created here is tied to the main looper, so the Runnable runs on the UI thread
        // 400 ms after this call.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent startQ = new Intent(getApplicationContext(), HighScoresActivity.class);
                startActivity(startQ);
            }
        }, 400);

    }

    // URL-encodes a query parameter value
    private static String encode(Object value) {
        // String.valueOf turns a null value into the text "null" instead of throwing.
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this fallback returns the
            // text unencoded only if that support were missing.
            return text;
        }
    }

    private void initVar() {

        // Clears the shared high-score flag each time this screen is built, so a value left by an
        // earlier screen does not carry over.
        ConstVariables.isHighScore = false;

        submitBtn = (Button) findViewById(R.id.scoresBtn);
        // createFromAsset loads the font file again for each view that uses it.
        submitBtn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/terminator.ttf"));
        submitBtn.setTextSize(ConstVariables.btnTest);


        contBtn = (Button) findViewById(R.id.winCont);
        contBtn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/terminator.ttf"));
        contBtn.setTextSize(ConstVariables.btnTest);

        winTxt = (TextView) findViewById(R.id.worldrank2);
        winTxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/terminator.ttf"));

        // The score shown here is the shared uScore string, which the quiz sets before this screen
        // opens.
        winTxt.setText("Current score: " + ConstVariables.uScore);


        headTv = (TextView) findViewById(R.id.winhead);
        headTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/terminator.ttf"));
        headTv.setTextSize(ConstVariables.hscoresHeader);

        headTv2 = (TextView) findViewById(R.id.winhead2);
        headTv2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/terminator.ttf"));
        headTv2.setTextSize(10);

        //ANIMS

        headAnim = (ViewAnimator) findViewById(R.id.wintextanim);
        // An in-animation only plays when the animator switches child, which is why onCreate calls
        // showNext after this setup.
        headAnim.setInAnimation(getApplicationContext(), R.anim.fadeinslower);

        headAnim2 = (ViewAnimator) findViewById(R.id.wintextanim2);
        headAnim2.setInAnimation(getApplicationContext(), R.anim.fadeinslower);

        buttonsAnim = (ViewAnimator) findViewById(R.id.winbuttons);
        buttonsAnim.setInAnimation(getApplicationContext(), R.anim.bottom_in);


        rankAnim = (ViewAnimator) findViewById(R.id.winscoreanim);
        rankAnim.setInAnimation(getApplicationContext(), R.anim.fadeinslower);

    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed finishes this activity. The menu is then started explicitly, so Back
        // leads to the main menu rather than to whatever screen is under this one.
        super.onBackPressed();

        Intent startQ = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(startQ);
        finish();
    }
}
