package com.belvotec.classes.activities;

import android.os.Handler;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.belvotec.classes.BluetoothController;

/**
 * Base of every screen that talks to the headset: each screen builds its own btHandler and
 * hands it to the controller it keeps in btController.
 */
public class BluetoothBaseActivity extends SherlockFragmentActivity {

	public BluetoothController btController;
	public Handler btHandler;

	/**
	 * Without a connected thread (none made yet, or dropped by DisconnectCurrentDevice) the
	 * controller is not connected, whatever its flag says.
	 */
	public void CheckIfConnected() {
		if (btController.connectedThread == null) {
			btController.isConnected = false;
		}
	}
}
