/*
 * Holds the extra question set in a static list that initQuestions2 empties and refills with eight
 * entries. QuestionSelect.HardQuestionOderind calls it first and then sizes its shuffled order
 * array from the list's size, so the list must be filled before that array is made.
 */
package hu.torritec.arnoldquizpro.bl;

import hu.torritec.arnoldquizpro.bo.QuestionData;

import java.util.ArrayList;
import java.util.List;

public class HardQuestions {

	/**
	 * Static, so every HardQuestions instance shares one list; making a new instance does not
	 * reset it, only initQuestions2 does.
	 */
	public static List<QuestionData> hardQuest = new ArrayList<QuestionData>();
	
	public void initQuestions2(){
		
		// Clearing first keeps the size at eight on repeated calls instead of growing by eight
		// each time, so the shuffled indexes always match the list.
		hardQuest.clear();
		// Each entry pairs a prompt with four answer strings, the same count as the four slots in
		// QuestionSelect.ansOrder.
		hardQuest.add(new QuestionData("How many Sarah Connors does he want to kill in T1?",new String[]{"4","1","2","3"}));
		hardQuest.add(new QuestionData("How does he find Sarah Connor's address in T1?",new String[]{"From the Police Database","It was in his memory","From the Internet","From a phonebook"}));
		hardQuest.add(new QuestionData("When was the Cactus Jack made?",new String[]{"1980","1975","1982","1979"}));
		hardQuest.add(new QuestionData("Who was the director of Cactus Jack?",new String[]{"Robert G. Kane","Ann-Margret","Paul Lynde ","Hal Needham"}));
		hardQuest.add(new QuestionData("What was the name of John Connor's father?",new String[]{"Steve Mason","Joe Silverman","Jack Connor","Kyle Reese"}));
		hardQuest.add(new QuestionData("What kind of vehicles does he have in The 6th Day?",new String[]{"Buses","Motorcycles","Trucks","Helicopters"}));
		hardQuest.add(new QuestionData("Who will play Sarah Connor in Terminator Genisys?",new String[]{"Sarah Wynter","Kristanna Loken","Linda Hamilton","Emilia Clarke"}));
		hardQuest.add(new QuestionData("What was the name of his character in Kindergarten Cop?",new String[]{"Nick Stahl","Jack Swanson","Paul Kane","John Kimble"}));	
		
	}
	
}
