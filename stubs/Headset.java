package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.belvotec.classes.BluetoothController;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the headset, a device that is not rebuilt here. It is a paired Bluetooth device
 * served through Robolectric's Bluetooth shadows, on the socket the app connects to. It keeps
 * every setting the app sets ("s" + option + value) and answers every request ("g" + option) with
 * the record "s" + option + what it holds; its device id (option 30) is its version. It takes one
 * link at a time: once the app uses a link, the next socket the app opens is its next link. A link
 * that the app closes is closed at the headset's end too.
 */
public class Headset {

	public static final String ADDRESS = "00:21:98:4A:5B:6C";

	private final Map<String, String> values = new HashMap<String, String>();
	private final String version;
	private final BluetoothDevice device;
	private volatile boolean silent;
	private boolean held;

	/**
	 * Pairs a headset of this version with the default adapter, turns Bluetooth on and starts
	 * answering on the socket the app will connect to.
	 */
	public static Headset Pair(String name, int version) throws IOException {
		BluetoothDevice device = ShadowBluetoothDevice.newInstance(ADDRESS);
		shadowOf(device).setName(name);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		shadowOf(adapter).setBondedDevices(Collections.singleton(device));
		Headset headset = new Headset(version, device);
		headset.Listen();
		return headset;
	}

	private Headset(int version, BluetoothDevice device) {
		this.version = String.format("%02d", version);
		this.device = device;
		values.put("10", "1");
		values.put("11", "2");
		values.put("12", "0");
		values.put("13", "0");
		values.put("14", "0");
		values.put("15", "0");
		values.put("16", "0");
		values.put("17", "0");
		values.put("18", "0000000000000000000000");
		values.put("19", "0000000000000000000000");
		for (int option = 20; option <= 26; option++) {
			values.put(String.valueOf(option), "08750");
		}
		values.put("27", "0");
		// AGC level + 1 and bike, as the AGC payload carries them at its end.
		values.put("28", "10");
		values.put("29", "1");
		values.put("31", "060606060606");
	}

	/** Answers on the socket the app opens next, from its own thread. */
	private void Listen() throws IOException {
		final ShadowBluetoothSocket socket =
				shadowOf(device.createRfcommSocketToServiceRecord(BluetoothController.MY_UUID));
		Thread answering = new Thread() {
			public void run() {
				Answer(socket.getOutputStreamSink(), socket.getInputStreamFeeder());
			}
		};
		answering.setDaemon(true);
		answering.start();
	}

	/** From now on the headset still takes settings but answers no request. */
	public void Silence() {
		silent = true;
	}

	/**
	 * Holds the answers back until Release(), as a radio link that is slower than the phone's
	 * screen: the app's screen is built before they come in.
	 */
	public synchronized void Hold() {
		held = true;
	}

	public synchronized void Release() {
		held = false;
		notifyAll();
	}

	private synchronized void WaitWhileHeld() throws IOException {
		try {
			while (held) wait();
		} catch (InterruptedException stop) {
			throw new IOException(stop);
		}
	}

	/** What the headset holds for an option, in the form it answers with. */
	public synchronized String Get(String option) {
		return values.get(option);
	}

	/** Length of the value the app sends with "s" + option. */
	private static int ValueLength(int option) {
		if (option == 18 || option == 19) return 22;
		if (option >= 20 && option <= 26) return 5;
		if (option == 28) return 68;
		if (option == 29) return 89;
		if (option == 31) return 12;
		return 1;
	}

	private void Answer(InputStream fromApp, OutputStream toApp) {
		try {
			char command = (char) Read(fromApp);
			// The app uses this link: the socket it opens next is a new one.
			ShadowBluetoothDevice.reset();
			Listen();
			while (true) {
				String option = "" + (char) Read(fromApp) + (char) Read(fromApp);
				if (command == 'g' && !silent) {
					WaitWhileHeld();
					String value = option.equals("30") ? version : Get(option);
					toApp.write(("s" + option + value).getBytes("US-ASCII"));
					toApp.flush();
				} else if (command == 's') {
					StringBuilder value = new StringBuilder();
					for (int i = ValueLength(Integer.parseInt(option)); i > 0; i--) {
						value.append((char) Read(fromApp));
					}
					Store(option, value.toString());
				}
				command = (char) Read(fromApp);
			}
		} catch (IOException closed) {
			// The app closed the link: the headset's end closes too.
			try {
				toApp.close();
			} catch (IOException ignored) {
			}
		}
	}

	private synchronized void Store(String option, String value) {
		if (option.equals("28")) {
			// Both AGC layouts end in AGC level + 1, bike and "01".
			value = value.substring(64, 66);
		} else if (option.equals("29")) {
			// The stop-light payload starts with its level.
			value = value.substring(0, 1);
		}
		values.put(option, value);
	}

	/**
	 * One byte from the app. The app writes from short-lived threads, so the pipe reports a dead
	 * writer between writes: wait and read again.
	 */
	private static int Read(InputStream fromApp) throws IOException {
		while (true) {
			try {
				int b = fromApp.read();
				if (b < 0) throw new IOException("closed");
				return b;
			} catch (IOException e) {
				if (e.getMessage() == null || !(e.getMessage().contains("Write end dead")
						|| e.getMessage().contains("Pipe broken"))) {
					throw e;
				}
				try {
					Thread.sleep(10);
				} catch (InterruptedException stop) {
					throw new IOException(stop);
				}
			}
		}
	}
}
