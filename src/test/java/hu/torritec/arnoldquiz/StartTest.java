package hu.torritec.arnoldquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import hu.torritec.arnoldquiz.ui.IntroActivity;
import hu.torritec.arnoldquiz.ui.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void introOpensMenu() {
		Robolectric.buildActivity(IntroActivity.class).setup();
		ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		System.out.println(((TextView) main.findViewById(R.id.uname)).getText());
		System.out.println(((Button) main.findViewById(R.id.start)).getText());
	}
}
