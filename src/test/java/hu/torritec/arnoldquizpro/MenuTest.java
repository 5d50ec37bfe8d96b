/*
 * Tests the pro main menu. On a first start with no stored e-mail or country, the menu takes them
 * from the device's accounts and SIM, shows a bitmap background and opens a name dialog. Its OK
 * button saves the name to the preferences, the static field and the label. The edit button
 * reopens the dialog, and a later start shows none. The second test checks where each button
 * leads: the quiz, the high scores, a mail chooser, and finishing the activity.
 */
package hu.torritec.arnoldquizpro;

import static hu.torritec.Screens.*;
import static hu.torritec.arnoldquizpro.ProScreens.started;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import hu.torritec.arnoldquizpro.bl.ConstVariables;
import hu.torritec.arnoldquizpro.ui.HighScoresActivity;
import hu.torritec.arnoldquizpro.ui.MainActivity;
import hu.torritec.arnoldquizpro.ui.QuizActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Pro: the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * The default preferences the menu writes to, read back to check the saved name.
	 */
	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	@Before
	public void server() {
		serverFromDataFile();
	}

	/**
	 * Fills the dialog's name field and presses its OK button, as a user would.
	 */
	static void typeName(Dialog dialog, String name) {
		((EditText) dialog.findViewById(R.id.setusername)).setText(name);
		dialog.findViewById(R.id.setokusername).performClick();
	}

	@Test
	public void firstStartAsksNameAndReadsPlayer() {
		// Cleared so the menu must supply both; the assertions below show they come from the
		// account list and the SIM country.
		ConstVariables.uMail = null;
		ConstVariables.countryCode = null;
		// Two accounts: the e-mail ends up as the com.google one, not the first one added.
		shadowOf(AccountManager.get(app)).addAccount(new Account("player", "local"));
		shadowOf(AccountManager.get(app)).addAccount(new Account("player@example.com", "com.google"));
		shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("gb");

		MainActivity menu = open(MainActivity.class);
		assertEquals("Player", text(menu, R.id.uname));
		assertEquals("player@example.com", ConstVariables.uMail);
		assertEquals("gb", ConstVariables.countryCode);
		assertTrue(menu.findViewById(R.id.bgr).getBackground() instanceof BitmapDrawable);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		typeName(dialog, "Ann");
		assertFalse(dialog.isShowing());
		assertEquals("Ann", text(menu, R.id.uname));
		assertEquals("Ann", prefs.getString("UserName", null));
		assertEquals("Ann", ConstVariables.uName);

		// The same Dialog object is shown again, and an empty name is stored as it is, not
		// rejected.
		click(menu, R.id.editusername);
		assertTrue(dialog.isShowing());
		typeName(dialog, "");
		assertEquals("", prefs.getString("UserName", null));
		assertEquals("", ConstVariables.uName);

		MainActivity again = open(MainActivity.class);
		// getLatestDialog still returns the first screen's closed dialog; a new name dialog would
		// be the latest and showing.
		assertFalse("no name dialog after the first start", ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", text(again, R.id.uname));
	}

	@Test
	public void buttonsOpenTheirScreens() {
		MainActivity menu = open(MainActivity.class);
		click(menu, R.id.start);
		started(QuizActivity.class);
		click(menu, R.id.scores);
		started(HighScoresActivity.class);

		// R.id.music is the "Suggest a question" button; it starts a chooser, so the mail intent
		// is read from the chooser's EXTRA_INTENT.
		click(menu, R.id.music);
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);

		// Checked before the click, so finishing afterwards is caused by the exit button.
		assertFalse(menu.isFinishing());
		click(menu, R.id.exit);
		assertTrue(menu.isFinishing());
	}
}
