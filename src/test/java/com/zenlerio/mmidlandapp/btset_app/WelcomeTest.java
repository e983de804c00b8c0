/*
 * Robolectric tests of the welcome screen, using Launch, Text, DropSingletons and Follow inherited
 * from Flow. One test picks German and checks the swipe label both at once and after a fresh
 * launch. Two tests swipe to connect, with Bluetooth off and with it on, and expect
 * ConnectActivity to follow.
 */
package com.zenlerio.mmidlandapp.btset_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenlerio.mmidlandapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest extends Flow {

	@Test
	public void ChosenLanguageIsKeptAcrossARestart() throws Exception {
		SwipeToConnectActivity welcome = Launch();
		welcome.findViewById(R.id.btn_chosen_language).performClick();
		View german = welcome.findViewById(R.id.btn_language_german);
		assertEquals(View.VISIBLE, german.getVisibility());
		german.performClick();
		assertEquals(View.INVISIBLE, german.getVisibility());
		assertEquals("Wischen um zu verbinden", Text(welcome, R.id.tv_slidetoconnect));

		// The German label must still show after the singletons are dropped, so the choice has to
		// be kept somewhere that outlives them.
		DropSingletons();
		assertEquals("Wischen um zu verbinden", Text(Launch(), R.id.tv_slidetoconnect));
	}

	@Test
	public void SwipeWithBluetoothOffAsksToTurnItOnThenOpensTheDeviceList() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(false);
		SwipeToConnectActivity welcome = Launch();
		ShadowActivity phone = shadowOf(welcome);
		// Clearing activities started during launch makes the next read return the swipe's enable
		// request.
		phone.clearNextStartedActivities();
		Swipe(welcome);
		Intent request = phone.getNextStartedActivityForResult().intent;
		assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());

		// The adapter is turned on before RESULT_OK arrives, as if the user had agreed to the
		// request.
		shadowOf(adapter).setEnabled(true);
		phone.receiveResult(request, Activity.RESULT_OK, null);
		Follow(ConnectActivity.class);
	}

	@Test
	public void SwipeWithBluetoothOnOpensTheDeviceList() {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		Swipe(Launch());
		Follow(ConnectActivity.class);
	}

	/**
	 * Moving the pager to page 0 is what these tests count as a swipe.
	 */
	private static void Swipe(SwipeToConnectActivity welcome) {
		((ViewPager) welcome.findViewById(R.id.swipepager)).setCurrentItem(0);
	}
}
