/*
 * Checks that a speed-dial number typed on the page's keypad is saved to the headset and shown
 * again on a fresh main screen. It also checks that the number is cut at twenty characters.
 * OpenSpeedDial waits for the headset's number to reach the field before any key is pressed, so
 * the loaded value cannot overwrite the keys pressed.
 */
package com.zenlerio.mmidlandapp.btset_app;

import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zenlerio.mmidlandapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import stubs.Headset;

@RunWith(RobolectricTestRunner.class)
public class SpeedDialPageTest extends Flow {

	@Test
	public void KeypadNumberIsSavedAndLoaded() throws Exception {
		Headset headset = Pair("Headset", 14);
		SwipeMainActivity main = OpenSpeedDial();
		for (int key : new int[] { R.id.btn_sd_plus, R.id.btn_sd_num3, R.id.btn_sd_num9, R.id.btn_sd_num0,
				R.id.btn_sd_num5, R.id.btn_sd_del }) {
			main.findViewById(key).performClick();
		}
		// The keys plus, 3, 9, 0 and 5, then delete, leave "+390".
		assertEquals("+390", Text(main, R.id.et_speeddial1));
		main.findViewById(R.id.relative_speeddial_save).performClick();
		// Record 19 is the length as two digits followed by the number padded with zeros to twenty
		// characters: "04", "+390" and 16 zeros.
		WaitFor(() -> "04+3900000000000000000".equals(headset.Get("19")));

		SwipeMainActivity again = OpenMain(14);
		Touch(again.findViewById(R.id.btn_speeddial_tab));
		WaitForText(again, R.id.et_speeddial1, "+390");
	}

	@Test
	public void NumberStopsAtTwentyCharacters() throws Exception {
		Headset headset = Pair("Headset", 14);
		SwipeMainActivity main = OpenSpeedDial();
		for (int i = 0; i < 25; i++) {
			main.findViewById(R.id.btn_sd_num7).performClick();
		}
		main.findViewById(R.id.relative_speeddial_save).performClick();
		// Of the 25 presses only 20 are kept, so the record is "20" followed by twenty sevens.
		WaitFor(() -> "2077777777777777777777".equals(headset.Get("19")));
	}

	/** Opens the speed-dial page and waits until the headset's number is in. */
	private SwipeMainActivity OpenSpeedDial() throws Exception {
		SwipeMainActivity main = Connect();
		Touch(main.findViewById(R.id.btn_speeddial_tab));
		AtomicBoolean loaded = new AtomicBoolean();
		((EditText) main.findViewById(R.id.et_speeddial1)).addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				loaded.set(true);
			}
		});
		WaitFor(() -> loaded.get());
		return main;
	}
}
