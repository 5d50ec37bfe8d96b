/*
 * Builds random index orders: qOrder for the question list being played and ansOrder for four
 * answer slots. Both are static, so other code reads them after these calls, and each ordering
 * method fills its question list before sizing and shuffling.
 */
package hu.torritec.arnoldquizpro.bl;

import android.util.Log;

import java.util.Random;

public class QuestionSelect {
	
	/**
	 * Standard and hard orderings share this array, so the most recent call decides which list it
	 * indexes.
	 */
	public static int[] qOrder;
	public static int[] ansOrder = new int[4];
	
	//determines the order of the standard questions
	public void QuestionOderind(){
		
		Questions questions = new Questions();
		questions.initQuestions();
		qOrder = new int[Questions.quest.size()]; 
		
		ShuffleArray(qOrder);
		Log.d("arn", "hossz: "+qOrder.length);
		for (int i=0; i<qOrder.length; i++) {
			Log.d("arn", Integer.toString(qOrder[i]));
		}	
		}
	
	public void HardQuestionOderind(){
		HardQuestions hardQuestions = new HardQuestions();
		hardQuestions.initQuestions2();
		qOrder = new int[HardQuestions.hardQuest.size()]; 
		ShuffleArray(qOrder);
		for (int i=0; i<qOrder.length; i++) {
			Log.d("arn", Integer.toString(qOrder[i]));
		}	
	}
		
		public void AnsOrdering(){
		ShuffleArray(ansOrder);
		}
		
	public void ShuffleArray(int[] sorrend)
	  {
		
	    // fill the order array to be shuffled
		for(int k=0; k<sorrend.length; k++){
			// Resetting to 0..n-1 first means leftover contents from an earlier shuffle never
			// matter.
			sorrend[k]=k;
				}
	    // Random object
	    Random rgen = new Random();

	    // Shuffle array
	    for (int i=sorrend.length-1; i>0; i--)
	    {
	        // The pick is from 0..i inclusive. For length 4, i=3 picks from 0..3, i=2 from 0..2,
	        // and i=1 from 0..1, so every permutation is equally likely.
	        int index = rgen.nextInt(i + 1);

	        // Simple swap
	        int temp = sorrend[index];
	        sorrend[index] = sorrend[i];
	        sorrend[i] = temp;
	    }
	    
	  }
}
