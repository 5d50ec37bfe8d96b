/*
 * Checks the intro screen. Its first content view is a TypeWriter that types the player's name and
 * best question, and QuizActivity opens only after about nine seconds.
 */
package hu.torritec.arnoldquiz;

import static hu.torritec.Screens.*;
import static hu.torritec.arnoldquiz.Play.*;
import static org.junit.Assert.*;

import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.torritec.arnoldquiz.bl.ConstVariables;
import hu.torritec.arnoldquiz.bl.TypeWriter;
import hu.torritec.arnoldquiz.ui.QuizActivity;
import hu.torritec.arnoldquiz.ui.startAnimActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartAnimTest {

	@Test
	public void typesNameAndBestThenOpensQuizAfterNineSeconds() {
		serverFromDataFile();
		ConstVariables.uName = "Sarah";
		// A stored best of 3 is shown as "3rd question".
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("bestQ", 3).commit();
		startAnimActivity start = open(startAnimActivity.class);
		// At 8 seconds the text is typed out but the quiz has not opened. After 3 more seconds, 11
		// in all, it has.
		idle(8000);
		TextView typed = (TextView) ((ViewGroup) start.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(typed instanceof TypeWriter);
		String text = typed.getText().toString();
		assertTrue(text, text.contains("Name: Sarah") && text.endsWith("Best: 3rd question"));
		assertNull("quiz opened early", nextClass());
		idle(3000);
		opened(QuizActivity.class);
	}
}
