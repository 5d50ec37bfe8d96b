/*
 * Checks the high-scores screen. The list loads from the server in rank order, and rows whose
 * records belong to the player's mail show in yellow. The world rank stored in ConstVariables is
 * the rank of the player's best row. Refresh loads the list again, Back opens the menu, and
 * offline play shows a no-network text with no list.
 */
package hu.torritec.arnoldquiz;

import static hu.torritec.Screens.*;
import static hu.torritec.arnoldquiz.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import hu.torritec.arnoldquiz.bl.ConstVariables;
import hu.torritec.arnoldquiz.ui.HighScoresActivity;
import hu.torritec.arnoldquiz.ui.MainActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighScoresTest {

	static final String[] ROW = { "rank", "name", "score" };

	@Before
	public void player() {
		serverFromDataFile();
		ConstVariables.uMail = "kyle@example.com";
	}

	/** Shown rows as "rank name score", each ending in " own" when yellow; other rows must be white. */
	static String rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			TextView rank = row.findViewById(R.id.rankLv);
			int colour = rank.getCurrentTextColor();
			for (int id : new int[] { R.id.nameLv, R.id.scoreLv, R.id.countryLv }) {
				assertEquals(colour, ((TextView) row.findViewById(id)).getCurrentTextColor());
			}
			shown.append(rank.getText()).append(' ').append(((TextView) row.findViewById(R.id.nameLv)).getText())
					.append(' ').append(((TextView) row.findViewById(R.id.scoreLv)).getText());
			if (colour == Color.rgb(245, 230, 40)) shown.append(" own");
			else assertEquals(Color.WHITE, colour);
			shown.append('\n');
		}
		return shown.toString();
	}

	@Test
	public void listShowsRanksOwnRowsYellowAndRefreshReloads() throws IOException {
		HighScoresActivity scores = open(HighScoresActivity.class);
		// The list gets an adapter only once the background load finishes, so the test waits for
		// that.
		idleUntil(() -> HighScoresActivity.historyLv.getAdapter() != null);
		assertEquals("1 Sarah 95000\n2 Kyle 42000 own\n3 Miles 12000\n4 Dyson 300\n",
				rows(HighScoresActivity.historyLv));
		// The player's only record is in row 2, so the stored rank is 2.
		assertEquals(2, ConstVariables.currentRank);
		// A score of 99000 is sent directly over HTTP under the same mail, outside the app. It
		// becomes the new top entry.
		HttpURLConnection send = (HttpURLConnection) new URL(
				"http://scores.example/quiz/aset.php?email=kyle@example.com&score=99000&name=Kyle").openConnection();
		assertEquals(200, send.getResponseCode());
		ListAdapter before = HighScoresActivity.historyLv.getAdapter();
		click(scores, R.id.refresh);
		// Refresh installs a new adapter. Waiting for the adapter object to change tells a
		// finished reload apart from the old list.
		idleUntil(() -> HighScoresActivity.historyLv.getAdapter() != before);
		assertEquals("1 Kyle 99000 own\n2 Sarah 95000\n3 Kyle 42000 own\n4 Miles 12000\n5 Dyson 300\n",
				rows(HighScoresActivity.historyLv));
		// Both of the player's rows are now yellow. The stored rank becomes 1, the higher of the
		// two.
		assertEquals(1, ConstVariables.currentRank);
		click(scores, R.id.backBtn);
		opened(MainActivity.class);
	}

	@Test
	public void offlineShowsNoNetworkText() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		HighScoresActivity scores = open(HighScoresActivity.class);
		idle(1000);
		assertEquals(View.VISIBLE, scores.findViewById(R.id.nonetwork).getVisibility());
		// When offline, no adapter is ever set.
		assertNull(HighScoresActivity.historyLv.getAdapter());
	}
}
