/*
 * Manages one app-wide Bluetooth link to devices whose address starts 00:21:98. A lazily built
 * singleton finds such devices among nearby and bonded ones, opens an RFCOMM socket to a chosen
 * one on a background ConnectThread, and hands the socket to a ConnectedThread that reads and
 * parses records and writes bytes. Most events, from system Bluetooth broadcasts to connect
 * results and parsed records, reach the UI as messages on the static btHandler, keyed by the int
 * constants declared here. The socket, its streams, isConnected and connectedThread are controller
 * fields shared by both threads and the receiver. Callers pair onResume with onPause so the
 * receiver is registered before broadcasts are needed and unregistered once.
 */
package com.belvotec.classes;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.zenlerio.mmidlandapp.R;
import com.zenlerio.mmidlandapp.btset_app.SwipeToConnectActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

public class BluetoothController {

	// ============================================================
	// members
	// ============================================================
	public static Handler btHandler;
	/**
	 * Null when the device has no Bluetooth; Init then finishes the activity, and the methods
	 * below call the adapter without a null check.
	 */
	public BluetoothAdapter btAdapter;
	/**
	 * Candidate devices whose address starts 00:21:98, kept free of duplicate addresses by
	 * AddNewDevice; a position passed to ConnectDevice indexes this list directly.
	 */
	public ArrayList<BluetoothDevice> list_btdevices;
	/**
	 * The device last chosen in ConnectDevice, set before the connect attempt and kept after a
	 * failure or disconnect; the receiver compares broadcast devices against it.
	 */
	private BluetoothDevice connected_device;

	// ============================================================
	// constants
	// ============================================================

	public static final UUID MY_UUID = UUID
			.fromString("00001101-0000-1000-8000-00805F9B34FB");

	/**
	 * Static like btHandler; Init, turnOnBT, receiver registration and Disconnect all act through
	 * whichever activity was set last.
	 */
	public static Activity currentActivity;

	// ============================================================
	// singleton implementation
	// ============================================================
	private static BluetoothController instance = null;

	private BluetoothController() {
		Init();
	}

	/**
	 * Overwrites the static handler and activity on every call but builds the controller only on
	 * the first, so Init's checks run once, against the first activity passed.
	 */
	public static BluetoothController getInstance(Handler handler, Activity act) {
		btHandler = handler;
		currentActivity = act;
		if (instance == null) {
			instance = new BluetoothController();
		}
		return instance;
	}

	// ============================================================
	// Properties constants
	// ============================================================
	public final static int PROPERTY_FM_RADIO = 1011;
	/**
	 * These PROPERTY codes, starting with PROPERTY_FM_RADIO above, are posted by ConnectedThread
	 * with the received buffer as obj; all values here and below differ, so a handler can switch
	 * on msg.what alone.
	 */
	public final static int PROPERTY_RDS = 1012;
	public final static int PROPERTY_JAPAN = 1013;
	public final static int PROPERTY_VOX_LEVEL = 1014;
	public final static int PROPERTY_VOX = 1015;
	public final static int PROPERTY_SPEED_DIAL_1 = 1016;
	public final static int PROPERTY_SPEED_DIAL_2 = 1017;
	public final static int PROPERTY_BACKGROUND_MODE = 1018;
	public final static int PROPERTY_WIRED_CONNECTION = 1019;
	public final static int PROPERTY_A2DP = 1020;
	public final static int PROPERTY_FM_CHANNEL_1 = 1021;
	public final static int PROPERTY_FM_CHANNEL_2 = 1022;
	public final static int PROPERTY_FM_CHANNEL_3 = 1023;
	public final static int PROPERTY_FM_CHANNEL_4 = 1024;
	public final static int PROPERTY_FM_CHANNEL_5 = 1025;
	public final static int PROPERTY_FM_CHANNEL_6 = 1026;
	public final static int PROPERTY_FM_CURRENT = 1031;
	public final static int PROPERTY_AGC = 1030;
	public final static int PROPERTY_AGC_SENSITIVITY = 1033;
	public final static int PROPERTY_DEVICE_ID = 1032;
	public final static int PROPERTY_STOPLIGHT_LEVEL = 1034;
	public final static int PROPERTY_TONE = 1035;

	// ============================================================
	// master msg constants
	// ============================================================

	public final static int SUCCESS_CONNECT = 1000;
	/**
	 * ACTION_FOUND messages carry the broadcast Intent and PAIRED_DEVICE messages the
	 * BluetoothDevice; the other codes that are posted carry no obj.
	 */
	public final static int MESSAGE_READ = 1001;
	public final static int ACTION_FOUND = 1002;
	public final static int ACTION_DISCOVERY_STARTED = 1003;
	public final static int ACTION_DISCOVERY_FINISHED = 1004;
	public final static int ACTION_STATE_CHANGED_ON = 1005;
	public final static int ACTION_STATE_CHANGED_OFF = 1006;
	public final static int ACTION_ACL_CONNECTED = 1007;
	public final static int ACTION_ACL_DISCONNECT_REQUESTED = 1008;
	public final static int ACTION_ACL_DISCONNECTED = 1009;
	public final static int PAIRED_DEVICE = 1010;
	public final static int FAILED_CONNECT = 1028;
	/**
	 * Also the request code for the enable-Bluetooth request, so the activity's onActivityResult
	 * receives 1027 for it.
	 */
	public final static int RESULT_TURN_ON_BLUETOOTH = 1027;
	public final static int TRYING_TO_CONNECT = 1029;

	/**
	 * Shared state: ConnectThread sets mmSocket, ConnectedThread sets it again and fills both
	 * streams, and ConnectedThread.cancel and Disconnect close them.
	 */
	private BluetoothSocket mmSocket;
	private InputStream mmInStream;
	private OutputStream mmOutStream;
	/**
	 * Set by a successful connect or an ACL_CONNECTED broadcast for connected_device, and cleared
	 * afterwards only in Disconnect; Send and write skip the write while it is false.
	 */
	public boolean isConnected;
	/**
	 * Volatile because the reader loop polls it from its own thread; setting it to null or to
	 * another thread makes the current reader stop at its next loop check.
	 */
	public volatile ConnectedThread connectedThread;
	public BroadcastReceiver receiver;

	/**
	 * Runs once from the constructor, so currentActivity must already be set, which getInstance
	 * does before constructing.
	 */
	private void Init() {
		isConnected = false;
		btAdapter = BluetoothAdapter.getDefaultAdapter();
		list_btdevices = new ArrayList<BluetoothDevice>();

		// ==================================================================
		// BT Event broadcast receiver
		// ==================================================================

		receiver = new BroadcastReceiver() {
			// Runs on the main thread for each registered action and turns it into a btHandler
			// message; ACL_DISCONNECTED is acted on directly instead of being posted.
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				// When discovery finds a device
				if (BluetoothDevice.ACTION_FOUND.equals(action)) {
					btHandler.obtainMessage(ACTION_FOUND, intent).sendToTarget();
				} else if ( BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
					btHandler.obtainMessage(ACTION_DISCOVERY_STARTED)
							.sendToTarget();
				} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
					btHandler.obtainMessage(ACTION_DISCOVERY_FINISHED)
							.sendToTarget();
				} else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
					// Reads the adapter's current state, so intermediate turning-on and
					// turning-off states post nothing.
					if (btAdapter.getState() == BluetoothAdapter.STATE_OFF) {
						btHandler.obtainMessage(ACTION_STATE_CHANGED_OFF)
								.sendToTarget();
					}
					if (btAdapter.getState() == BluetoothAdapter.STATE_ON) {
						btHandler.obtainMessage(ACTION_STATE_CHANGED_ON)
								.sendToTarget();
					}
				} else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
					btHandler.obtainMessage(ACTION_ACL_CONNECTED).sendToTarget();
					// Set after the message is posted, so the handler may still see the old value
					// while handling it. Only this app's device counts.
					if (connected_device != null && connected_device
							.equals(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE))) {
						isConnected = true;
					}
				} else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED
						.equals(action)) {
					btHandler.obtainMessage(ACTION_ACL_DISCONNECT_REQUESTED)
							.sendToTarget();
				} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED
						.equals(action)) {
					// A dropped link to this app's device closes the socket and sends the user
					// back to SwipeToConnectActivity; other devices' links are not ours.
					if (connected_device != null && connected_device
							.equals(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE))) {
						Disconnect();
					}
				}

			}
		};
		// After the toast the activity is finished, but the singleton still exists with a null
		// btAdapter.
		if (btAdapter == null) {
			Toast.makeText(currentActivity, "No bluetooth detected",
					Toast.LENGTH_SHORT).show();
			currentActivity.finish();
		} else {
			// A disabled adapter triggers the system enable request at construction; the user's
			// answer returns to currentActivity.
			if (!btAdapter.isEnabled()) {
				turnOnBT();
			}
		}

	}

	// ================================================================================
	// Send data on BT
	// ================================================================================

	public boolean Send(byte[] data) {
		// Stays true when there is no connected thread or when not connected. A failed write or
		// an exception makes it false.
		boolean success = true;
		try {
			if (connectedThread != null) {
				if (isConnected) {
					// write checks isConnected again, which may have changed since the check
					// above.
					success = connectedThread.write(data);
				}
			}
		} catch (Exception ex) {
			success = false;
		}
		return success;
	}

	// ================================================================================
	// Setting activity and handler
	// ================================================================================

	public void SetActivityAndHandler(Activity act, Handler handler) {
		// Rebinds both statics without touching the registered receiver or the threads; their
		// later posts go to the new handler.
		currentActivity = act;
		btHandler = handler;
	}

	// ================================================================================
	// Add devices to a list based on MAC ID
	// ================================================================================
	public boolean AddNewDevice(BluetoothDevice newdevice) {
		// Accepts only addresses whose first three colon-separated fields are 00, 21 and 98.
		// Example: 00:21:98:0A:11:22 is added and returns true; a second call with the same
		// address returns false, as does 10:21:98:0A:11:22.
		String mac = newdevice.getAddress();
		String[] mac_fields = mac.split(":");
		if (mac_fields[0].equals("00") && mac_fields[1].equals("21")
				&& mac_fields[2].equals("98")) {
			boolean duplicateFound = false;
			// Scans every entry even after a match; duplicates are judged by address string, not
			// by object identity.
			for (int i = 0; i < list_btdevices.size(); i++) {
				if ((list_btdevices.get(i).getAddress()
						.equals(newdevice.getAddress()))) {
					duplicateFound = true;
				}
			}
			if (!duplicateFound) {
				list_btdevices.add(newdevice);
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * position must be a valid index into list_btdevices. Discovery is cancelled here and again in
	 * ConnectThread.run so no scan runs during the connect.
	 */
	public void ConnectDevice(int position) {
		if (btAdapter.isDiscovering()) {
			btAdapter.cancelDiscovery();
		}
		BluetoothDevice device = list_btdevices.get(position);
		// Recorded before the attempt, so the receiver's ACL checks and GetDeviceName use this
		// device even if the connect fails.
		connected_device = device;
		ConnectThread conn = new ConnectThread(device);
		// Returns at once; the outcome arrives on btHandler as TRYING_TO_CONNECT, then
		// SUCCESS_CONNECT or FAILED_CONNECT.
		conn.start();
	}

	/**
	 * The bonded set from the last GetPairedDevices call; null until that call succeeds.
	 */
	public Set<BluetoothDevice> set_devices;

	public String GetDeviceName() {
		if (connected_device != null) {
			return connected_device.getName();
		} else {
			return "Unknown";
		}
	}

	/**
	 * Requires a live connectedThread. Closing its streams makes the blocked read fail; with the
	 * field nulled, the reader exits once its 5-second wait ends and the loop test runs.
	 * isConnected is left as it was.
	 */
	public void DisconnectCurrentDevice() {
		connectedThread.cancel();
		connectedThread = null;
	}

	/**
	 * Restarts a running scan instead of ignoring the call, and does nothing while Bluetooth is
	 * off. Found devices arrive as ACTION_FOUND messages only while the receiver is registered.
	 */
	public void StartDiscovery() {
		if (btAdapter.isEnabled()) {
			if (btAdapter.isDiscovering()) {
				btAdapter.cancelDiscovery();
			}

			btAdapter.startDiscovery();
		}
	}

	public void CancelDiscovery() {
		if (btAdapter.isDiscovering()) {
			btAdapter.cancelDiscovery();
		}
	}

	/**
	 * The outcome shows up through the receiver as ACTION_STATE_CHANGED_ON or
	 * ACTION_STATE_CHANGED_OFF.
	 */
	public void turnOnBT() {
		Intent i = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
		currentActivity.startActivityForResult(i, RESULT_TURN_ON_BLUETOOTH);
	}

	/**
	 * Empties list_btdevices without refilling it; matching bonded devices are only posted, one
	 * PAIRED_DEVICE message each. Returns whether any matched; an exception stops the scan and
	 * keeps the result gathered so far.
	 */
	public boolean GetPairedDevices() {
		list_btdevices.clear();
		boolean foundPaired = false;
		try {
			set_devices = btAdapter.getBondedDevices();
			if (set_devices.size() > 0) {
				for (BluetoothDevice device : set_devices) {
					String mac = device.getAddress();
					String[] mac_fields = mac.split(":");
					if (mac_fields[0].equals("00")
							&& mac_fields[1].equals("21")
							&& mac_fields[2].equals("98")) {
						btHandler.obtainMessage(PAIRED_DEVICE, device)
								.sendToTarget();
						foundPaired = true;
					}
				}
			}
		} catch (Exception ex) {

		}
		return foundPaired;

	}

	/**
	 * Opens the RFCOMM connection off the main thread, because connect blocks until it succeeds or
	 * fails, then starts the reader and reports through btHandler.
	 */
	private class ConnectThread extends Thread {
		private final BluetoothDevice mmDevice;

		/**
		 * Creates the socket for MY_UUID and stores it in the controller's shared mmSocket, not in
		 * the thread; a creation failure leaves mmSocket null.
		 */
		public ConnectThread(BluetoothDevice device) {
			BluetoothSocket tmp = null;
			mmDevice = device;

			// Get a BluetoothSocket to connect with the given BluetoothDevice
			try {
				tmp = device
						.createRfcommSocketToServiceRecord(BluetoothController.MY_UUID);
			} catch (IOException e) {
			}
			mmSocket = tmp;
		}

		public void run() {
			CancelDiscovery();

			try {
				// Connect the device through the socket. This will block
				// until it succeeds or throws an exception
				
				btHandler.obtainMessage(BluetoothController.TRYING_TO_CONNECT).sendToTarget();
				// A socket that could not be created fails like a connect.
				if (mmSocket == null) {
					throw new IOException("No socket");
				}
				mmSocket.connect();
				isConnected = true;
				// Do work to manage the connection (in a separate thread)
				connectedThread = new ConnectedThread(mmSocket);
				// The reader's loop runs only while connectedThread points at it, so the field is
				// assigned before start.
				connectedThread.start();

				btHandler.obtainMessage(SUCCESS_CONNECT).sendToTarget();

			} catch (IOException connectException) {
				// Unable to connect: the socket is closed
				try {
					// A null mmSocket makes this close throw, which is ignored, so FAILED_CONNECT
					// is still posted.
					mmSocket.close();
				} catch (Exception ex) {
				}
				btHandler.obtainMessage(FAILED_CONNECT).sendToTarget();
			}
		}

		public void cancel() {
		}
	}

	/**
	 * Registers the single receiver on the application context with seven one-action filters, so
	 * it outlives the current activity and keeps forwarding to btHandler until onPause.
	 */
	private void FilterReceiver() {
		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		currentActivity.getApplicationContext().registerReceiver(receiver,
				filter);

		filter = new IntentFilter(
				BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		currentActivity.getApplicationContext().registerReceiver(receiver,
				filter);

		filter = new IntentFilter(
				BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		currentActivity.getApplicationContext().registerReceiver(receiver,
				filter);

		filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
		currentActivity.getApplicationContext().registerReceiver(receiver,
				filter);

		filter = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
		currentActivity.getApplicationContext().registerReceiver(receiver,
				filter);

		filter = new IntentFilter(
				BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
		currentActivity.getApplicationContext().registerReceiver(receiver,
				filter);

		filter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		currentActivity.getApplicationContext().registerReceiver(receiver,
				filter);
	}

	/**
	 * Must follow onResume, since unregisterReceiver throws for a receiver that is not registered.
	 * Any running scan is stopped as well.
	 */
	public void onPause() {
		if (receiver != null) {
			currentActivity.getApplicationContext()
					.unregisterReceiver(receiver);
		}
		CancelDiscovery();
	}

	public void onResume() {
		FilterReceiver();
	}

	/**
	 * Owns the open socket's streams: run reads and parses records until it is no longer
	 * connectedThread, write sends bytes, and cancel closes everything; all three act on the
	 * controller's shared fields.
	 */
	private class ConnectedThread extends Thread {
		public ConnectedThread(BluetoothSocket socket) {

			mmSocket = socket;
			InputStream tmpIn = null;
			OutputStream tmpOut = null;

			// Get the input and output streams
			try {
				tmpIn = socket.getInputStream();
				tmpOut = socket.getOutputStream();
			} catch (IOException e) {
			}

			// Streams that could not be obtained stay null; run then fails every read and waits 5
			// seconds per try, and write throws, which Send reports as false.
			mmInStream = tmpIn;
			mmOutStream = tmpOut;
		}

		public void run() {
			// Keep listening to the InputStream; after an error wait and retry. The thread ends once
			// it is no longer the controller's connected thread.
			while (connectedThread == this) {
				try {
					// A fresh 1024-byte array per read, so buffers already posted to btHandler are
					// never overwritten. The count returned by read is not used: bytes after the
					// data stay zero, and a zero first byte means nothing to parse.
					byte[] buffer = new byte[1024]; // buffer store for the stream

					// Read from the InputStream
					mmInStream.read(buffer);

					// Parses records of the form 's' plus a two-digit code. Each match posts the
					// buffer, then drops a fixed number of chars from both ends. Later checks in
					// the same pass test the shortened buffer, so several records in rising code
					// order can be handled in one pass. A record that no branch takes ends the pass.
					byte[] parsed = null;
					// Example with data s10As11B followed by zeros: s10 posts PROPERTY_FM_RADIO
					// and trimming 4 from each end leaves s11B plus 1012 zeros; s11 posts
					// PROPERTY_VOX_LEVEL and leaves 1008 zeros; the next pass sees a zero first
					// byte and stops.
					while (buffer[0] != 0 && buffer != parsed) {
						parsed = buffer;
						if (buffer[0] == 's') {
							if (buffer[1] == '1'
									&& buffer[2] == '0') {
								// The posted array is the one before trimming, holding this record
								// and all data after it; trimming builds a new array, so the
								// handler's copy is not changed.
								btHandler
										.obtainMessage(PROPERTY_FM_RADIO,
												buffer).sendToTarget();
								// ASCII and zero bytes each decode to one char, so the drop counts
								// below are byte counts for such data.
								String s = new String(buffer, "UTF-8");
								// Dropping 4 from each end turns 1024 into 1016, so the next
								// record must start at index 4. A buffer shorter than 8 makes
								// subSequence throw, and the rest of the read is dropped after the
								// 5-second wait.
								buffer = s.subSequence(4,
										s.length() - 4).toString()
										.getBytes("UTF-8");
							}

							// The record code does not follow the PROPERTY numbering: s11 posts
							// PROPERTY_VOX_LEVEL (1014) and s14 posts PROPERTY_BACKGROUND_MODE
							// (1018).
							if (buffer[1] == '1'
									&& buffer[2] == '1') {
								btHandler
										.obtainMessage(PROPERTY_VOX_LEVEL,
												buffer).sendToTarget();
								String s = new String(buffer, "UTF-8");
								buffer = s.subSequence(4,
										s.length() - 4).toString()
										.getBytes("UTF-8");
							}

							if (buffer[1] == '1'
									&& buffer[2] == '2') {
								btHandler
										.obtainMessage(PROPERTY_RDS, buffer)
										.sendToTarget();
								String s = new String(buffer, "UTF-8");
								buffer = s.subSequence(4,
										s.length() - 4).toString()
										.getBytes("UTF-8");
							}

							if (buffer[1] == '1'
									&& buffer[2] == '3') {
								btHandler
										.obtainMessage(PROPERTY_JAPAN,
												buffer).sendToTarget();
								String s = new String(buffer, "UTF-8");
								buffer = s.subSequence(4,
										s.length() - 4).toString()
										.getBytes("UTF-8");
							}

							if (buffer[1] == '1'
									&& buffer[2] == '4') {
								btHandler
										.obtainMessage(PROPERTY_BACKGROUND_MODE,
												buffer).sendToTarget();
								String s = new String(buffer, "UTF-8");
								buffer = s.subSequence(4,
										s.length() - 4).toString()
										.getBytes("UTF-8");
							}

							if (buffer[1] == '1'
									&& buffer[2] == '5') {
								btHandler
										.obtainMessage(PROPERTY_VOX,
												buffer).sendToTarget();
								String s = new String(buffer, "UTF-8");
								buffer = s.subSequence(4,
										s.length() - 4).toString()
										.getBytes("UTF-8");
							}

							if (buffer[1] == '1'
									&& buffer[2] == '6') {
								btHandler
										.obtainMessage(
												PROPERTY_WIRED_CONNECTION,
												buffer).sendToTarget();
								String s = new String(buffer, "UTF-8");
								buffer = s.subSequence(4,
										s.length() - 4).toString()
										.getBytes("UTF-8");
							}

							if (buffer[1] == '1'
									&& buffer[2] == '7') {
								btHandler
										.obtainMessage(
												PROPERTY_A2DP, buffer)
										.sendToTarget();
								String s = new String(buffer, "UTF-8");
								buffer = s.subSequence(4,
										s.length() - 4).toString()
										.getBytes("UTF-8");
							}

							if (buffer[1] == '1'
									&& buffer[2] == '8') {
								btHandler
										.obtainMessage(PROPERTY_SPEED_DIAL_1,
												buffer).sendToTarget();
								String s = new String(buffer, "UTF-8");
								// Speed-dial records drop 25 from each end, so 1024 becomes 974
								// and the next record must start at index 25.
								buffer = s.subSequence(25,
										s.length() - 25).toString()
										.getBytes("UTF-8");
							}

							if (buffer[1] == '1'
									&& buffer[2] == '9') {
								btHandler
										.obtainMessage(PROPERTY_SPEED_DIAL_2,
												buffer).sendToTarget();
								String s = new String(buffer, "UTF-8");
								buffer = s.subSequence(25,
										s.length() - 25).toString()
										.getBytes("UTF-8");
							}

							if (buffer[1] == '2'
									&& buffer[2] == '0') {
								btHandler
										.obtainMessage(PROPERTY_FM_CHANNEL_1,
												buffer).sendToTarget();

								String s = new String(buffer, "UTF-8");
								// Channel records drop 8 from each end, so 1024 becomes 1008.
								buffer = s.subSequence(8,
										s.length() - 8).toString()
										.getBytes("UTF-8");
							}

							if (buffer[1] == '2'
									&& buffer[2] == '1') {
								btHandler
										.obtainMessage(PROPERTY_FM_CHANNEL_2,
												buffer).sendToTarget();
								String s = new String(buffer, "UTF-8");
								buffer = s.subSequence(8,
										s.length() - 8).toString()
										.getBytes("UTF-8");
							}

							if (buffer[1] == '2'
									&& buffer[2] == '2') {
								btHandler
										.obtainMessage(PROPERTY_FM_CHANNEL_3,
												buffer).sendToTarget();
								String s = new String(buffer, "UTF-8");
								buffer = s.subSequence(8,
										s.length() - 8).toString()
										.getBytes("UTF-8");
							}

							if (buffer[1] == '2'
									&& buffer[2] == '3') {
								btHandler
										.obtainMessage(PROPERTY_FM_CHANNEL_4,
												buffer).sendToTarget();
								String s = new String(buffer, "UTF-8");
								buffer = s.subSequence(8,
										s.length() - 8).toString()
										.getBytes("UTF-8");
							}

							if (buffer[1] == '2'
									&& buffer[2] == '4') {
								btHandler
										.obtainMessage(PROPERTY_FM_CHANNEL_5,
												buffer).sendToTarget();
								String s = new String(buffer, "UTF-8");
								buffer = s.subSequence(8,
										s.length() - 8).toString()
										.getBytes("UTF-8");
							}

							if (buffer[1] == '2'
									&& buffer[2] == '5') {
								btHandler
										.obtainMessage(PROPERTY_FM_CHANNEL_6,
												buffer).sendToTarget();
								String s = new String(buffer, "UTF-8");
								buffer = s.subSequence(8,
										s.length() - 8).toString()
										.getBytes("UTF-8");
							}

							// s26 posts PROPERTY_FM_CURRENT (1031) with the same 8-char drop as
							// the channel records.
							if (buffer[1] == '2'
									&& buffer[2] == '6') {
								btHandler
										.obtainMessage(PROPERTY_FM_CURRENT,
												buffer).sendToTarget();
								String s = new String(buffer, "UTF-8");
								buffer = s.subSequence(8,
										s.length() - 8).toString()
										.getBytes("UTF-8");
							}
							// s27 posts PROPERTY_AGC (1030), a value below PROPERTY_FM_CURRENT
							// though its code is higher.
							if (buffer[1] == '2'
									&& buffer[2] == '7') {
								btHandler
										.obtainMessage(PROPERTY_AGC,
												buffer).sendToTarget();
								String s = new String(buffer, "UTF-8");
								buffer = s.subSequence(4,
										s.length() - 4).toString()
										.getBytes("UTF-8");
							}
							if (buffer[1] == '2'
									&& buffer[2] == '8') {
								btHandler
										.obtainMessage(PROPERTY_AGC_SENSITIVITY,
												buffer).sendToTarget();
								String s = new String(buffer, "UTF-8");
								// Drops 5 from each end, as s30 does: 1024 becomes 1014.
								buffer = s.subSequence(5,
										s.length() - 5).toString()
										.getBytes("UTF-8");
							}
							if (buffer[1] == '2'
									&& buffer[2] == '9') {
								btHandler
										.obtainMessage(PROPERTY_STOPLIGHT_LEVEL,
												buffer).sendToTarget();
								String s = new String(buffer, "UTF-8");
								buffer = s.subSequence(4,
										s.length() - 4).toString()
										.getBytes("UTF-8");
							}
							// s30 posts PROPERTY_DEVICE_ID (1032).
							if (buffer[1] == '3'
									&& buffer[2] == '0') {
								btHandler
										.obtainMessage(PROPERTY_DEVICE_ID,
												buffer).sendToTarget();
								String s = new String(buffer, "UTF-8");
								buffer = s.subSequence(5,
										s.length() - 5).toString()
										.getBytes("UTF-8");
							}
							if (buffer[1] == '3'
									&& buffer[2] == '1') {
								btHandler
										.obtainMessage(PROPERTY_TONE,
												buffer).sendToTarget();
								String s = new String(buffer, "UTF-8");
								// Tone records drop 15 chars from each end, so 1024 becomes 994.
								buffer = s.subSequence(15,
										s.length() - 15).toString()
										.getBytes("UTF-8");
							}

						} else {
							// A first byte other than 's' stops parsing, even when earlier records
							// in this read were already handled.
							break;
						}
					}

				} catch (Exception ex) {
					// Any read or parse exception discards the buffer and waits 5 seconds before
					// reading again.
					try {
						// The wait also follows a closed stream, so after DisconnectCurrentDevice
						// the loop ends only once this sleep returns.
						sleep(5000);

					}catch(InterruptedException intex){

					}
				}
			}
		}

		/* Sends data to the remote device */
		public boolean write(byte[] bytes) {
			// Checks isConnected on its own; returns false when not connected or when the stream
			// write throws an IOException, which is logged.
			boolean success = false;
			if (isConnected) {
				try {

					mmOutStream.write(bytes);
					success = true;
				} catch (IOException e) {
					Log.e("MYAPP", e.getMessage());

				}
			}
			return success;
		}

		/* Shuts down the connection */
		public void cancel() {
			// Closes input, output, then socket, nulling each shared field; close errors are
			// ignored so the later closes still run. Because the fields belong to the controller,
			// this also clears the socket ConnectThread stored.
			if (mmInStream != null) {
				try {
					mmInStream.close();

				} catch (Exception ex) {
				}
				mmInStream = null;
			}
			if (mmOutStream != null) {
				try {
					mmOutStream.close();

				} catch (Exception ex) {
				}
				mmOutStream = null;
			}
			if (mmSocket != null) {
				try {
					mmSocket.close();

				} catch (Exception ex) {
				}
				mmSocket = null;
			}
		}
	}

	/**
	 * Closes the shared socket, ignoring a null or failed close, clears isConnected and opens
	 * SwipeToConnectActivity with a fade. connectedThread is not cleared here, so its loop keeps
	 * running with 5-second waits after failed reads.
	 */
	public void Disconnect() {
		try {
			mmSocket.close();
		} catch (Exception ex) {

		}
		isConnected = false;
		// The intent is built from ContextGiver's context but started from currentActivity, so a
		// live activity must be set when this runs.
		Intent intent = new Intent(ContextGiver.getAppContext(), SwipeToConnectActivity.class);
		currentActivity.startActivity(intent);
		currentActivity.overridePendingTransition(R.anim.fadeout, R.anim.fadein);
	}

}
