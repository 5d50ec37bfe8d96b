/*
 * Drives a quiz countdown by reposting a Runnable on a Handler every 10 ms. Each tick adds 2 to
 * the activity's static progress value, and the shown seconds drop each time that value hits a
 * multiple of 200. Once the value passes the bar's max, the loop stops and GameoverActivity opens.
 * DownCounting serves QuizActivity and also lowers its score; DownCounting2 serves Quiz2Activity
 * and records "0".
 */
package hu.torritec.arnoldquizpro.bl;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import hu.torritec.arnoldquizpro.ui.GameoverActivity;
import hu.torritec.arnoldquizpro.ui.Quiz2Activity;
import hu.torritec.arnoldquizpro.ui.QuizActivity;

/**
 * Calculates and changes remaining time in countdown
 */

public class TimeCounter {

	int i=0;
	
	public static Handler mHandler;
	public static Runnable mRunable;
	
	//Standard question session counter
	public void DownCounting(){
		
		// A no-argument Handler binds to the calling thread's Looper, so the UI updates inside run
		// happen on that thread.
		mHandler = new Handler();
		
		mRunable = new Runnable(){
			
		@Override
		public void run(){
			
			// Because the test is <=, one tick still runs when the value equals max; with max 1000
			// it goes to 1002 and stops on the next tick.
			if (QuizActivity.pBar<=QuizActivity.questionBar.getMax()){
		
			QuizActivity.pBar+=2;
			QuizActivity.questionBar.setProgress(QuizActivity.pBar);
			Log.d("timing", "quiz fut "+QuizActivity.pBar);
			
			// The score drops 5 per tick, about 500 per second.
			QuizActivity.mScore-=5;
			
				// Adding 2 per tick reaches a multiple of 200 every 100 ticks, about one second,
				// provided the value starts even.
				if (QuizActivity.pBar%200==0){
				QuizActivity.time--;
				QuizActivity.timeTv.setText(" Time: "+Integer.toString(QuizActivity.time));
				} 
			mHandler.postDelayed(mRunable, 10);
				} 
			else 
			{
			mHandler.removeCallbacks(mRunable);
			ConstVariables.uScore = Integer.toString(QuizActivity.NewScore);
				Log.d("timing", "VÉGEEEEEEEEE");
				Intent startQ = new Intent(QuizActivity.mContext, GameoverActivity.class);
				// The start happens from a stored context rather than from inside an Activity
				// call, hence the new-task flag.
				startQ.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				QuizActivity.mContext.startActivity(startQ);
				}
			  }
			};
			
		mHandler.postDelayed(mRunable, 10);
			
		}
	
	//Extra question counter
	public void DownCounting2(){
		
		mHandler = new Handler();
		
		mRunable = new Runnable(){
			
		@Override
		public void run(){
			
			if (Quiz2Activity.pBar<=Quiz2Activity.questionBar.getMax()){
		
			Quiz2Activity.pBar+=2;
			Quiz2Activity.questionBar.setProgress(Quiz2Activity.pBar);
			Log.d("timing", "quiz2 fut!! "+Quiz2Activity.pBar);
				
				if (Quiz2Activity.pBar%200==0){
				Quiz2Activity.time--;
				Quiz2Activity.timeTv.setText(" Time: "+Integer.toString(Quiz2Activity.time));
				} 
			mHandler.postDelayed(mRunable, 10);
				} 
			else 
			{
			mHandler.removeCallbacks(mRunable);
			ConstVariables.uScore = "0";
				Intent startQ = new Intent(QuizActivity.mContext, GameoverActivity.class);
				startQ.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				QuizActivity.mContext.startActivity(startQ);
				
				}
			  }
			};
			
		mHandler.postDelayed(mRunable, 10);
			
		}
	
}
