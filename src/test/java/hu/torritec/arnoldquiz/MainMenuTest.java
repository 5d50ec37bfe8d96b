/*
 * Checks the main menu. On first start it shows a default name and asks for the player's name in a
 * dialog. It stores the entered name in preferences and in ConstVariables. It takes the mail from
 * an account of the "com.google" type and loads a bitmap background. Later, the pencil reopens the
 * dialog. The mail, scores, start and exit buttons each lead where they should.
 */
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
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

	/**
	 * Each test gets a new instance, so the application and its default preferences are fetched
	 * again for every test.
	 */
	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	@Before
	public void server() {
		serverFromDataFile();
	}

	/** Types into the shown name dialog and presses OK. */
	static void enterName(String name) {
		// Uses the most recently shown dialog. OK must close it, or the assertion at the end
		// fails.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue("name dialog shown", dialog != null && dialog.isShowing());
		((EditText) dialog.findViewById(R.id.setusername)).setText(name);
		dialog.findViewById(R.id.setokusername).performClick();
		assertFalse(dialog.isShowing());
	}

	/** Taps the middle of a view through the window, as a finger would, over what lies on it. */
	static void tap(MainActivity main, View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		View window = main.getWindow().getDecorView();
		long now = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		idle(0);
	}

	@Test
	public void firstStartAsksNameAndReadsAccountAndPicture() {
		// Only the two later accounts have the "com.google" type. The mail must be the first of
		// those two, and the other account is ignored.
		shadowOf(AccountManager.get(app)).addAccount(new Account("Player One", "com.example"));
		shadowOf(AccountManager.get(app)).addAccount(new Account("player@example.com", "com.google"));
		shadowOf(AccountManager.get(app)).addAccount(new Account("other@example.com", "com.google"));
		ConstVariables.uMail = null;
		MainActivity main = open(MainActivity.class);
		// Before a name is entered, the label shows the default "Player".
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
		// An empty entry is stored as the empty string. It is not replaced by the default name.
		assertEquals("", prefs.getString("UserName", null));
		assertEquals("", ConstVariables.uName);
	}

	@Test
	public void pencilReopensNameDialogLater() {
		// With isFirstStart stored as true and a name already saved, the screen shows that name
		// and opens no dialog.
		prefs.edit().putBoolean("isFirstStart", true).putString("UserName", "Sarah").commit();
		MainActivity main = open(MainActivity.class);
		assertEquals("Sarah", text(main, R.id.uname));
		assertNull("no dialog after the first start", ShadowDialog.getLatestDialog());
		View pencil = main.findViewById(R.id.editusername);
		// The view that follows the pencil in the same parent is the "Edit" label that goes with
		// it.
		TextView word = (TextView) ((ViewGroup) pencil.getParent()).getChildAt(1);
		assertEquals("Edit", word.getText().toString());
		tap(main, pencil);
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
		// The mail button opens a chooser that wraps a SEND intent of type message/rfc822,
		// addressed to exactly one recipient.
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
		// Exit finishes the menu activity instead of starting another screen.
		click(main, R.id.exit);
		assertTrue(main.isFinishing());
	}
}
