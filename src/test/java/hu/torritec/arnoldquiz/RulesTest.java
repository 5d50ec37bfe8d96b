/*
 * Checks rules that need no screen: the high-score ordering, what Loader keeps when the player has
 * no record or when a record fails to parse, and TypeWriter's pace of one character per delay.
 */
package hu.torritec.arnoldquiz;

import static hu.torritec.Screens.*;
import static hu.torritec.arnoldquiz.Play.*;
import static org.junit.Assert.*;

import hu.torritec.arnoldquiz.bl.ConstVariables;
import hu.torritec.arnoldquiz.bl.Loader;
import hu.torritec.arnoldquiz.bl.TypeWriter;
import hu.torritec.arnoldquiz.bo.HistoryData;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void scoreOrderPutsHighestFirst() {
		List<HistoryData> list = new ArrayList<>();
		// The extreme values Integer.MIN_VALUE and Integer.MAX_VALUE are included so the
		// descending order is checked across the whole int range.
		for (int score : new int[] { 300, 95000, Integer.MIN_VALUE, 42000, Integer.MAX_VALUE }) {
			list.add(new HistoryData("p", score, "hu", "d", 0));
		}
		list.sort(HistoryData.scoreOrder);
		int[] sorted = list.stream().mapToInt(HistoryData::getScore).toArray();
		assertArrayEquals(new int[] { Integer.MAX_VALUE, 95000, 42000, 300, Integer.MIN_VALUE }, sorted);
	}

	@Test
	public void loaderKeepsRankWithoutOwnRecord() throws InterruptedException {
		serverFromDataFile();
		ConstVariables.isHighScore = false;
		// Loader only changes currentRank when it finds a record for the requested mail. Here that
		// mail has none, so the preset 7 must stay.
		ConstVariables.currentRank = 7;
		Loader.mHistory.clear();
		new Loader().execute("http://scores.example/quiz/aget.php?email=nobody@example.com");
		settle(() -> Loader.mHistory.size() == 4);
		assertEquals(4, Loader.mHistory.size());
		assertEquals(7, ConstVariables.currentRank);
	}

	/** A name with a comma breaks its record's fields; the other records show. */
	@Test
	public void loaderSkipsRecordThatDoesNotParse() throws Exception {
		serverFromDataFile();
		// The comma in the sent name breaks that record's fields when they are read back. Loader
		// drops the record and keeps the other 4, which stay in order with the top score first.
		HttpURLConnection send = (HttpURLConnection) new URL(
				"http://scores.example/quiz/aset.php?email=j@example.com&score=5000&name=Connor,%20John").openConnection();
		assertEquals(200, send.getResponseCode());
		Loader.mHistory.clear();
		new Loader().execute("http://scores.example/quiz/aget.php?email=j@example.com");
		settle(() -> Loader.mHistory.size() == 4);
		assertEquals("Sarah", Loader.mHistory.get(0).getName());
		assertEquals(4, Loader.mHistory.size());
	}

	@Test
	public void typeWriterTypesOneCharacterPerDelay() {
		TypeWriter writer = new TypeWriter(RuntimeEnvironment.getApplication());
		// The 100 ms delay matches each idle step below, so each step should add at most one
		// character.
		writer.setCharacterDelay(100);
		writer.animateText("T-800");
		List<Integer> lengths = new ArrayList<>();
		for (int i = 0; i < 8; i++) {
			idle(100);
			String shown = writer.getText().toString();
			assertTrue(shown, "T-800".startsWith(shown));
			lengths.add(shown.length());
		}
		// one more character per delay (the first tick may show none), then the whole text stays
		int first = lengths.get(0);
		assertTrue(first <= 1);
		for (int i = 0; i < 8; i++) {
			// Lengths grow by one per step, up to the 5 characters of "T-800". For example, if the
			// first step shows 1, the lengths are 1, 2, 3, 4, 5, 5, 5, 5; if it shows 0, the 5 is
			// reached at the sixth step.
			assertEquals(lengths.toString(), Math.min(5, first + i), (int) lengths.get(i));
		}
	}
}
