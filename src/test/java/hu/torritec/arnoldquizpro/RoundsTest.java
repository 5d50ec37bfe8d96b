/*
 * Plays the pro quiz through ProScreens.answer, which finds the correct option by matching the
 * shown question against the question list and idles 7500 ms after each click. The tests cover ten
 * right answers leading to WinActivity, a wrong answer or the question timer ending the round at
 * GameoverActivity with uScore saved, and Back returning to the menu with the timer stopped. In
 * the hard round each right answer doubles the carried score, and a wrong one sets it to zero.
 */
package hu.torritec.arnoldquizpro;

import static hu.torritec.Screens.*;
import static hu.torritec.arnoldquizpro.ProScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;

import hu.torritec.arnoldquizpro.bl.ConstVariables;
import hu.torritec.arnoldquizpro.ui.GameoverActivity;
import hu.torritec.arnoldquizpro.ui.MainActivity;
import hu.torritec.arnoldquizpro.ui.Quiz2Activity;
import hu.torritec.arnoldquizpro.ui.QuizActivity;
import hu.torritec.arnoldquizpro.ui.Win2Activity;
import hu.torritec.arnoldquizpro.ui.WinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pro: the quiz round and the hard round. */
@RunWith(RobolectricTestRunner.class)
public class RoundsTest {

	@Before
	public void server() {
		serverFromDataFile();
	}

	@Test
	public void rightAnswersAdvanceUntilWin() {
		QuizActivity quiz = open(QuizActivity.class);
		View picture = quiz.findViewById(R.id.pict);
		Drawable first = picture.getBackground();
		assertNotNull(first);
		answer(quiz, true);
		int score = QuizActivity.NewScore;
		// A range, not an exact value: the first right answer gives more than 10000 and at most
		// 11000.
		assertTrue("score " + score, score > 10000 && score <= 11000);
		assertEquals(" Score: " + score, text(quiz, R.id.point));
		assertEquals(500, QuizActivity.numBar.getProgress());
		// A new question brings a new picture background.
		assertNotSame(first, picture.getBackground());
		// The stored bestQ count is 1 after the first right answer.
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getInt("bestQ", 0));

		for (int i = 1; i < 10; i++) {
			answer(quiz, true);
		}
		// Ten right answers in all; the total must be more than six times the first answer's
		// score.
		assertTrue(QuizActivity.NewScore > 6 * score);
		WinActivity win = opened(WinActivity.class);
		assertEquals("Current score: " + QuizActivity.NewScore, text(win, R.id.worldrank2));
	}

	@Test
	public void wrongAnswerOrTimeOutEndsRound() {
		QuizActivity quiz = open(QuizActivity.class);
		answer(quiz, true);
		answer(quiz, false);
		started(GameoverActivity.class);
		assertEquals(Integer.toString(QuizActivity.NewScore), ConstVariables.uScore);

		open(QuizActivity.class);
		// No screen has started at 19000 ms and one has at 21000 ms, so the unanswered question
		// times out between the two.
		idle(19000);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		idle(2000);
		started(GameoverActivity.class);
	}

	@Test
	public void backReturnsToMenuAndStopsClock() {
		QuizActivity quiz = open(QuizActivity.class);
		quiz.onBackPressed();
		started(MainActivity.class);
		// 25000 ms is past that timeout, yet nothing else starts, so Back also stopped the timer.
		idle(25000);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
	}

	@Test
	public void hardRoundDoublesCarriedScoreUntilFinalWin() {
		// The score carried into the hard round; three right answers double it to 20000, 40000 and
		// then 80000.
		QuizActivity.NewScore = 10000;
		Quiz2Activity hard = open(Quiz2Activity.class);
		assertEquals(" Score: 10000", text(hard, R.id.point2));
		answer(hard, true);
		assertEquals(" Score: 20000", text(hard, R.id.point2));
		answer(hard, true);
		answer(hard, true);
		// After the third right answer the round ends with 80000 stored as the score.
		assertEquals("80000", ConstVariables.uScore);
		started(Win2Activity.class);
	}

	@Test
	public void hardRoundWrongAnswerScoresZero() {
		QuizActivity.NewScore = 10000;
		answer(open(Quiz2Activity.class), false);
		// A wrong hard-round answer loses all of the carried 10000.
		assertEquals("0", ConstVariables.uScore);
		started(GameoverActivity.class);
	}
}
