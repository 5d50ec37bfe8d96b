/*
 * Checks the first quiz round. The test plays ten right answers and, after each of the first nine,
 * checks the score, progress, question, picture and network notice. It then checks the stored best
 * question and that WinActivity opens with the final score. It also checks that 20 seconds without
 * an answer open the game-over screen with score "0", and that Back returns to the menu.
 */
package hu.torritec.arnoldquiz;

import static hu.torritec.Screens.*;
import static hu.torritec.arnoldquiz.Play.*;
import static org.junit.Assert.*;

import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;

import hu.torritec.arnoldquiz.bl.ConstVariables;
import hu.torritec.arnoldquiz.bl.Questions;
import hu.torritec.arnoldquiz.ui.GameoverActivity;
import hu.torritec.arnoldquiz.ui.MainActivity;
import hu.torritec.arnoldquiz.ui.QuizActivity;
import hu.torritec.arnoldquiz.ui.WinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	@Before
	public void server() {
		serverFromDataFile();
	}

	@Test
	public void rightAnswersAdvanceAndTheTenthOpensWin() {
		QuizActivity quiz = open(QuizActivity.class);
		int score = 0;
		for (int i = 1; i <= 10; i++) {
			// The question text is kept so the test can check that the next question replaces it.
			String question = text(quiz, R.id.quest);
			answer(quiz, QUIZ, Questions.quest, true);
			// The tenth answer opens WinActivity instead of showing a new question, so the
			// per-question checks stop at nine.
			if (i == 10) break;
			int shown = Integer.parseInt(text(quiz, R.id.point).replace("Score:", "").trim());
			// Each right answer raises the score by more than 0 and by at most 11000. The shown
			// value must also match the static NewScore that the hard round carries forward.
			assertTrue("score after answer " + i + ": " + shown, shown > score && shown <= score + 11000);
			assertEquals(QuizActivity.NewScore, shown);
			score = shown;
			// Progress grows by 500 per answer: 500 after the first, 4500 after the ninth.
			assertEquals(500 * i, ((ProgressBar) quiz.findViewById(R.id.qProg2)).getProgress());
			assertNotEquals(question, text(quiz, R.id.quest));
			assertTrue(quiz.findViewById(R.id.pict).getBackground() instanceof BitmapDrawable);
			assertNotEquals(View.VISIBLE, quiz.findViewById(R.id.nonetw).getVisibility());
			assertNull("opened early", nextClass());
		}
		// After the tenth answer, the stored best question is 9.
		assertEquals(9, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getInt("bestQ", 0));
		WinActivity win = opened(WinActivity.class);
		assertEquals(String.valueOf(QuizActivity.NewScore), ConstVariables.uScore);
		assertEquals("Current score: " + QuizActivity.NewScore, text(win, R.id.worldrank2));
	}

	@Test
	public void noAnswerIn20SecondsOpensGameOver() {
		QuizActivity.NewScore = 12345;
		open(QuizActivity.class);
		// At 19 seconds no screen has opened yet. Another 1.5 seconds passes the 20-second limit.
		idle(19000);
		assertNull(nextClass());
		idle(1500);
		// The preset score of 12345 does not survive a time-out; uScore becomes "0".
		assertEquals("0", ConstVariables.uScore);
		opened(GameoverActivity.class);
	}

	@Test
	public void backReturnsToMenu() {
		open(QuizActivity.class).onBackPressed();
		opened(MainActivity.class);
	}
}
