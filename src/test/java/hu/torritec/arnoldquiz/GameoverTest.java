/*
 * Checks the game-over screen: the lost game's score is sent and the resulting world ranking is
 * shown; the menu, scores and retry buttons each open their screen; a repeated visit sends again;
 * and offline play shows an unknown ranking. The setup marks the game as over and gives the player
 * a mail address containing "+", which must arrive encoded.
 */
package hu.torritec.arnoldquiz;

import static hu.torritec.Screens.*;
import static hu.torritec.arnoldquiz.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import hu.torritec.arnoldquiz.bl.ConstVariables;
import hu.torritec.arnoldquiz.bl.Loader;
import hu.torritec.arnoldquiz.bl.Questions;
import hu.torritec.arnoldquiz.ui.GameoverActivity;
import hu.torritec.arnoldquiz.ui.HighScoresActivity;
import hu.torritec.arnoldquiz.ui.MainActivity;
import hu.torritec.arnoldquiz.ui.QuizActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameoverTest {

	@Before
	public void player() {
		serverFromDataFile();
		ConstVariables.isGameover = true;
		ConstVariables.currentRank = 0;
		ConstVariables.uName = "Kate B";
		ConstVariables.uMail = "t+800@example.com"; // a "+" must reach the server encoded
	}

	/** The ranking shown is the one after the lost game's score was sent. */
	@Test
	public void lostGameSendsScoreAndShowsItsRanking() throws InterruptedException {
		QuizActivity quiz = open(QuizActivity.class);
		// Two right answers and then a wrong one end the game. The score left in uScore must fall
		// between 12000 and 42000.
		answer(quiz, QUIZ, Questions.quest, true);
		answer(quiz, QUIZ, Questions.quest, true);
		answer(quiz, QUIZ, Questions.quest, false);
		int score = Integer.parseInt(ConstVariables.uScore);
		assertTrue("score " + score, score > 12000 && score < 42000);
		GameoverActivity over = opened(GameoverActivity.class);
		settle(() -> ConstVariables.currentRank != 0);
		idle(5000);
		assertEquals("terminated", text(over, R.id.govertv));
		// Among the records loaded from the data file, the score just sent ranks third.
		assertEquals("World ranking: 3rd", text(over, R.id.worldrank));
		click(over, R.id.menuBtn);
		assertEquals(MainActivity.class.getName(), nextClass());
		click(over, R.id.scoresBtn);
		assertEquals(HighScoresActivity.class.getName(), nextClass());
		click(over, R.id.retryBtn);
		opened(QuizActivity.class);
	}

	@Test
	public void gameOverAfterBackSendsAgain() {
		ConstVariables.uScore = "20000";
		// Each opening of the game-over screen sends the score once. The data file's 4 records
		// plus 2 sends give the 6 records that are expected.
		open(GameoverActivity.class).onBackPressed();
		open(GameoverActivity.class);
		assertEquals(6, Loader.mHistory.size());
	}

	@Test
	public void offlineRankingIsUnknown() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the connectivity check reports offline. No send takes place, and
		// the ranking text falls back to unknown.
		shadowOf(cm).setActiveNetworkInfo(null);
		ConstVariables.uScore = "20000";
		GameoverActivity over = open(GameoverActivity.class);
		idle(5000);
		assertEquals("Unknown world ranking", text(over, R.id.worldrank));
	}
}
