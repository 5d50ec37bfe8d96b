/*
 * Drives the free app's launcher under Robolectric: with the intro flag set, it opens
 * IntroActivity, advances the clock past the animation and reads the five main-menu labels, then
 * checks that a second launch also lands on the menu.
 */
package hu.torritec.arnoldquiz;

import static hu.torritec.Screens.*;
import static org.junit.Assert.assertEquals;

import hu.torritec.arnoldquiz.bl.ConstVariables;
import hu.torritec.arnoldquiz.ui.IntroActivity;
import hu.torritec.arnoldquiz.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher plays its title animation once per run, then opens the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void introOpensMenu() {
		serverFromDataFile();
		// Set here because it is static state that an earlier test in the same JVM may have
		// changed.
		ConstVariables.isIntro = true;
		open(IntroActivity.class);
		// 5100 ms of clock is enough for the animation to end and MainActivity to start.
		idle(5100);
		MainActivity menu = opened(MainActivity.class);
		String shown = menuText(menu);
		System.out.println("Free main menu: " + shown);
		assertEquals("Player | Start | High scores | Suggest a question | Quit", shown);

		open(IntroActivity.class);
		opened(MainActivity.class);
	}

	/**
	 * R.id.music holds the "Suggest a question" label, as the assertion above shows.
	 */
	static String menuText(MainActivity menu) {
		return text(menu, R.id.uname) + " | " + text(menu, R.id.start) + " | "
				+ text(menu, R.id.scores) + " | " + text(menu, R.id.music) + " | "
				+ text(menu, R.id.exit);
	}
}
