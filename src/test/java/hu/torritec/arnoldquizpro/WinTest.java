/*
 * Tests the pro win screens. From WinActivity, submitting sends the score; the downloaded history
 * must then hold the player's record marked as their own, and HighScoresActivity must start.
 * Continue opens the hard round. Win2Activity sends the final score by itself and shows the world
 * rank, and its buttons open an https reward page and the menu; offline, the rank reads unknown.
 */
package hu.torritec.arnoldquizpro;

import static hu.torritec.Screens.*;
import static hu.torritec.arnoldquizpro.ProScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import hu.torritec.arnoldquizpro.bl.ConstVariables;
import hu.torritec.arnoldquizpro.ui.HighScoresActivity;
import hu.torritec.arnoldquizpro.ui.MainActivity;
import hu.torritec.arnoldquizpro.ui.Quiz2Activity;
import hu.torritec.arnoldquizpro.ui.Win2Activity;
import hu.torritec.arnoldquizpro.ui.WinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pro: the win screen after the quiz round and the final win after the hard round. */
@RunWith(RobolectricTestRunner.class)
public class WinTest {

	@Before
	public void server() {
		serverFromDataFile();
	}

	@Test
	public void submitSendsScoreAndOpensHighScores() throws Exception {
		player("player@example.com", "Ann Lee", "30000", "gb");
		WinActivity win = open(WinActivity.class);
		assertEquals("Current score: 30000", text(win, R.id.worldrank2));
		click(win, R.id.scoresBtn);
		// Waits for the submit's reply to reach the main thread and runs only that task, without
		// moving the clock.
		nextFromBackground();
		// the new list may come after the high scores opened (a reply slower than 400 ms)
		open(HighScoresActivity.class);
		// history() lists Loader.mHistory as "name score country valid;", so this finds the
		// player's record with valid 1.
		awaitBackground(() -> history().contains("Ann Lee 30000 gb 1;"));
		assertTrue(history(), history().contains("Ann Lee 30000 gb 1;"));
		// 500 ms of clock lets the win screen's delayed start of HighScoresActivity happen;
		// started() then checks it is the last screen started.
		idle(500);
		started(HighScoresActivity.class);
	}

	@Test
	public void continueOpensHardRound() {
		click(open(WinActivity.class), R.id.winCont);
		started(Quiz2Activity.class);
	}

	@Test
	public void finalWinSendsScoreWithCountryAndShowsRanking() throws Exception {
		player("player@example.com", "Ann", "80000", "us");
		Win2Activity win = open(Win2Activity.class);
		assertEquals("Score: 80000", text(win, R.id.scoreend));
		// player() set the rank to 0, so a nonzero rank means the final score was sent and the
		// ranking came back.
		awaitBackground(() -> ConstVariables.currentRank != 0);
		assertTrue(history(), history().contains("Ann 80000 us 1;"));
		idle(3500);
		// 80000 ranks second, behind the 95000 record.
		assertEquals("World ranking: 2nd", text(win, R.id.finalrank));

		click(win, R.id.getreward);
		// Read straight from the activity, because a view intent names no screen class for
		// started() to check.
		Intent reward = shadowOf(win).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, reward.getAction());
		assertEquals("https", reward.getData().getScheme());
		click(win, R.id.gotomainEnd);
		started(MainActivity.class);
	}

	@Test
	public void finalWinOfflineShowsUnknownRanking() {
		// With no active network, the rank text reads unknown after the same 3500 ms.
		offline();
		player("player@example.com", "Ann", "80000", "us");
		Win2Activity win = open(Win2Activity.class);
		idle(3500);
		assertEquals("Unknown world ranking", text(win, R.id.finalrank));
	}
}
