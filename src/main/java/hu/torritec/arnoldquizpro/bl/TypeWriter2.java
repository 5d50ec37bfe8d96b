/*
 * Reveals a message in a TextView one character per tick by reposting a Runnable on a Handler
 * every time ms until the whole text shows.
 */
package hu.torritec.arnoldquizpro.bl;

import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

/**
 * Text display class
 */

public class TypeWriter2 {
	
	char[] cArray;
	
	Handler mHandler;
	Runnable characterAdder;
	int mOrder=0;
	int mTime;
	TextView mTv;
	String mText;
	

	public void Typer(String message, TextView tv, int time){
		
		mTime=time;
		mTv=tv;
		mText=message;
		
		mTv.setText("");
		
		cArray = mText.toCharArray();
		Log.d("arn", "letters "+ mTv.getText());
		
		mHandler = new Handler();
		
		// shows one more character on every tick until the whole text is visible
		characterAdder = new Runnable() {

	        @Override
	        public void run() {
	            mTv.setText(mText.subSequence(0, mOrder++));
	            // For "Hi", the ticks show "", "H", and "Hi"; then mOrder is 3, which is more than
	            // the length 2, so a text of n characters takes n+1 ticks.
	            if(mOrder <= mText.length()) {
	                    mHandler.postDelayed(characterAdder, mTime);
	                    }
	                }
	        };
	        
	        mHandler.postDelayed(characterAdder, mTime);
	    
	    }	

}
