/*
 * Checks the hard round. Each right answer doubles the score carried over from the first round.
 * The third right answer stores the result in uScore and opens Win2Activity. A wrong answer, or no
 * answer within the time limit, sets the score to "0" and opens GameoverActivity.
 */
package hu.torritec.arnoldquiz;

import static hu.torritec.Screens.*;
import static hu.torritec.arnoldquiz.Play.*;
import static org.junit.Assert.*;

import hu.torritec.arnoldquiz.bl.ConstVariables;
import hu.torritec.arnoldquiz.bl.HardQuestions;
import hu.torritec.arnoldquiz.ui.GameoverActivity;
import hu.torritec.arnoldquiz.ui.Quiz2Activity;
import hu.torritec.arnoldquiz.ui.QuizActivity;
import hu.torritec.arnoldquiz.ui.Win2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HardRoundTest {

	@Before
	public void server() {
		serverFromDataFile();
	}

	/**
	 * The carried score is passed through the static QuizActivity.NewScore. It must be set before
	 * the screen is built, because the score label is filled from it at creation.
	 */
	static Quiz2Activity start(int carried) {
		QuizActivity.NewScore = carried;
		Quiz2Activity hard = open(Quiz2Activity.class);
		assertEquals(" Score: " + carried, text(hard, R.id.point2));
		return hard;
	}

	static void right(Quiz2Activity hard, int expected) {
		answer(hard, HARD, HardQuestions.hardQuest, true);
		assertEquals(" Score: " + expected, text(hard, R.id.point2));
	}

	@Test
	public void eachRightAnswerDoublesAndTheThirdOpensFinalWin() {
		// 50000 doubles to 100000, then to 200000. The third right answer, checked below, gives
		// 400000.
		Quiz2Activity hard = start(50000);
		right(hard, 100000);
		right(hard, 200000);
		assertNull("opened early", nextClass());
		answer(hard, HARD, HardQuestions.hardQuest, true);
		assertEquals("400000", ConstVariables.uScore);
		assertEquals("Score: 400000", text(opened(Win2Activity.class), R.id.scoreend));
	}

	@Test
	public void wrongAnswerOrTimeOutEndsWithScoreZero() {
		answer(start(50000), HARD, HardQuestions.hardQuest, false);
		assertEquals("0", ConstVariables.uScore);
		opened(GameoverActivity.class);
		QuizActivity.mContext = RuntimeEnvironment.getApplication();
		right(start(50000), 100000);
		// 21 seconds of looper time passes the answer time limit, so the round ends as if answered
		// wrong. This holds even though the score had already doubled to 100000.
		idle(21000);
		assertEquals("0", ConstVariables.uScore);
		opened(GameoverActivity.class);
	}

	@Test
	public void secondRoundDoublesItsOwnCarriedScore() {
		Quiz2Activity first = start(50000);
		right(first, 100000);
		first.onBackPressed();
		// After Back, a new round starts from its own carried score: 30000 doubles to 60000.
		// Nothing from the earlier round's 100000 is kept.
		right(start(30000), 60000);
	}
}
