package hu.torritec.arnoldquizpro.bl;

/**
 * Shared global state. The five text sizes stay 0 until SelectTextSize.textSizer runs. Loader sets
 * currentRank and reads isHighScore to decide whether to touch the high score screen.
 */
public class ConstVariables {
	
	public static String countryCode;
	public static String uName; //user's name
	public static String uMail; //user's email address
	public static int currentRank; //user's rank
	public static String uScore; //user's score
	
	/**
	 * Pixel width that is passed to SelectTextSize.textSizer to pick the text size set.
	 */
	public static double screenWidht=0;//screen width
	public static boolean isHighScore =false; //highscores are not displayed
	public static boolean isScreen = true;
	public static boolean isIntro = true; //first run, default true
	public static boolean isStartAnim = true; //first run, default true
	public static boolean isQuiz = true;
	public static boolean isGameover = true;
	public static boolean isWin = true;
	public static boolean isVisibleStartAnim = true;
	public static int animstartSize = 0;
	public static int hscoresHeader = 0;
	public static int goverText = 0;
	public static int winText = 0;
	public static int btnTest=0;
}
