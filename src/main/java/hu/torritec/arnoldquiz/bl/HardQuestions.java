/*
 * Builds the hard question set. initQuestions2 empties the shared static hardQuest list and adds
 * ten questions, each a text with four answer options. QuestionSelect.HardQuestionOderind calls it
 * and then sizes its shuffled order array from this list, so adding or removing a question here
 * changes how many indexes that array holds.
 */
package hu.torritec.arnoldquiz.bl;

import hu.torritec.arnoldquiz.bo.QuestionData;

import java.util.ArrayList;
import java.util.List;

public class HardQuestions {

	/**
	 * The list is static, so every instance shares it, and only initQuestions2 fills it.
	 */
	public static List<QuestionData> hardQuest = new ArrayList<>();
	
	public void initQuestions2(){
		// Clearing first keeps the list at exactly ten entries, however many times this runs,
		// instead of piling up duplicates.
		hardQuest.clear();
		
		hardQuest.add(new QuestionData(
				"Hány Sarah Connort akart likvidálni a T1-ben?", new String[] { "4", "1", "2",
						"3" }));
		
		hardQuest.add(new QuestionData(
				"Mi alapján tudta meg Sarah Connor címét a T1-ben?", new String[] {
						"Rendõrségi adatbázis", "Memóriájában volt", "Tudakozó",
						"Telefonkönyv" }));
		
		hardQuest.add(new QuestionData(
				"Mikor készült a Kaktusz Jack?", new String[] {
						"1980", "1975", "1982",
						"1979" }));
		
		hardQuest.add(new QuestionData(
				"Ki rendezte a Kaktusz Jack-et?", new String[] {
						"Robert G. Kane",
						"Ann-Margret", "Paul Lynde ", "Hal Needham" }));
		
		hardQuest.add(new QuestionData(
				"Hogy hívták John Connor apját?", new String[] { "Steve Mason",
						"Joe Silverman", "Jack Connor", "Kyle Reese" }));
		
		hardQuest.add(new QuestionData(
				"2015-ben mikor tartott elõadást Budapesten?", new String[] {
						"Február 10-én", "Február 14-én", "Február 16-án",
						"Február 12-én" }));
		
		hardQuest.add(new QuestionData(
				"Alábbiak közül ki volt a magyar hangja?", new String[] {
						"Epres Attila", "Széles András", "Kálid Artúr",
						"Gáti Oszkár" }));
		
		hardQuest.add(new QuestionData(
				"A hatodik napon c. filmben milyen jármûvekkel foglalkozik?",
				new String[] { "Buszok", "Motorok", "Kamionok",
						"Helikopterek" }));
		
		hardQuest.add(new QuestionData(
				"Terminator Genesis-ben ki alakítja Sarah Connort?",
				new String[] { "Sarah Wynter", "Kristanna Loken",
						"Linda Hamilton", "Emilia Clarke" }));
		
		hardQuest.add(new QuestionData(
				"Ovizsaruban, hogy hívták Arnold karakterét?", new String[] {
						"Nick Stahl", "Jack Swanson", "Paul Kane",
						"John Kimble" }));
	}
}
