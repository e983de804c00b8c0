/*
 * Checks how the main screen follows the headset's version and the state of the link. For each
 * version it checks the page count, the FM tab colour and the icon. It also covers the save prompt
 * when leaving a tab with edits, disconnecting on back, the handling of dropped-link broadcasts
 * and the version check run on resume. The layout test opens the screen directly with a version
 * extra; the others connect a headset through Flow.
 */
package com.zenlerio.mmidlandapp.btset_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.zenlerio.mmidlandapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;

import stubs.Headset;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends Flow {

	@Test
	public void PagesTabsAndIconFollowTheVersion() {
		int[] versions = { 1, 2, 3, 10, 11, 14 };
		// Pages per version, in pairs: version 1 has one page, 2 has three, 3 has two, 10 and 11
		// have three, and 14 has four.
		int[] pages = { 1, 3, 2, 3, 3, 4 };
		for (int i = 0; i < versions.length; i++) {
			SwipeMainActivity main = OpenMain(versions[i]);
			ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
			assertEquals("version " + versions[i], pages[i], pager.getAdapter().getCount());
			int proline = versions[i] >= 11 ? View.VISIBLE : View.GONE;
			assertEquals(proline, main.findViewById(R.id.iv_proline).getVisibility());
			int fmTab = ((Button) main.findViewById(R.id.btn_fmradio_tab)).getCurrentTextColor();
			// The FM tab is drawn grey (207, 207, 207) only on screens with fewer than three
			// pages, such as version 3 with its two.
			assertEquals(pages[i] >= 3, fmTab != Color.rgb(207, 207, 207));
			// The last page is the tone page from version 14 only.
			pager.setCurrentItem(pages[i] - 1);
			// Idling lets the pager build the page just selected, so its views can be looked up.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(versions[i] >= 14, main.findViewById(R.id.seek_bass_intecom) != null);
		}
		// Version 3 has no FM radio: its second page is speed dial, and a swipe there selects
		// the speed-dial tab.
		SwipeMainActivity main = OpenMain(3);
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
		// The speed-dial tab's background is the selected drawable once the pager is on that page.
		assertEquals(R.mipmap.phone_swipe_selected,
				shadowOf(main.findViewById(R.id.btn_speeddial_tab).getBackground()).getCreatedFromResId());
	}

	@Test
	public void LeavingATabWithUnsavedEditsAsksToSave() throws Exception {
		Headset headset = Pair("Headset", 14);
		SwipeMainActivity main = Connect();
		// Waits until the page shows the headset's values before editing.
		WaitForText(main, R.id.btn_stoplight, "Low");
		main.findViewById(R.id.btn_a2dp_priority).performClick();
		Touch(main.findViewById(R.id.btn_fmradio_tab));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to save the changes?", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button saves before the tab changes; record 17 holds the toggled A2DP
		// priority.
		WaitFor(() -> "1".equals(headset.Get("17")));

		// The edit is saved, so coming back and leaving again asks nothing.
		ShadowAlertDialog.reset();
		Touch(main.findViewById(R.id.btn_settings_tab));
		Touch(main.findViewById(R.id.btn_fmradio_tab));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void BackDisconnectsAndTheHeadsetConnectsAgain() throws Exception {
		Headset headset = Pair("Headset", 14);
		SwipeMainActivity main = Connect();
		WaitForText(main, R.id.btn_stoplight, "Low");
		// One click moves the stop light from Low to Medium, which is saved as "2".
		Click(main, R.id.btn_stoplight, 1);
		main.findViewById(R.id.relative_settings_save).performClick();
		WaitFor(() -> "2".equals(headset.Get("29")));
		// The first link's reader thread is kept so that the end of this test can check that it
		// finished.
		Thread reader = main.btController.connectedThread;
		main.onBackPressed();
		assertNull(main.btController.connectedThread);

		SwipeMainActivity again = Connect(Follow(SwipeToConnectActivity.class));
		assertEquals(14, again.getIntent().getIntExtra("version", 0));
		// The new link reads back the stop-light level saved on the first link.
		WaitForText(again, R.id.btn_stoplight, "Medium");
		// The first link's reader has ended, so it reads nothing of the new link.
		WaitFor(() -> !reader.isAlive());
	}

	@Test
	public void OnlyTheHeadsetsDroppedLinkLeadsBackToTheWelcomeScreen() throws Exception {
		Pair("Headset", 14);
		SwipeMainActivity main = Connect();
		// A drop reported for another device leaves the link and the screen as they are.
		Drop(ShadowBluetoothDevice.newInstance("11:22:33:44:55:66"));
		assertNull(shadowOf(main).getNextStartedActivity());
		assertTrue(main.btController.isConnected);

		// A drop reported for the connected headset's own address clears isConnected and starts
		// the welcome screen.
		Drop(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Headset.ADDRESS));
		assertEquals(SwipeToConnectActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertFalse(main.btController.isConnected);
	}

	/** The system reports that this device's link dropped. */
	private static void Drop(BluetoothDevice device) {
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		// Idling delivers the broadcast to the registered receivers on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void ResumeKeepsAnAnsweringHeadsetAndDropsASilentOne() throws Exception {
		Headset headset = Pair("Headset", 14);
		SwipeMainActivity main = Connect();
		Resume();
		// An answering headset passes the version check, so no screen is started.
		assertNull(shadowOf(main).getNextStartedActivity());

		headset.Silence();
		Resume();
		assertEquals(SwipeToConnectActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertFalse(main.btController.isConnected);
	}

	/** Leaves the app and comes back, then waits out the version check's two seconds. */
	private void Resume() throws Exception {
		LeaveAndComeBack();
		long end = System.currentTimeMillis() + 2500;
		// 2500 ms covers the two-second check with some time to spare.
		WaitFor(() -> System.currentTimeMillis() > end);
	}
}
