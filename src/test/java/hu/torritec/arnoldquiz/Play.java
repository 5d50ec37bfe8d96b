package hu.torritec.arnoldquiz;

import static hu.torritec.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import hu.torritec.arnoldquiz.bo.QuestionData;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Free-app test steps: answering a shown question, the next started screen, waiting for sends. */
final class Play {

	static final int[] QUIZ = { R.id.quest, R.id.answerA, R.id.answerB, R.id.answerC, R.id.answerD };
	static final int[] HARD = { R.id.quest2, R.id.answerA2, R.id.answerB2, R.id.answerC2, R.id.answerD2 };

	private Play() {
	}

	/** Clicks the right (index 3) or a wrong answer of the shown question, then lets the analysis finish. */
	static void answer(Activity quiz, int[] ids, List<QuestionData> questions, boolean right) {
		String shown = text(quiz, ids[0]), rightText = null;
		for (QuestionData d : questions) {
			if (d.getKerdes().equals(shown)) rightText = d.getValaszok(3);
		}
		for (int i = 1; i < ids.length; i++) {
			if (text(quiz, ids[i]).equals(rightText) == right) {
				click(quiz, ids[i]);
				break;
			}
		}
		idle(7500);
	}

	/** The screen started next (not built), or null. */
	static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static String nextClass() {
		Intent started = next();
		return started == null ? null : started.getComponent().getClassName();
	}

	/** Runs due main-looper tasks without moving the clock until background work makes it true. */
	static void settle(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			idle(0);
			Thread.sleep(20);
		}
	}
}
