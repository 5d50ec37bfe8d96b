/*
 * Drives the countdowns of the two quiz screens. It re-posts a Runnable every 10 ms on a Handler
 * and advances the screen's static progress bar and seconds label; the first quiz's loop also
 * lowers its score. Once the bar passes its maximum, the loop stops and opens GameoverActivity
 * with the score stored in ConstVariables.uScore.
 */
package hu.torritec.arnoldquiz.bl;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import hu.torritec.arnoldquiz.ui.GameoverActivity;
import hu.torritec.arnoldquiz.ui.Quiz2Activity;
import hu.torritec.arnoldquiz.ui.QuizActivity;

public class TimeCounter {
	/**
	 * Static, so each new countdown replaces the previous handler and runnable, and
	 * removeCallbacks can only cancel the one stored last.
	 */
	public static Handler mHandler;
	public static Runnable mRunable;
	int i=0;	
	
	public void DownCounting(){
		// The no-argument Handler binds to the calling thread's Looper, so this must be called
		// from a thread that has one, such as the UI thread.
		mHandler = new Handler();
		mRunable = new Runnable(){
				  @Override
				  public void run() {
				   // The check uses <=, so one more tick runs at the maximum: with a max of 1000,
				   // pBar reaches 1002 before the else branch fires.
				   if (QuizActivity.pBar<=QuizActivity.questionBar.getMax()) {
					   QuizActivity.pBar += 2;
					   QuizActivity.questionBar.setProgress(QuizActivity.pBar);
					   Log.d("timing","quiz fut "+QuizActivity.pBar);
					   QuizActivity.mScore-=5;
					   
					   // With steps of 2, this matches every 100 ticks (about once a second at 10
					   // ms each), provided pBar starts at an even value.
					   if (QuizActivity.pBar%200==0){
						   QuizActivity.time--;
						   QuizActivity.timeTv.setText(" Time: " + Integer.toString(QuizActivity.time));
			    		}
					   mHandler.postDelayed(mRunable, 10);
		    		} else {
		    			mHandler.removeCallbacks(mRunable);
		    			ConstVariables.uScore = Integer.toString(QuizActivity.NewScore);
		    			Log.d("timing","VÉGEEEEEEEEE");
		    			Intent startQ = new Intent (QuizActivity.mContext, GameoverActivity.class);
		    			// Required when startActivity is called from a context that is not an
		    			// Activity.
		    			startQ.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    			QuizActivity.mContext.startActivity(startQ);
		    			}
				  }
				};
				mHandler.postDelayed(mRunable,10);
	}

	public void DownCounting2(){
		mHandler = new Handler();
		mRunable = new Runnable(){
				  @Override
				  public void run() {
					  
				   if (Quiz2Activity.pBar<=Quiz2Activity.questionBar.getMax()) {
					   Quiz2Activity.pBar += 2;
					   Quiz2Activity.questionBar.setProgress(Quiz2Activity.pBar);
					   Log.d("timing","quiz2 fut!! "+Quiz2Activity.pBar);
					   if (Quiz2Activity.pBar%200==0){
						   Quiz2Activity.time--;
						   Quiz2Activity.timeTv.setText(" Time: " + Integer.toString(Quiz2Activity.time));
			    		}
					   mHandler.postDelayed(mRunable, 10);
					   
		    		} else {
		    			mHandler.removeCallbacks(mRunable);
		    			// This loop never changes a score, so the game-over screen always receives
		    			// "0".
		    			ConstVariables.uScore = "0";
		    			Intent startQ = new Intent (QuizActivity.mContext, GameoverActivity.class);
		    			startQ.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    			QuizActivity.mContext.startActivity(startQ);
		    			}
				  }
				};
				mHandler.postDelayed(mRunable,10);
	}
	
	
}
