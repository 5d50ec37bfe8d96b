/*
 * Checks the free app's win screen. The before-method fills the static player fields and opens
 * WinActivity with a score of 55000. Submitting waits until the downloaded history holds five
 * records, and the high-score list then shows the player second. Continuing opens the hard round.
 */
package hu.torritec.arnoldquiz;

import static hu.torritec.Screens.*;
import static hu.torritec.arnoldquiz.Play.*;
import static org.junit.Assert.*;

import hu.torritec.arnoldquiz.bl.ConstVariables;
import hu.torritec.arnoldquiz.bl.Loader;
import hu.torritec.arnoldquiz.bo.HistoryData;
import hu.torritec.arnoldquiz.ui.HighScoresActivity;
import hu.torritec.arnoldquiz.ui.Quiz2Activity;
import hu.torritec.arnoldquiz.ui.WinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WinTest {

	WinActivity win;

	@Before
	public void wonQuiz() {
		serverFromDataFile();
		ConstVariables.uScore = "55000";
		ConstVariables.uName = "Kate B";
		ConstVariables.uMail = "kate@example.com";
		win = open(WinActivity.class);
		assertEquals("Current score: 55000", text(win, R.id.worldrank2));
	}

	@Test
	public void submitSendsScoreAndOpensHighScores() throws InterruptedException {
		// Emptied so a size of 5 can only come from a new download: the four starting records plus
		// Kate's.
		Loader.mHistory.clear();
		click(win, R.id.scoresBtn);
		settle(() -> Loader.mHistory.size() == 5);
		idle(400);
		opened(HighScoresActivity.class);
		idleUntil(() -> HighScoresActivity.historyLv.getAdapter() != null);
		// Index 1, because 55000 ranks second of the five; valid 1 marks the player's own record.
		HistoryData second = (HistoryData) HighScoresActivity.historyLv.getAdapter().getItem(1);
		assertEquals("Kate B", second.getName());
		assertEquals(55000, second.getScore());
		assertEquals(1, second.getValid());
	}

	@Test
	public void continueOpensHardRound() {
		click(win, R.id.winCont);
		opened(Quiz2Activity.class);
	}
}
