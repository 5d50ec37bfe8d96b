/*
 * Produces random orders in the static arrays qOrder and ansOrder. Each question method loads its
 * list first and then sizes qOrder to match it, so qOrder holds exactly the indexes of the list
 * just loaded. ansOrder stays at four slots.
 */
package hu.torritec.arnoldquiz.bl;

import android.util.Log;

import java.util.Random;

public class QuestionSelect {

	public static int[] ansOrder = new int[4];
	public static int[] qOrder;

	public void QuestionOderind() {

		Questions mQuestions = new Questions();

		mQuestions.initQuestions();

		qOrder = new int[Questions.quest.size()];

		ShuffleArray(qOrder);

		Log.d("arn", "hossz: " + qOrder.length);

		for (int i = 0; i < qOrder.length; i++) {

			Log.d("arn", Integer.toString(qOrder[i]));
		}

	}
	
	public void HardQuestionOderind() {

		HardQuestions mHQuestions = new HardQuestions();

		mHQuestions.initQuestions2();

		qOrder = new int[HardQuestions.hardQuest.size()];

		ShuffleArray(qOrder);

		for (int i = 0; i < qOrder.length; i++) {
			Log.d("arn", Integer.toString(qOrder[i]));
		}

	}

	public void AnsOrdering() {

		ShuffleArray(ansOrder);
	}

	// Fills the array with 0..n-1 and shuffles it (Fisher-Yates)
	public void ShuffleArray(int[] sorrend) {
		for (int k = 0; k < sorrend.length; k++) {
			sorrend[k] = k;
		}

		Random random = new Random();
		// For example, with length 3, i=2 swaps slot 2 with a random slot from 0 to 2, then i=1
		// swaps slot 1 with slot 0 or 1. This gives every permutation an equal chance.
		for (int i = sorrend.length - 1; i > 0; i--) {
			int index = random.nextInt(i + 1);
			int temp = sorrend[index];
			sorrend[index] = sorrend[i];
			sorrend[i] = temp;
		}

	}

}
