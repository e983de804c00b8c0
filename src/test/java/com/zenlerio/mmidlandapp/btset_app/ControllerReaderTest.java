/*
 * Writes several headset records to the controller's socket in a single write and checks the
 * message code that each one is posted to the screen's handler with. The test first connects
 * through AddNewDevice and ConnectDevice and waits for SUCCESS_CONNECT, so only posts from the
 * reader are compared. Entries are "code text" strings, sorted on both sides because their order
 * is not fixed.
 */
package com.zenlerio.mmidlandapp.btset_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belvotec.classes.BluetoothController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.Headset;

@RunWith(RobolectricTestRunner.class)
public class ControllerReaderTest extends Flow {

	@Test
	public void PostsEachRecordOfOneReadOnceWithItsMessage() throws Exception {
		Headset.Pair("Headset", 14);
		List<String> posted = Collections.synchronizedList(new ArrayList<String>());
		Handler screen = new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				if (msg.obj instanceof byte[]) {
					// trim drops trailing characters at or below a space, so only the text that
					// was read is compared.
					posted.add(msg.what + " " + new String((byte[]) msg.obj).trim());
				} else if (msg.what == BluetoothController.SUCCESS_CONNECT) {
					posted.add("connected");
				}
			}
		};
		BluetoothController controller = BluetoothController.getInstance(screen, Launch());
		BluetoothDevice headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Headset.ADDRESS);
		controller.AddNewDevice(headset);
		controller.ConnectDevice(0);
		WaitFor(() -> posted.contains("connected"));
		posted.clear();

		// Records in no particular order, all in one read.
		String[] records = { "s31061206120612", "s292", "s3014", "s2009990", "s101",
				"s1903112" + "00000000000000000", "s2852" };
		// messages[i] is the code expected for records[i]; for example, "s2852" is posted with
		// 1033.
		int[] messages = { 1035, 1034, 1032, 1021, 1011, 1017, 1033 };
		OutputStream toApp = shadowOf(headset.createRfcommSocketToServiceRecord(BluetoothController.MY_UUID))
				.getInputStreamFeeder();
		toApp.write(String.join("", records).getBytes("US-ASCII"));
		WaitFor(() -> posted.size() >= records.length);

		// Each message carries the buffer from its own record on.
		List<String> expected = new ArrayList<String>();
		for (int i = 0; i < records.length; i++) {
			// For i = 6 the expected entry is "1033 s2852". For i = 5 it is 1017, then that
			// record's text followed by "s2852".
			expected.add(messages[i] + " " + String.join("", Arrays.copyOfRange(records, i, records.length)));
		}
		Collections.sort(expected);
		Collections.sort(posted);
		assertEquals(expected, posted);

		// A record that no branch takes is dropped, and the next read is still handled.
		posted.clear();
		InputStream app = headset.createRfcommSocketToServiceRecord(BluetoothController.MY_UUID).getInputStream();
		toApp.write("s99x".getBytes("US-ASCII"));
		// Waiting until the socket's stream is drained makes the reader consume "s99x" on its own,
		// so "s101" comes in a separate read.
		WaitFor(() -> app.available() == 0);
		toApp.write("s101".getBytes("US-ASCII"));
		WaitFor(() -> posted.size() >= 1);
		assertEquals(Arrays.asList("1011 s101"), posted);
	}
}
