package com.zenlerio.mmidlandapp.btset_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvotec.classes.BluetoothController;
import com.zenlerio.mmidlandapp.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubs.Headset;

/**
 * Runs the app's screens as the phone would: each started activity is built from its intent
 * after the one that started it pauses. Singletons of earlier tests are dropped first.
 */
public abstract class Flow {

	private ActivityController<? extends Activity> current;
	private Headset headset;

	@Before
	public void DropSingletons() throws Exception {
		for (Class<?> type : new Class<?>[] { BluetoothController.class, Translator.class }) {
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}

	/**
	 * Pairs the headset stand-in. Its answers wait while a screen is built, as over a radio link,
	 * so that the pages exist when the replies to the requests of the screen's onCreate come in.
	 */
	protected Headset Pair(String name, int version) throws Exception {
		headset = Headset.Pair(name, version);
		return headset;
	}

	/** Starts the launcher screen from the launcher intent. */
	protected SwipeToConnectActivity Launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), SwipeToConnectActivity.class);
		return Open(SwipeToConnectActivity.class, intent);
	}

	protected <T extends Activity> T Open(Class<T> type, Intent intent) {
		if (current != null) current.pause();
		if (headset != null) headset.Hold();
		ActivityController<T> next = Robolectric.buildActivity(type, intent).setup();
		if (headset != null) headset.Release();
		if (current != null) current.stop();
		current = next;
		return next.get();
	}

	/** The user leaves the current screen and comes back to it. */
	protected void LeaveAndComeBack() {
		current.pause().stop().restart().start().resume();
	}

	/** Follows the activity that the current screen started last. */
	protected <T extends Activity> T Follow(Class<T> type) {
		Intent intent = shadowOf(current.get()).getNextStartedActivity();
		assertNotNull("no screen started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Open(type, intent);
	}

	/**
	 * Runs the flow from the launcher with the headset stand-in paired: swipe, tap the headset in
	 * the device list, and open the main screen once its version came back.
	 */
	protected SwipeMainActivity Connect() throws Exception {
		return Connect(Launch());
	}

	/** From the welcome screen: swipe, tap the headset, open the main screen. */
	protected SwipeMainActivity Connect(SwipeToConnectActivity welcome) throws Exception {
		((ViewPager) welcome.findViewById(R.id.swipepager)).setCurrentItem(0);
		final ConnectActivity list = Follow(ConnectActivity.class);
		ListView devices = (ListView) list.findViewById(R.id.lv_devices);
		devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
		WaitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
		return Follow(SwipeMainActivity.class);
	}

	protected static void Touch(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/** Opens a fresh main screen for a headset of this version, as the device list does. */
	protected SwipeMainActivity OpenMain(int version) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwipeMainActivity.class);
		return Open(SwipeMainActivity.class, intent.putExtra("version", version));
	}

	protected static void Click(SwipeMainActivity main, int id, int times) {
		for (int i = 0; i < times; i++) {
			main.findViewById(id).performClick();
		}
	}

	protected static String Text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	protected static void WaitForText(final Activity screen, final int id, final String text) throws Exception {
		WaitFor(() -> text.equals(Text(screen, id)));
	}

	/**
	 * Lets the app's threads and the headset answer, and the screen's animations run, until the
	 * condition holds.
	 */
	protected static void WaitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.call()) return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
