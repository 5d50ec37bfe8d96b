package hu.torritec.arnoldquizpro;

import static hu.torritec.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import hu.torritec.arnoldquizpro.bl.ConstVariables;
import hu.torritec.arnoldquizpro.bl.HardQuestions;
import hu.torritec.arnoldquizpro.bl.Loader;
import hu.torritec.arnoldquizpro.bl.Questions;
import hu.torritec.arnoldquizpro.bo.HistoryData;
import hu.torritec.arnoldquizpro.bo.QuestionData;
import hu.torritec.arnoldquizpro.ui.Quiz2Activity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Pro-app helpers for driving its screens against the stand-in server. */
final class ProScreens {

	private ProScreens() {
	}

	/** Answers the shown question of either round right or wrong, then lets the analysis and score count finish. */
	static void answer(Activity quiz, boolean right) {
		boolean hard = quiz instanceof Quiz2Activity;
		String question = text(quiz, hard ? R.id.quest2 : R.id.quest), correct = null;
		for (QuestionData d : hard ? HardQuestions.hardQuest : Questions.quest) {
			if (d.getKerdes().equals(question)) correct = d.getValaszok(3);
		}
		int[] buttons = hard ? new int[] { R.id.answerA2, R.id.answerB2, R.id.answerC2, R.id.answerD2 }
				: new int[] { R.id.answerA, R.id.answerB, R.id.answerC, R.id.answerD };
		for (int id : buttons) {
			if (text(quiz, id).equals(correct) == right) {
				click(quiz, id);
				break;
			}
		}
		idle(7500);
	}

	/** Runs what background tasks hand to the main thread, without moving the clock, until done (at most 10 s). */
	static void awaitBackground(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean()
				&& System.currentTimeMillis() < end; Thread.sleep(10)) {
			ShadowLooper.idleMainLooper();
		}
	}

	/** Waits until a background task hands its result to the main thread, and runs that alone. */
	static void nextFromBackground() throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; shadowOf(Looper.getMainLooper()).isIdle()
				&& System.currentTimeMillis() < end; Thread.sleep(10)) {
		}
		ShadowLooper.idleMainLooper();
	}

	static void player(String mail, String name, String score, String country) {
		ConstVariables.uMail = mail;
		ConstVariables.uName = name;
		ConstVariables.uScore = score;
		ConstVariables.countryCode = country;
		ConstVariables.currentRank = 0;
		Loader.mHistory.clear();
	}

	static void offline() {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	/** The started screen (the last one), checked by class. */
	static Intent started(Class<?> expected) {
		Intent next = null;
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
			next = i;
		}
		assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
		return next;
	}

	/** The downloaded list as "name score country valid" records, in list order. */
	static String history() {
		StringBuilder all = new StringBuilder();
		for (HistoryData d : Loader.mHistory) {
			all.append(d.getName()).append(' ').append(d.getScore()).append(' ').append(d.getCountry())
					.append(' ').append(d.getValid()).append(';');
		}
		return all.toString();
	}

	/** Stores a record of someone else on the stand-in, as a game would. */
	static void store(String query) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://quizhost.example/aset.php?" + query).openConnection();
		assertEquals(200, c.getResponseCode());
	}
}
