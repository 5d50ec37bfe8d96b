/*
 * Maps a screen width to five text-size values and writes them into ConstVariables' static fields,
 * where the screens read them. Until textSizer runs, those fields keep their initial value of 0.
 */
package hu.torritec.arnoldquizpro.bl;

public class SelectTextSize {
	
	//Dynamic text size settings by screen pixel width
	public void textSizer (double screenWidht){
		
		// The bands are inclusive upper bounds tested in ascending order, and the first match
		// wins. For example, 720 fails <=650 and passes <=800, giving animstartSize 13.
		if (screenWidht<=650){
			ConstVariables.animstartSize = 12;
			ConstVariables.hscoresHeader = 9;
			ConstVariables.goverText = 17;
			ConstVariables.winText = 17;
			ConstVariables.btnTest = 7;
			} 
	
		else if (screenWidht<=800){
			ConstVariables.animstartSize = 13;
			ConstVariables.hscoresHeader = 10;
			ConstVariables.goverText = 19;
			ConstVariables.winText = 14;
			ConstVariables.btnTest = 7;
		}
		else if (screenWidht<=1000){
			ConstVariables.animstartSize = 16;
			ConstVariables.hscoresHeader = 10;
			ConstVariables.goverText = 19;
			ConstVariables.winText = 14;
			ConstVariables.btnTest = 8;
		}
		else if (screenWidht<=1280){
			ConstVariables.animstartSize = 22;
			ConstVariables.hscoresHeader = 12;
			ConstVariables.goverText = 18;
			ConstVariables.winText = 15;
			ConstVariables.btnTest = 12;
		}
		else if (screenWidht<=1920){
			// The sizes do not rise steadily with width; for example, animstartSize is 22 up to
			// 1280 but 18 up to 1920.
			ConstVariables.animstartSize = 18;
			ConstVariables.hscoresHeader = 12;
			ConstVariables.goverText = 17;
			ConstVariables.winText = 16;
			ConstVariables.btnTest = 12;
		}
		else{
			// Any width above 1920 lands here.
			ConstVariables.animstartSize = 22;
			ConstVariables.hscoresHeader = 11;
			ConstVariables.goverText = 21;
			ConstVariables.winText = 15;
			ConstVariables.btnTest = 12;
		}
		
	}
	
}
