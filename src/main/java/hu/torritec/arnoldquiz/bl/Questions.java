/*
 * Builds the quiz's question bank: initQuestions empties the one static list and refills it with
 * Hungarian-language questions about Arnold, each paired with four answer options. Because the
 * list is static, every caller sees the same data. Running initQuestions again replaces the
 * contents instead of appending a second copy.
 */
package hu.torritec.arnoldquiz.bl;

import hu.torritec.arnoldquiz.bo.QuestionData;

import java.util.ArrayList;
import java.util.List;

public class Questions {
	/**
	 * Shared by all instances and readable without one. Entry positions follow the order of the
	 * add calls below, so inserting or moving a call shifts the index of every later question.
	 */
	public static List<QuestionData> quest=new ArrayList<QuestionData>();
	
	
	/**
	 * Must run before the list is read, because the static initializer leaves it empty. It can be
	 * called on any instance and always rewrites the one shared list.
	 */
	public void initQuestions(){
		// Clearing first stops repeated calls from stacking duplicates: every call ends with the
		// same 59 entries, whatever the list held before.
		quest.clear();
	
	// Each QuestionData gets the question text and a String array of options. Every entry in this
	// method passes exactly four, so code reading the options can rely on that count for this
	// bank.
	quest.add(new QuestionData("Mikor született Arnold?",
			new String[] {"1945","1946" ,"1948","1947"}));
	
	quest.add(new QuestionData("Hol született Arnold?",
			new String[] {"Bécs","Los Angeles" ,"Graz","Thal"}));
	
	quest.add(new QuestionData("Melyik volt az elsõ filmje?",
			new String[] {"Conan, a barbár","Conan, a pusztító" ,"Kaktusz Jack","Hercules NY-ban"}));
	
	quest.add(new QuestionData("Hányszoros Mr. Olympia gyõztes Arnold?",
			new String[] {"10","9" ,"8","7"}));
	
	quest.add(new QuestionData("Hol volt kormányzó Arnold?",
			new String[] {"Nevada","Új-Mexikó" ,"Washington","California"}));
	
	quest.add(new QuestionData("Hány gyereke van Arnoldnak?",
			new String[] {"3","4" ,"6","5"}));
	
	quest.add(new QuestionData("Ki rendezte a Hercules NY-ban c. filmet?",
			new String[] {"James Karen","Tanny McDonald" ,"Arnold Stang","Arthur A. Seidelman"}));
	
	quest.add(new QuestionData("Milyen típusú Terminátor volt Arnold a T2-ben?",
			new String[] {"T-600","T-1000" ,"TR-600","T-800"}));
	
	quest.add(new QuestionData("Ki rendezte a Terminator 1-2-t?",
			new String[] {"Andy Vajna","David Fincher" ,"Michael Bay","James Cameron"}));
	
	quest.add(new QuestionData("Mért nem ment el Arnold az apja temetésére?",
			new String[] {"Külföldön forgatott","Kórházban volt" ,"Szült a neje","Edzése volt"}));
	
	quest.add(new QuestionData("Milyen motort vezetett a T2-ben?",
			new String[] {"Indiana","Yamaha" ,"Honda","Harley Davidson"}));
	
	quest.add(new QuestionData("Az Ikrek c. filmben ki volt az ikre?",
			new String[] {"Stallone","Bruce Willis" ,"Eddie Murphy","Danny Devito"}));
	
	quest.add(new QuestionData("Mikor került mozikba a T2?",
			new String[] {"1993","1992" ,"1990","1991"}));
	
	// Numeric answers such as "0" are stored as strings like any other option; nothing here parses
	// them.
	quest.add(new QuestionData("Hány Oscar-díja van Arnoldnak?",
			new String[] {"1","2" ,"3","0"}));
	
	quest.add(new QuestionData("Hogy hívták a barátját a Predatorban?",
			new String[] {"Axl","Will" ,"Phil","Dillon"}));
	
	// This question and the next mention Dillon without introducing him, so they only read
	// naturally after the Predator question about Arnold's friend just above.
	quest.add(new QuestionData("Hogy halt meg Dillon a Predatorban?",
			new String[] {"Leszakadt a keze","Leszakadt a lába" ,"Lefejezték","Átszúrták"}));
	
	quest.add(new QuestionData("Melyik végtagja szakadt le Dillonnak a Predatorban?",
			new String[] {"Bal keze","Jobb lába" ,"Bal lába","Jobb keze"}));
	
	quest.add(new QuestionData("Ki alakította az ellenséges Terminátort a 2. részben?",
			new String[] {"Brad Friedel","John Mason" ,"Confrad Buff","Robert Patrick"}));
	
	quest.add(new QuestionData("Mikorra jövendölték az atomháborút a T2-ben?",
			new String[] {"2014","2021" ,"2033","2029"}));
	
	quest.add(new QuestionData("Mit nem tudott a Terminator?",
			new String[] {"Úszni","Más hangján beszélni" ,"Ugrani","Sírni"}));
	
	quest.add(new QuestionData("Mennyi idõre volt elég energiája a Terminátornak?",
			new String[] {"100 év","90 év" ,"60 év","120 év"}));
	
	quest.add(new QuestionData("Melyik Batmanben játszott Arnold?",
			new String[] {"Batman: Kezdõdik!","Batman visszatér" ,"Mindörökké Batman","Batman és Robin"}));
	
	quest.add(new QuestionData("Mi a híres mondata a Batmanbõl?",
			new String[] {"Let's crush a piano!","I don't cry." ,"Lets kick some ass!","Lets kick some ice!"}));
	
	quest.add(new QuestionData("Mit csinál Arnold a Juniorban?",
			new String[] {"Óvóbácsi lesz","Megkeresi az anyját" ,"Karácsonyra bevásárol","Gyereket szül"}));
	
	quest.add(new QuestionData("Ki rendezte az elsõ Conant?",
		new String[] {"Gerry Lopez","Max von Sydow" ,"Cassandra Gava","John Milius"}));
	
	quest.add(new QuestionData("Melyik filmet forgatta Budapesten Arnold?",
			new String[] {"Terminator 3","Kommando" ,"Vörösz szonja","Vörös zsaru"}));
	
	quest.add(new QuestionData("Vörös zsaruban mit talál egy mûvégtagban?",
			new String[] {"Aranyat","Hamis pénzt" ,"Gyémántot","Kokaint"}));
	
	quest.add(new QuestionData("Ki volt a partnere a Vörös zsaruban?",
			new String[] {"Morgan Freeman","Tom Hanks" ,"Sharone Stone","James Belushi"}));
	
	quest.add(new QuestionData("Kommandó nyitójelenetében mit csinál Arnold?",
			new String[] {"Úszik","Fekvõzik" ,"Felrobbant egy konvojt","Hatalmas fát cipel"}));
	
	quest.add(new QuestionData("Hogy öli meg fõellengségét a Kommandóban?",
			new String[] {"Szakadékba ledobja","Elvágja a torkát" ,"Szétlövi","Kályhacsõvel átszúrja"}));
	
	quest.add(new QuestionData("A True lies c. filmben mivel akar átugrani egy másik épületre?",
			new String[] {"Csuklósbusszal","Autóval" ,"Motorral","Lóval"}));
	
	quest.add(new QuestionData("Ki játszotta a feleségét a True lies-ban?",
			new String[] {"Salma Hayek","Linda Hamilton" ,"Emma Thompson","Jamie Lee Curtis"}));
	
	quest.add(new QuestionData("Hány évig kormányozta Californiát?",
			new String[] {"7","4" ,"6","8"}));
	
	quest.add(new QuestionData("Mért nem lehet az USA elnöke?",
			new String[] {"A pornóbotránya miatt","Túl idõs már hozzá" ,"A zabi gyereke miatt","Mert osztrák"}));
	
	quest.add(new QuestionData("Predatorban ki éli még túl rajta kívûl?",
			new String[] {"Dillon, a barátja","A Predator" ,"A minigunos feka","A helyi lány, Anna"}));
	
	quest.add(new QuestionData("Dillont, azaz Carl Weatherst  melyik filmben láthattuk?",
			new String[] {"Amerikába jöttem","Die Hard 3" ,"Terminator 2","Rocky 1-2-3-4"}));
	
	quest.add(new QuestionData("Az utolsó akcióhõsben kit alakít?",
			new String[] {"Egy sportolót","Egy maffiózót" ,"Egy tûzoltót","Saját magát"}));
	
	quest.add(new QuestionData("Kivel csalta meg a feleségét?",
			new String[] {"A kertészével","Egy orvosnõvel" ,"Egy postáslánnyal","A házvezetõnõvel"}));
	
	quest.add(new QuestionData("Melyik filmért kapott Golden Globe-ot?",
			new String[] {"Ikrek","Junior" ,"Hatodik napon","Maradj éhen!"}));
	
	// The question is negated ("for which film was he not nominated"), so the options are films
	// that the question otherwise links to the award. The next entry uses the same negated form
	// with years.
	quest.add(new QuestionData("Melyik filmjééért nem jelölték Arany Málna díjra?",
			new String[] {"Conan, a barbár","Ítéletnap" ,"Batman és Robin","Junior"}));	

	quest.add(new QuestionData("Melyik évben nem nyert Mr. Olympia címet?",
			new String[] {"1977","1974" ,"1975","1976"}));	
	
	quest.add(new QuestionData("Ki a legjobb magyar barátja?",
			new String[] {"Habony Árpád","Rácz Félix" ,"Hajdú Péter","Andy Vajna"}));
	
	quest.add(new QuestionData("Mi volt Arnold apjának foglalkozása?",
			new String[] {"Személyi edzõ","Vasutas" ,"Postás","Rendõr"}));
	
	quest.add(new QuestionData("Ki elõzte meg Mr Olympia címek számában Arnoldot?",
			new String[] {"Sylvester Stallone","Frank Zane" ,"Franco Columbo","Ronnie Coleman"}));
	
	quest.add(new QuestionData("Kommandó c. filmben kit ment meg?",
			new String[] {"Fiát","Barátját" ,"Feleségét","Lányát"}));
	
	quest.add(new QuestionData("Kommandó c. filmben mit hajít el a plázás jelenetnél?",
			new String[] {"Asztalokat","Bevásárlókocsit" ,"Liftet","Telefonfülkét"}));
	
	quest.add(new QuestionData("Terminator 2-ben mibe rejti a shotgunt a plázában?",
			new String[] {"Kabátja alá","Pult alá rejti el" ,"Bevásárló kocsiba","Rózsák közé"}));
	
	quest.add(new QuestionData("Melyik film mutatja be a készülést a Mr. Olympia versenyre?",
			new String[] {"Pumping muscle","Muscle Heroes" ,"The Fighter","Pumping iron"}));
	
	// The same option text, "Rage against the machine", also appears in the next entry. Options
	// are plain strings per entry and are not linked between questions.
	quest.add(new QuestionData("Melyik zenekar szerezte a T2 zenéjét?",
			new String[] {"Rage against the machine","AC/DC" ,"Billy Idol","Guns 'n Roses"}));
	
	quest.add(new QuestionData("Melyik zenekar szerezte Az utolsó akcióhõs zenéjét?",
			new String[] {"Red Hot Chili Peppers","Iggy Pop" ,"Rage against the machine","AC/DC"}));
	
	quest.add(new QuestionData("Mi a címe Az utolsó akcióhõs zenéjének?",
			new String[] {"Back in Black","Welcome to the Jungle" ,"Speed","Big Gun"}));
	
	quest.add(new QuestionData("Melyik filmben szerepel Stallone és Arnold is?",
			new String[] {"Hull a pelyhes","Ítéletnap" ,"Tango & Cash","Szupercella"}));
	
	// The three rule questions that follow ask about these rules, so they assume this entry has
	// set up the topic.
	quest.add(new QuestionData("Arnoldnak hány fontos szabálya volt?",
			new String[] {"5","4" ,"8","6"}));


	quest.add(new QuestionData("Az Ikrek 2-ben ki lesz a 3. testvér?",
			new String[] {"Denzel Washington","Bruce Willis" ,"Jim Carrey","Eddie Murphy"}));

	quest.add(new QuestionData("Melyik a legfontosabb szabály?",
			new String[] {"3.","4." ,"2.","5."}));

	quest.add(new QuestionData("Az 5. szabály esetén kire hivatkozik példaképként?",
			new String[] {"Mandela","Pelé" ,"Sir Edmond Hillary","Mohamed Ali"}));

	quest.add(new QuestionData("Kikre nem szabad hallgatni Anrold szerint?",
			new String[] {"A poltikusokra","A papokra" ,"A dopping gyártókra","A rosszakarókra"}));
		
	quest.add(new QuestionData("Milyen speciális jármûve van?",
			new String[] {"Mozdony","Boeing 747" ,"Helikopter","Tank"}));
		
	// This question takes for granted the tank offered as an option in the vehicle question just
	// above.
	quest.add(new QuestionData("A tankjával mit zúzott össze?",
			new String[] {"Rocky DVD-ket","Toitoi-t" ,"Másik tankot","Zongorát"}));


	}
}
