package com.zenlerio.mmidlandapp.btset_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;

import com.zenlerio.mmidlandapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Headset;

@RunWith(RobolectricTestRunner.class)
public class FmRadioPageTest extends Flow {

	@Test
	public void RadioPresetsAndChannelAreSavedAndShownAgain() throws Exception {
		Headset headset = Pair("Headset", 14);
		SwipeMainActivity main = Connect();
		Touch(main.findViewById(R.id.btn_fmradio_tab));
		// The headset starts with every channel at "08750", which the tab shows as 87.5.
		WaitForText(main, R.id.btn_current_channel, "87.5");
		assertEquals("OFF", Text(main, R.id.btn_rds));

		main.findViewById(R.id.btn_fmradio).performClick();
		main.findViewById(R.id.btn_rds).performClick();
		SeekBar channel = (SeekBar) main.findViewById(R.id.sb_channel);
		// Preset 2: 100.0 MHz on the slider, one step back.
		Touch(main.findViewById(R.id.btn_ch2));
		channel.setProgress(25);
		// One step back turns 100.0 into 99.9, stored as "09990".
		main.findViewById(R.id.btn_previous).performClick();
		// Preset 3: 104.5 MHz on the slider.
		Touch(main.findViewById(R.id.btn_ch3));
		channel.setProgress(34);
		// Current channel: one step up.
		main.findViewById(R.id.btn_current_channel).performClick();
		Touch(main.findViewById(R.id.btn_next));
		main.findViewById(R.id.relative_fm_save).performClick();
		// The one step up took the current channel, option 26, from 87.5 to 87.6; the other
		// options are checked once it arrives.
		WaitFor(() -> "08760".equals(headset.Get("26")));
		// One click each flipped option 10 from "1" to "0" and option 12 from "0" to "1".
		assertEquals("0", headset.Get("10"));
		assertEquals("1", headset.Get("12"));
		assertEquals("0", headset.Get("13"));
		assertEquals("08750", headset.Get("20"));
		assertEquals("09990", headset.Get("21"));
		assertEquals("10450", headset.Get("22"));

		SwipeMainActivity again = OpenMain(14);
		Touch(again.findViewById(R.id.btn_fmradio_tab));
		WaitForText(again, R.id.btn_current_channel, "87.6");
		assertEquals("99.9", Text(again, R.id.btn_ch2));
		assertEquals("104.5", Text(again, R.id.btn_ch3));
		// Option 12 at "1" reads Low, where "0" read OFF.
		assertEquals("Low", Text(again, R.id.btn_rds));
	}

	@Test
	public void BeforeTheChannelsComeInNextAndTheCurrentChannelWork() throws Exception {
		Headset headset = Pair("Headset", 14);
		SwipeMainActivity main = Connect();
		headset.Hold();
		Touch(main.findViewById(R.id.btn_fmradio_tab));
		Touch(main.findViewById(R.id.btn_next));
		main.findViewById(R.id.btn_current_channel).performClick();
		// Before any channel came in, these taps still work: the current channel's frame shows as
		// selected.
		assertEquals(R.mipmap.fm_frequency_selected,
				shadowOf(main.findViewById(R.id.relative_frequency).getBackground()).getCreatedFromResId());
		headset.Release();
		WaitForText(main, R.id.btn_current_channel, "87.5");
	}
}
