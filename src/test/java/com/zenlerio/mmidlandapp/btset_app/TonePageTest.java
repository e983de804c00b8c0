/*
 * Checks that bass and treble for music, FM and intercom are saved to record 31 and shown again on
 * a fresh main screen. The values are changed with the step buttons and a slider.
 */
package com.zenlerio.mmidlandapp.btset_app;

import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;

import com.zenlerio.mmidlandapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Headset;

@RunWith(RobolectricTestRunner.class)
public class TonePageTest extends Flow {

	@Test
	public void BassAndTrebleAreSavedAndLoaded() throws Exception {
		Headset headset = Pair("Headset", 14);
		SwipeMainActivity main = Connect();
		Touch(main.findViewById(R.id.btn_tone));
		// Before any edit, the loaded levels show as 0.
		WaitForText(main, R.id.tv_progress_bass_intercom, "Bass: 0");

		main.findViewById(R.id.btn_increse_bass_intercom).performClick();
		main.findViewById(R.id.btn_increse_bass_intercom).performClick();
		for (int i = 0; i < 3; i++) {
			main.findViewById(R.id.btn_decrese_treble_a2dp).performClick();
		}
		((SeekBar) main.findViewById(R.id.seek_bass_fm)).setProgress(12);
		main.findViewById(R.id.relative_tone_save).performClick();
		// Music bass and treble, FM bass and treble, intercom bass and treble.
		WaitFor(() -> "060312060806".equals(headset.Get("31")));

		SwipeMainActivity again = OpenMain(14);
		Touch(again.findViewById(R.id.btn_tone));
		WaitForText(again, R.id.tv_progress_bass_intercom, "Bass: 2");
		assertEquals("Treble: -3", Text(again, R.id.tv_progress_treble_music));
		assertEquals("Bass: 6", Text(again, R.id.tv_progress_bass_fmradio));
		// The intercom bass level of 2 puts its slider at 8.
		assertEquals(8, ((SeekBar) again.findViewById(R.id.seek_bass_intecom)).getProgress());
	}
}
