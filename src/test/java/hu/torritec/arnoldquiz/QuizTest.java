package hu.torritec.arnoldquiz;

import static hu.torritec.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;

import hu.torritec.arnoldquiz.bl.Questions;
import hu.torritec.arnoldquiz.bo.QuestionData;
import hu.torritec.arnoldquiz.ui.QuizActivity;
import hu.torritec.arnoldquiz.ui.WinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	static final int[] BUTTONS = { R.id.answerA, R.id.answerB, R.id.answerC, R.id.answerD };

	@Before
	public void server() {
		serverFromDataFile();
	}

	static void answer(Activity quiz, boolean right) {
		String question = text(quiz, R.id.quest);
		QuestionData data = null;
		for (QuestionData d : Questions.quest) {
			if (d.getKerdes().equals(question)) data = d;
		}
		for (int id : BUTTONS) {
			if (text(quiz, id).equals(data.getValaszok(3)) == right) {
				click(quiz, id);
				break;
			}
		}
		idle(7500);
	}

	@Test
	public void tenRightAnswersWin() {
		QuizActivity quiz = open(QuizActivity.class);
		for (int i = 0; i < 10; i++) {
			answer(quiz, true);
			System.out.println(i + " " + text(quiz, R.id.point) + " nonet=" + quiz.findViewById(R.id.nonetw).getVisibility());
		}
		WinActivity win = opened(WinActivity.class);
		System.out.println(text(win, R.id.worldrank2));
	}
}
