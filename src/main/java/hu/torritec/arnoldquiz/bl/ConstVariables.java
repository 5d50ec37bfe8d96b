/*
 * Holds app-wide mutable state in static fields shared across classes: the player's details, the
 * isHighScore flag that Loader checks before touching the high-score screen, and currentRank,
 * which Loader sets after sorting.
 */
package hu.torritec.arnoldquiz.bl;

public class ConstVariables {

	public static String uMail;
	public static String uName;
	public static String uScore;
	public static String countryCode;
	public static int currentRank;
	
	public static double screenWidht = 0;
	public static boolean isHighScore = false;
	public static boolean isScreen = true;
	public static boolean isIntro = true;
	public static boolean isStartAnim = true;
	public static boolean isQuiz = true;
	public static boolean isGameover = true;
	public static boolean isWin = true;
	public static boolean isVisibleStartAnim = true;

	
	public static int animstartSize = 0;
	public static int hscoresHeader = 0;
	public static int goverText = 0;
	public static int winText = 0;
	public static int btnTest = 0;
}
