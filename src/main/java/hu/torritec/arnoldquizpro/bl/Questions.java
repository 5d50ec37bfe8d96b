/*
 * Holds the standard question set in a static list that initQuestions empties and refills with 58
 * entries, each a prompt plus four answer strings. QuestionSelect.QuestionOderind calls it and
 * then sizes qOrder from the list, so an entry's position here is the index that qOrder refers to.
 */
package hu.torritec.arnoldquizpro.bl;

import hu.torritec.arnoldquizpro.bo.QuestionData;

import java.util.ArrayList;
import java.util.List;

public class Questions {

	/**
	 * Static, so all Questions instances share one list and its contents stay in place between
	 * calls.
	 */
	public static List<QuestionData> quest = new ArrayList<QuestionData>();
	
	/**
	 * Runs every time a standard order is built, so the list is rebuilt from scratch each time
	 * rather than kept from app start.
	 */
	public void initQuestions(){
		
		//1st LEVEL
		quest.clear();
		// Every entry here passes exactly four answer strings, which matches the four indexes that
		// QuestionSelect.ansOrder shuffles; keep that count when adding or editing entries.
		quest.add(new QuestionData("When was Arnold born?",new String[]{"1945","1946","1948","1947"}));
		quest.add(new QuestionData("Where was Arnold born?",new String[]{"Vienna","Los Angeles","Graz","Thal"}));
		quest.add(new QuestionData("What is the title of his first movie?",new String[]{"Conan, the Barbarian","Conan, the Destroyer","Cactus Jack","Hercules in NY"}));
		quest.add(new QuestionData("How many times has Arnold won the Mr Olympia competition?",new String[]{"10","9","8","7"}));
		quest.add(new QuestionData("Where did he fill the mandates as a governor?",new String[]{"Nevada","New-Mexico","Washington","California"}));
		quest.add(new QuestionData("How many kids does Arnold have?",new String[]{"3","4","6","5"}));
		quest.add(new QuestionData("Who was the director of 'Hercules in NY'?",new String[]{"James Karen","Tanny McDonald","Arnold Stang","Arthur A. Seidelman"}));
		quest.add(new QuestionData("What type of Terminator was Arnold in 'T2'?",new String[]{"T-600","T-1000","TR-600","T-800"}));
		quest.add(new QuestionData("Who was the director of Terminator 1 and 2",new String[]{"Andy Vajna","David Fincher","Michael Bay","James Cameron"}));
		quest.add(new QuestionData("Why did he miss his father's funeral?",new String[]{"He had an accident","He was ill","His plane was cancelled","He had training"}));
		quest.add(new QuestionData("What kind of motorcycle did he ride in 'T2'?",new String[]{"Indiana","Yamaha","Honda","Harley Davidson"}));
		quest.add(new QuestionData("Who was his twin in the movie 'Twins'?",new String[]{"Stallone","Bruce Willis","Eddie Murphy","Danny Devito"}));
		quest.add(new QuestionData("When was the 'Terminator 2' made?",new String[]{"1993","1992","1990","1991"}));
		quest.add(new QuestionData("How many Oscars has Arnold won?",new String[]{"1","2","3","0"}));
		quest.add(new QuestionData("What was his friend's name in 'Predator'?",new String[]{"Axl","Will","Phil","Dillon"}));
		quest.add(new QuestionData("How did Dillon die in 'Predator'?",new String[]{"His hands were torn","His neck was cutted","He drowned","He was pierced through"}));
		quest.add(new QuestionData("Which limb was torn away from Dillon's body?",new String[]{"His left hand","His right leg","His left leg","His right hand"}));
		quest.add(new QuestionData("Who was the evil Terminator in 'T2'?",new String[]{"Brad Friedel","John Mason","Confrad Buff","Robert Patrick"}));
		quest.add(new QuestionData("When was the nuclear war prognosticated in 'T2'?",new String[]{"2014","2021","2033","2029"}));
		quest.add(new QuestionData("What couldn't the Terminator do?",new String[]{"Swimming","Speaking on another voice","Jumping","Crying"}));
		quest.add(new QuestionData("For how many years does the Terminator have power?",new String[]{"For 100 years","For 90 years","For 60 years","For 120 years"}));
		quest.add(new QuestionData("In which 'Batman' movie does he play?",new String[]{"Batman: Begins!","Batman returns","Batman forever","Batman and Robin"}));
		quest.add(new QuestionData("What is his famous sentence from 'Batman'?",new String[]{"Let's crush a piano!","I don't cry.","Let's kick some ass!","Let's kick some ice!"}));
		quest.add(new QuestionData("What does he do in Junior?",new String[]{"Becomes a teacher","Finds his mother","Shops for Christmas","Gives birth to a baby"}));
		quest.add(new QuestionData("Who was the director of the first 'Conan'?",new String[]{"Gerry Lopez","Max von Sydow","Cassandra Gava","John Milius"}));
		// The answer strings are passed as written, and their shown order is set by the shuffled
		// ansOrder rather than by their position in this array.
		quest.add(new QuestionData("Which movie was shot in Budapest?",new String[]{"Terminator 3","Commando","Red Sonja","Red heat"}));
		quest.add(new QuestionData("What does he find in an artificial leg, in 'Red Heat'?",new String[]{"Gold","Money","Diamonds","Cocaine"}));
		quest.add(new QuestionData("Who was his partner in 'Red heat'?",new String[]{"Morgan Freeman","Tom Hanks","Sharone Stone","James Belushi"}));
		quest.add(new QuestionData("What was he doing in the opening scene of 'Commando'?",new String[]{"Swimming","Makes some push-ups","Destroying a car","Carrying a trunk"}));
		quest.add(new QuestionData("How did he kill the evil boss in 'Commando'?",new String[]{"Dropped him in a ravine","Cut his throat","With a headshot","Pierced through with a pipe"}));
		quest.add(new QuestionData("What does he want to use to overjump an anohter building in 'True Lies'?",new String[]{"A bus","A car","A motorcylce","A horse"}));
		quest.add(new QuestionData("Who was his wife in 'True lies'?",new String[]{"Salma Hayek","Linda Hamilton","Emma Thompson","Jamie Lee Curtis"}));
		quest.add(new QuestionData("For how many years was he the governor of California?",new String[]{"7","4","6","8"}));
		quest.add(new QuestionData("Why couldn't he be the president of the US?",new String[]{"He has porno movies","He is too old","He cheated on his wife","He is austrian"}));
		quest.add(new QuestionData("Who was the other person who survived in 'Predator'?",new String[]{"Dillon, his friend","The Predator","Black guy with minigun","Locale girl, Anna"}));
		quest.add(new QuestionData("In which other movie does Carl Weathers (namely Dillon) play?",new String[]{"Escape plan","Die Hard 3","Terminator 2","Rocky 1-2-3-4"}));
		quest.add(new QuestionData("Who does he play in Last Action Movie?",new String[]{"A doctor","A personal trainer","A fireman","Himself"}));
		quest.add(new QuestionData("With whom did he cheat on his wife?",new String[]{"With his secretary","With his doctor","With an actress","With the housekeeper lady"}));
		quest.add(new QuestionData("For which movie did he won Golden Globe award?",new String[]{"Twins","Junior","The 6th Day","Stay hungry!"}));
		quest.add(new QuestionData("For which movie didn't he win  Golden Raspberry Award?",new String[]{"Conan, the Barbarian","End of days","Batman and Robin","Junior"}));
		quest.add(new QuestionData("In which year didn't he win the 'Mr Olympia' title?",new String[]{"1977","1974","1975","1976"}));
		quest.add(new QuestionData("What was the job of Arnold's father?",new String[]{"Personal trainer","Doctor","Postman","Policeman"}));
		quest.add(new QuestionData("Who has more Mr Olympia title than Arnold?",new String[]{"Sylvester Stallone","Frank Zane","Franco Columbo","Ronnie Coleman"}));
		quest.add(new QuestionData("Who did Arnold save in Commando?",new String[]{"His son","His friend","His wife","His daughter"}));
		quest.add(new QuestionData("What did Arnold throw away in Commando's plaza scene?",new String[]{"Some tables","A shopping cart","Chairs","A telephone-box"}));
		quest.add(new QuestionData("Where did he hide his shotgun in T2's plaza scene?",new String[]{"Under his coat","Nowhere","Into a shopping cart","Between roses"}));
		quest.add(new QuestionData("Which movie presents Arnold's training to the 'Mr Olympia' competition?",new String[]{"Pumping muscle","Muscle Heroes","The Fighter","Pumping iron"}));
		quest.add(new QuestionData("Which band was the artist of Terminator 2 movie's theme song?",new String[]{"Rage against the machine","AC/DC","Billy Idol","Guns 'n Roses"}));
		quest.add(new QuestionData("Which band was the artist of Last Action Hero's theme song?",new String[]{"Red Hot Chili Peppers","Iggy Pop","Rage against the machine","AC/DC"}));
		quest.add(new QuestionData("What is the title of Last Action Hero's theme song?",new String[]{"Back in Black","Welcome to the Jungle","Speed","Big Gun"}));
		quest.add(new QuestionData("In which movie was Stallone his partner?",new String[]{"Jingle All the Way","End of days","Tango & Cash","Escape plan"}));
		quest.add(new QuestionData("How many important rules does Arnold have?",new String[]{"5","4","8","6"}));
		quest.add(new QuestionData("Who will play the third brother in Twins2?",new String[]{"Denzel Washington","Bruce Willis","Jim Carrey","Eddie Murphy"}));
		quest.add(new QuestionData("What is the most important one of Arnold's rule?",new String[]{"3.","4.","2.","5."}));
		quest.add(new QuestionData("Who did he mention in the 5th rule as a role model?",new String[]{"Mandela","Churchill","Sir Edmond Hillary","Muhammad Ali"}));
		quest.add(new QuestionData("Arnold doesn't listen to the..",new String[]{"To the politicians","To the priests","To the bodybuilders","To the naysayers"}));
		quest.add(new QuestionData("What kind of special vechicle does he have?",new String[]{"Locomotive","Boeing 777","Helicopter","Tank"}));
		// The list ends here. Adding or removing entries needs no change elsewhere in the ordering
		// code, because qOrder is sized from quest.size() after this method runs.
		quest.add(new QuestionData("What did he crushed with his tank?",new String[]{"Some Rocky DVDs","Mobile Toilet","Another tank","Piano"}));
	
	
		
	}
	
}
