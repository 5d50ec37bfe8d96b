package hu.torritec.arnoldquiz;

import static hu.torritec.Screens.*;
import static hu.torritec.arnoldquiz.Play.*;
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
import android.widget.EditText;

import hu.torritec.arnoldquiz.bl.ConstVariables;
import hu.torritec.arnoldquiz.ui.HighScoresActivity;
import hu.torritec.arnoldquiz.ui.MainActivity;
import hu.torritec.arnoldquiz.ui.startAnimActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	@Before
	public void server() {
		serverFromDataFile();
	}

	/** Types into the shown name dialog and presses OK. */
	static void enterName(String name) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue("name dialog shown", dialog != null && dialog.isShowing());
		((EditText) dialog.findViewById(R.id.setusername)).setText(name);
		dialog.findViewById(R.id.setokusername).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void firstStartAsksNameAndReadsAccountAndPicture() {
		shadowOf(AccountManager.get(app)).addAccount(new Account("Player One", "com.example"));
		shadowOf(AccountManager.get(app)).addAccount(new Account("player@example.com", "com.google"));
		shadowOf(AccountManager.get(app)).addAccount(new Account("other@example.com", "com.google"));
		ConstVariables.uMail = null;
		MainActivity main = open(MainActivity.class);
		assertEquals("Player", text(main, R.id.uname));
		enterName("Kyle");
		assertEquals("Kyle", text(main, R.id.uname));
		assertEquals("Kyle", prefs.getString("UserName", null));
		assertEquals("Kyle", ConstVariables.uName);
		assertEquals("player@example.com", ConstVariables.uMail);
		assertTrue(main.findViewById(R.id.bgr).getBackground() instanceof BitmapDrawable);
	}

	@Test
	public void emptyFirstNameIsStoredEmpty() {
		open(MainActivity.class);
		enterName("");
		assertEquals("", prefs.getString("UserName", null));
		assertEquals("", ConstVariables.uName);
	}

	@Test
	public void pencilReopensNameDialogLater() {
		prefs.edit().putBoolean("isFirstStart", true).putString("UserName", "Sarah").commit();
		MainActivity main = open(MainActivity.class);
		assertEquals("Sarah", text(main, R.id.uname));
		assertNull("no dialog after the first start", ShadowDialog.getLatestDialog());
		click(main, R.id.editusername);
		enterName("Miles");
		assertEquals("Miles", text(main, R.id.uname));
		assertEquals("Miles", prefs.getString("UserName", null));
		assertEquals("Miles", ConstVariables.uName);
	}

	@Test
	public void buttonsOpenTheirScreens() {
		prefs.edit().putBoolean("isFirstStart", true).commit();
		MainActivity main = open(MainActivity.class);
		click(main, R.id.music);
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
		click(main, R.id.scores);
		assertEquals(HighScoresActivity.class.getName(), nextClass());
		click(main, R.id.start);
		assertEquals(startAnimActivity.class.getName(), nextClass());
		click(main, R.id.exit);
		assertTrue(main.isFinishing());
	}
}
