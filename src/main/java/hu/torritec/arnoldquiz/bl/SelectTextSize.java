/*
 * Sets the shared ConstVariables font sizes from a width by choosing the first bracket whose upper
 * bound the width fits under. Each branch writes all five fields, so every call fully replaces the
 * previous choice.
 */
package hu.torritec.arnoldquiz.bl;

public class SelectTextSize {
	// Picks the shared text sizes for the given screen dimension
	public void textSizer(double width){
		// Bounds are inclusive and checked in ascending order: width 800 takes the second branch,
		// 801 the third, and anything above 1920 falls to the final else.
		if (width<=650){
			ConstVariables.animstartSize = 14;
			ConstVariables.hscoresHeader = 9;
			ConstVariables.goverText = 17;
			ConstVariables.winText = 17;
			ConstVariables.btnTest=7;	
			} else if (width<=800){
			ConstVariables.animstartSize = 15;
			ConstVariables.hscoresHeader = 10;
			ConstVariables.goverText = 19;
			ConstVariables.winText = 14;	
			ConstVariables.btnTest=7;
			} else if (width<=1000){
			ConstVariables.animstartSize = 16;
			ConstVariables.hscoresHeader = 10;
			ConstVariables.goverText = 19;
			ConstVariables.winText = 14;
			ConstVariables.btnTest=8;
			} else if (width<=1280){
			ConstVariables.animstartSize = 22;
			ConstVariables.hscoresHeader = 12;
			ConstVariables.goverText = 18;
			ConstVariables.winText = 15;
			ConstVariables.btnTest=12;
			} else if (width<=1920){
			ConstVariables.animstartSize = 18;
			ConstVariables.hscoresHeader = 12;
			ConstVariables.goverText = 17;
			ConstVariables.winText = 16;
			ConstVariables.btnTest=12;
			} else {
			ConstVariables.animstartSize = 22;
			ConstVariables.hscoresHeader = 11;
			ConstVariables.goverText = 21;
			ConstVariables.winText = 15;
			ConstVariables.btnTest=12;
			}
	}
}
