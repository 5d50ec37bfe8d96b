package hu.torritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.ScoreServer;

/** Drives the apps' screens as they join each other, against the stand-in server. */
public final class Screens {

	private Screens() {
	}

	/**
	 * Resets the stand-in server to its data file, and runs background tasks at once, in order, as
	 * a fast network would finish them before the screens' animations end.
	 */
	public static void serverFromDataFile() {
		ScoreServer.ensureStarted();
		ScoreServer.reset();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	public static void idle(long millis) {
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	/** Idles the main looper, letting background tasks finish, until the condition holds. */
	public static void idleUntil(BooleanSupplier condition) {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			idle(50);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The activity started last, of the expected class, created and resumed. */
	public static <T extends Activity> T opened(Class<T> expected) {
		Intent next = null;
		for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity()) != null;) {
			next = started;
		}
		assertNotNull("no screen was opened", next);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	public static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	public static void click(Activity screen, int id) {
		View view = screen.findViewById(id);
		view.performClick();
	}

	public static String text(Activity screen, int id) {
		return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
	}
}
