/*
 * Tests the pro app's game-over screen with the static game-over flag set. Online, it waits for a
 * background reply to set the world rank, then checks the "terminated" title, third place for
 * 20000, and where each of the three buttons leads. Offline, the rank text reads unknown.
 */
package hu.torritec.arnoldquizpro;

import static hu.torritec.Screens.*;
import static hu.torritec.arnoldquizpro.ProScreens.*;
import static org.junit.Assert.*;

import hu.torritec.arnoldquizpro.bl.ConstVariables;
import hu.torritec.arnoldquizpro.ui.GameoverActivity;
import hu.torritec.arnoldquizpro.ui.HighScoresActivity;
import hu.torritec.arnoldquizpro.ui.MainActivity;
import hu.torritec.arnoldquizpro.ui.QuizActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pro: the game-over screen; the ranking it shows is the one after sending. */
@RunWith(RobolectricTestRunner.class)
public class GameoverTest {

	@Before
	public void server() {
		serverFromDataFile();
		ConstVariables.isGameover = true;
	}

	@Test
	public void sendsScoreShowsRefreshedRankingAndOffersWaysOn() throws Exception {
		player("player@example.com", "Ann", "20000", "hu");
		GameoverActivity over = open(GameoverActivity.class);
		// player() resets currentRank to 0, so a nonzero value means the ranking reply has been
		// handled on the main thread.
		awaitBackground(() -> ConstVariables.currentRank != 0);
		idle(5000);
		assertEquals("terminated", text(over, R.id.govertv));
		assertEquals("World ranking: 3rd", text(over, R.id.worldrank));

		// started() drains the queue of started intents, so each check sees only what the click
		// just before it started.
		click(over, R.id.scoresBtn);
		started(HighScoresActivity.class);
		click(over, R.id.retryBtn);
		started(QuizActivity.class);
		click(over, R.id.menuBtn);
		started(MainActivity.class);
	}

	@Test
	public void offlineShowsUnknownRanking() {
		// offline() clears the active network info, so no ranking reply can set the rank.
		offline();
		player("player@example.com", "Ann", "20000", "hu");
		GameoverActivity over = open(GameoverActivity.class);
		idle(5000);
		assertEquals("terminated", text(over, R.id.govertv));
		assertEquals("Unknown world ranking", text(over, R.id.worldrank));
	}
}
