/*
 * Drives ConnectActivity, the list of paired headsets, through four cases: the prompt shown when
 * nothing is paired, the filtering of bonded devices, and the outcomes of tapping an entry. A tap
 * can meet a socket that is already closed, a headset that never reports its version, or a good
 * connect. Each test that needs a headset pairs it through Flow before opening the list, so the
 * list is built from the adapter's bonded devices.
 */
package com.zenlerio.mmidlandapp.btset_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;

import com.belvotec.classes.BluetoothController;
import com.zenlerio.mmidlandapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import stubs.Headset;

@RunWith(RobolectricTestRunner.class)
public class DeviceListTest extends Flow {

	@Test
	public void NoPairedHeadsetOffersTheBluetoothSettingsOrGoesBack() {
		// The adapter is enabled but nothing is bonded, which is the case that raises the "No
		// Paired Devices" prompt.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		ConnectActivity list = Open(ConnectActivity.class, new Intent());
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Paired Devices", shadowOf(prompt).getTitle().toString());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the click handler, which starts the system Bluetooth
		// settings for a result.
		shadowOf(Looper.getMainLooper()).idle();
		Intent settings = shadowOf(list).getNextStartedActivityForResult().intent;
		assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, settings.getAction());

		// Still nothing paired when the user comes back: asked again, and the other button goes back.
		shadowOf(list).receiveResult(settings, Activity.RESULT_CANCELED, null);
		// The user comes back with RESULT_CANCELED and still nothing is bonded, so the prompt is
		// shown again.
		prompt = ShadowAlertDialog.getLatestAlertDialog();
		prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Follow asserts that the neutral button started SwipeToConnectActivity.
		Follow(SwipeToConnectActivity.class);
	}

	@Test
	public void ListsOnlyPairedHeadsets() throws Exception {
		Pair("Headset", 14);
		BluetoothDevice phone = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:FF");
		shadowOf(phone).setName("Phone");
		Set<BluetoothDevice> paired = new HashSet<BluetoothDevice>(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
		paired.add(phone);
		// The bonded set now holds the headset and a second device named "Phone", yet the list
		// keeps one entry, so being bonded is not enough to be listed.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(paired);

		ConnectActivity list = Open(ConnectActivity.class, new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		ListView devices = (ListView) list.findViewById(R.id.lv_devices);
		assertEquals(1, devices.getAdapter().getCount());
		// Entries read "name (address)".
		assertEquals("Headset (" + Headset.ADDRESS + ")", devices.getAdapter().getItem(0));

		list.findViewById(R.id.btn_connect_help).performClick();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("This app is compatible"));
	}

	@Test
	public void FailedConnectSaysSoAndLetsTheUserTryAgain() throws Exception {
		Pair("Headset", 14);
		BluetoothDevice headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Headset.ADDRESS);
		// The headset does not take the link: its socket is closed.
		headset.createRfcommSocketToServiceRecord(BluetoothController.MY_UUID).close();
		ConnectActivity list = Open(ConnectActivity.class, new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		ListView devices = (ListView) list.findViewById(R.id.lv_devices);
		devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
		// The list is disabled while a connect runs and is enabled again once the attempt ends,
		// here by failing.
		assertFalse(devices.isEnabled());
		WaitFor(() -> devices.isEnabled());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Connection failed!"));
	}

	@Test
	public void HeadsetThatGivesNoVersionIsAFailedConnect() throws Exception {
		// Silence lets the link open but keeps the headset from answering, so no version comes
		// back.
		Pair("Headset", 14).Silence();
		ConnectActivity list = Open(ConnectActivity.class, new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		ListView devices = (ListView) list.findViewById(R.id.lv_devices);
		devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
		WaitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		ProgressDialog connecting = (ProgressDialog) ShadowDialog.getLatestDialog();
		// The progress dialog closes once the attempt is given up on, and only then is the failure
		// message expected.
		WaitFor(() -> !connecting.isShowing());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Connection failed!"));
		// A failed version check drops the connected thread and opens no main screen.
		assertNull(list.btController.connectedThread);
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void GoodConnectOpensTheMainScreenWithTheHeadsetsVersion() throws Exception {
		Pair("Headset", 12);
		SwipeMainActivity main = Connect();
		ProgressDialog connecting = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Connecting...", shadowOf(connecting).getTitle().toString());
		assertFalse(connecting.isShowing());
		// The headset's version is handed to the main screen in the "version" extra, and its name
		// is shown there.
		assertEquals(12, main.getIntent().getIntExtra("version", 0));
		assertEquals("Headset", Text(main, R.id.tv_device_name));
	}
}
