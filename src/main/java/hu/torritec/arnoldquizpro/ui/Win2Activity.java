/*
 * Shows the winner screen. It displays the score from ConstVariables.uScore and, when WifiCheck
 * reports a connection, sends email, score, name and country through SendData before resetting the
 * score to "0". After the main layout's slow in-animation ends, the score panel fades in with the
 * world ranking or, offline, a notice that it is unknown. One button opens an external link and
 * the other returns to the main menu.
 */
package hu.torritec.arnoldquizpro.ui;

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

import hu.torritec.arnoldquizpro.R;
import hu.torritec.arnoldquizpro.bl.ConstVariables;
import hu.torritec.arnoldquizpro.bl.ImgLoader;
import hu.torritec.arnoldquizpro.bl.SendData;
import hu.torritec.arnoldquizpro.bl.WifiCheck;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Win2Activity extends Activity {

    Button mRewardBtn, mMainBtn;

    RelativeLayout mBackground;

    ViewAnimator mMainLayout, mScoreAnim;

    TextView mScoreTv, mFinalRankTv;

    /**
     * Result of the online check made in onCreate, read later by the animation listener to choose
     * the ranking text.
     */
    boolean isWifi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        setContentView(R.layout.win2_activity);




        // Must run first: it copies uScore into mScoreTv before the reset below.
        initVar();

        WifiCheck mCheck = new WifiCheck();

       if(mCheck.isOnline(getApplicationContext())){

           isWifi = true;
           SendData mData = new SendData();
           // Email and name go through encodeParam; score and country code are appended as they
           // are.
           mData.execute("http://quizhost.example/aset.php?email=" + encodeParam(ConstVariables.uMail) + "&score=" + ConstVariables.uScore + "&name=" + encodeParam(ConstVariables.uName) + "&country=" + ConstVariables.countryCode);

       }else{
           isWifi = false;

       }


        // Reset only after both the score view and the request have read it.
        ConstVariables.uScore = "0";



        mMainLayout.showNext();
        mMainLayout.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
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

                // The rank suffix comes from GameoverActivity.worldranking, and currentRank is
                // read when the animation ends.
                String mPostfix = new GameoverActivity().worldranking(ConstVariables.currentRank);

                if(isWifi){
                    mFinalRankTv.setText("World ranking: " + Integer.toString(ConstVariables.currentRank) + mPostfix);
                }else{
                    mFinalRankTv.setText("Unknown world ranking" );

                }

            }
        });

        mRewardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW lets the system choose an app for the link, and the screen then
                // finishes.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=ZSZNIzWnI6Y"));
                startActivity(i);
                finish();
            }
        });

        mMainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startQ = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(startQ);
                finish();
            }
        });





    }

    //Encodes a user-supplied value for use as a query parameter
    private static String encodeParam(String value) {
        // String.valueOf turns null into the text "null", so encode never receives null.
        String text = String.valueOf(value);
        try {
            // Spaces become '+' and reserved characters become percent escapes; UTF-8 is always
            // supported, so the catch fallback returns the text unencoded.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }


    private void initVar() {

        ConstVariables.isHighScore = false;

        mRewardBtn = (Button) findViewById(R.id.getreward);
        mRewardBtn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/terminator.ttf"));
        // Text sizes for buttons and score come from shared values in ConstVariables.
        mRewardBtn.setTextSize(ConstVariables.btnTest);

        mMainBtn = (Button) findViewById(R.id.gotomainEnd);
        mMainBtn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/terminator.ttf"));
        mMainBtn.setTextSize(ConstVariables.btnTest);

        mScoreTv = (TextView) findViewById(R.id.scoreend);
        mScoreTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/terminator.ttf"));
        mScoreTv.setText("Score: " + ConstVariables.uScore);
        mScoreTv.setTextSize(ConstVariables.winText);

        mMainLayout = (ViewAnimator) findViewById(R.id.mainscreenAnim);
        mMainLayout.setInAnimation(getApplicationContext(), R.anim.extraslowanim);

        mScoreAnim = (ViewAnimator) findViewById(R.id.endscoreanim);
        mScoreAnim.setInAnimation(getApplicationContext(), R.anim.fadein);

        mFinalRankTv = (TextView) findViewById(R.id.finalrank);
        mFinalRankTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/terminator.ttf"));


        //Background Arnold pic loading from Internet
        mBackground = (RelativeLayout) findViewById(R.id.mainlay);
        String mlink = "http://quizhost.example/img/arnwin.jpg";

        ImgLoader imgLoader = new ImgLoader();
        // The background picture is loaded with only its container, without a message view.
        imgLoader.imgdownloadFinal(mlink, mBackground);





    }

    @Override
    public void onBackPressed() {
        // Back finishes this screen and returns to the main menu.
        super.onBackPressed();

        Intent startQ = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(startQ);
        finish();


    }


}
