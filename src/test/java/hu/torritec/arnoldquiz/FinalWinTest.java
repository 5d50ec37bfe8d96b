/*
 * Checks the final win screen. After a 400000 score is sent to the score server, the screen shows
 * that score and a first-place world ranking. The reward button fires a VIEW intent with a web
 * link, and the main-menu button opens MainActivity.
 */
package hu.torritec.arnoldquiz;

import static hu.torritec.Screens.*;
import static hu.torritec.arnoldquiz.Play.*;
import static org.junit.Assert.*;

import android.content.Intent;

import hu.torritec.arnoldquiz.bl.ConstVariables;
import hu.torritec.arnoldquiz.ui.MainActivity;
import hu.torritec.arnoldquiz.ui.Win2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinalWinTest {

	@Test
	public void sendsScoreShowsRankingAndLinks() throws InterruptedException {
		serverFromDataFile();
		ConstVariables.uScore = "400000";
		ConstVariables.uName = "John";
		ConstVariables.uMail = "john@example.com";
		ConstVariables.currentRank = 0;
		Win2Activity win = open(Win2Activity.class);
		// currentRank is reset to 0 beforehand, so it leaving 0 shows that the background send and
		// ranking load have finished.
		settle(() -> ConstVariables.currentRank != 0);
		// Four seconds of main-looper time let the screen's animations and delayed text updates
		// complete before the texts are read.
		idle(4000);
		assertEquals("Score: 400000", text(win, R.id.scoreend));
		assertEquals("World ranking: 1st", text(win, R.id.finalrank));
		click(win, R.id.getreward);
		Intent video = next();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertTrue(video.getData().getScheme().startsWith("http"));
		click(win, R.id.gotomainEnd);
		opened(MainActivity.class);
	}
}
