package com.zenlerio.mmidlandapp.btset_app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.belvotec.classes.BluetoothController;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Runs the app's screens as the phone would: each started activity is built from its intent
 * after the one that started it pauses. Singletons of earlier tests are dropped first.
 */
public abstract class Flow {

	private ActivityController<? extends Activity> current;

	@Before
	public void DropSingletons() throws Exception {
		for (Class<?> type : new Class<?>[] { BluetoothController.class, Translator.class }) {
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}

	/** Starts the launcher screen from the launcher intent. */
	protected SwipeToConnectActivity Launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(org.robolectric.RuntimeEnvironment.getApplication(), SwipeToConnectActivity.class);
		return Open(SwipeToConnectActivity.class, intent);
	}

	protected <T extends Activity> T Open(Class<T> type, Intent intent) {
		if (current != null) current.pause();
		ActivityController<T> next = Robolectric.buildActivity(type, intent).setup();
		if (current != null) current.stop();
		current = next;
		return next.get();
	}

	/** Follows the activity that the current screen started last. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T Follow(Class<T> type) {
		Intent intent = shadowOf(current.get()).getNextStartedActivity();
		assertNotNull("no screen started", intent);
		assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
		return Open(type, intent);
	}

	/** Lets the app's threads and the headset answer, until the condition holds. */
	protected static void WaitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
