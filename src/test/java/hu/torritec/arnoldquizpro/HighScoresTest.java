/*
 * Tests the pro high-score screen and its Loader task. openLoaded opens the screen and runs
 * main-thread work until the list has an adapter. rows() turns every row into text and marks the
 * cells drawn in the highlight colour. The tests cover the sorted list with the player's row and
 * rank, a refresh after another record is stored, the offline notice, a record that fails to
 * parse, and a failed download that leaves the shown list as it was.
 */
package hu.torritec.arnoldquizpro;

import static hu.torritec.Screens.*;
import static hu.torritec.arnoldquizpro.ProScreens.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import hu.torritec.arnoldquizpro.bl.ConstVariables;
import hu.torritec.arnoldquizpro.bl.Loader;
import hu.torritec.arnoldquizpro.ui.HighScoresActivity;
import hu.torritec.arnoldquizpro.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pro: the high-score list and its Loader. */
@RunWith(RobolectricTestRunner.class)
public class HighScoresTest {

	/**
	 * Set by openLoaded and read by rows().
	 */
	ListView list;

	@Before
	public void server() {
		serverFromDataFile();
		// player() also sets the rank to 0 and empties Loader.mHistory, so the list shows only
		// what is downloaded.
		player("player@example.com", "Ann", "0", "gb");
	}

	HighScoresActivity openLoaded() throws Exception {
		HighScoresActivity screen = open(HighScoresActivity.class);
		list = screen.findViewById(R.id.histList);
		// awaitBackground runs main-looper tasks without moving the clock, for at most 10 s, so
		// the Loader's result can reach the list.
		awaitBackground(() -> list.getAdapter() != null);
		return screen;
	}

	/** The shown rows as "rank name score country", own rows marked with *. */
	String rows() {
		StringBuilder all = new StringBuilder();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built anew with a null convertView, so it shows the adapter's current
			// data.
			View row = adapter.getView(i, null, list);
			for (int id : new int[] { R.id.rankLv, R.id.nameLv, R.id.scoreLv, R.id.countryLv }) {
				TextView cell = row.findViewById(id);
				int colour = cell.getCurrentTextColor();
				// Any colour other than white or the yellow highlight fails the test; a yellow
				// cell gets a * after its text, e.g. "2* Ann* 50000* gb* ".
				assertTrue(colour == Color.WHITE || colour == Color.rgb(245, 230, 40));
				all.append(cell.getText()).append(colour == Color.WHITE ? " " : "* ");
			}
			all.append("| ");
		}
		return all.toString();
	}

	@Test
	public void showsSortedListWithOwnRowsAndRefreshes() throws Exception {
		store("name=Ann&score=50000&country=gb&email=player%40example.com");
		HighScoresActivity screen = openLoaded();
		assertEquals("1 Sarah 95000 us | 2* Ann* 50000* gb* | 3 Kyle 42000 gb | 4 Miles 12000 de | "
				+ "5 Dyson 300 hu | ", rows());
		// Ann's 50000 is second of five, behind Sarah's 95000.
		assertEquals(2, ConstVariables.currentRank);

		// Zed's 60000 falls between Sarah and Ann, so after the refresh Ann drops to third;
		// waiting for six rows shows the new download has arrived.
		store("name=Zed&score=60000&country=fi&email=zed%40example.com");
		click(screen, R.id.refresh);
		awaitBackground(() -> list.getAdapter().getCount() == 6);
		// Only the start is compared; the message argument prints all the rows if it fails.
		assertTrue(rows(), rows().startsWith("1 Sarah 95000 us | 2 Zed 60000 fi | 3* Ann* 50000* gb* | "));
		assertEquals(3, ConstVariables.currentRank);

		click(screen, R.id.backBtn);
		started(MainActivity.class);
	}

	@Test
	public void offlineShowsNoNetworkText() {
		offline();
		HighScoresActivity screen = open(HighScoresActivity.class);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.nonetwork).getVisibility());
	}

	/** A name with a comma breaks its record's fields; the other records show. */
	@Test
	public void recordThatDoesNotParseIsSkipped() throws Exception {
		// %2C is an escaped comma, so the stored name is "Connor, John"; the four other records
		// close up to ranks 1 to 4.
		store("name=Connor%2C%20John&score=5000&country=us&email=j%40example.com");
		openLoaded();
		assertEquals("1 Sarah 95000 us | 2 Kyle 42000 gb | 3 Miles 12000 de | 4 Dyson 300 hu | ", rows());
	}

	@Test
	public void failedDownloadKeepsShownList() throws Exception {
		openLoaded();
		String shown = rows();
		// A separate Loader fetching a page that is not a score list; after it finishes, the rows
		// must match the earlier text exactly.
		Loader failed = new Loader();
		failed.execute("http://quizhost.example/missing.php");
		awaitBackground(() -> failed.getStatus() == AsyncTask.Status.FINISHED);
		assertEquals(AsyncTask.Status.FINISHED, failed.getStatus());
		assertEquals(shown, rows());
	}
}
