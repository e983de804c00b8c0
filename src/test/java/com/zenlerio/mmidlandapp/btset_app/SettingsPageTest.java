/*
 * Checks the settings page for three cases. Values loaded from the headset are shown, each
 * control's click changes the value that a save writes to the headset, and the saved values show
 * again on a rebuilt page view and on a fresh main screen. Versions 9 and 13 check the labels and
 * level ranges that differ by version.
 */
package com.zenlerio.mmidlandapp.btset_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import com.zenlerio.mmidlandapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.Headset;

@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest extends Flow {

	@Test
	public void EditsAreSavedToTheHeadsetAndShownAgain() throws Exception {
		Headset headset = Pair("Headset", 14);
		SwipeMainActivity main = Connect();
		WaitForText(main, R.id.btn_stoplight, "Low");
		// A two-line VOX label shows the loaded intercom and phone states at once.
		WaitForText(main, R.id.btn_vox, "Intercom off\n-Phone on");
		assertEquals("Low", Text(main, R.id.btn_vox_sensitivity));
		// The bike button starts hidden at this version.
		assertEquals(View.GONE, main.findViewById(R.id.btn_bike).getVisibility());

		Click(main, R.id.btn_vox_sensitivity, 1);
		Click(main, R.id.btn_vox, 1);
		Click(main, R.id.btn_wired_connection, 1);
		Click(main, R.id.btn_a2dp_priority, 1);
		Click(main, R.id.btn_background_mode, 1);
		// Five AGC clicks reach "Very High".
		Click(main, R.id.btn_agc, 5);
		Click(main, R.id.btn_bike, 1);
		Click(main, R.id.btn_stoplight, 1);
		main.findViewById(R.id.relative_settings_save).performClick();
		// Record 29 is awaited last; the other records are checked once it has arrived.
		WaitFor(() -> "2".equals(headset.Get("29")));
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		// A save shows the "Saved" toast and vibrates for 500 ms.
		assertEquals(500, shadowOf(vibrator).getMilliseconds());
		assertEquals("3", headset.Get("11"));
		assertEquals("1", headset.Get("15"));
		assertEquals("1", headset.Get("16"));
		assertEquals("1", headset.Get("17"));
		assertEquals("1", headset.Get("14"));
		assertEquals("1", headset.Get("27"));
		// Record 28 holds the AGC level plus one, then the bike digit, as in BluetoothMessageTest:
		// "61" is level 5 and the sport bike.
		assertEquals("61", headset.Get("28"));

		// The pager drops the page's view two pages away and builds it again one page away.
		Touch(main.findViewById(R.id.btn_fmradio_tab));
		Touch(main.findViewById(R.id.btn_speeddial_tab));
		WaitFor(() -> main.findViewById(R.id.btn_stoplight) == null);
		Touch(main.findViewById(R.id.btn_fmradio_tab));
		// The rebuilt view shows the saved Medium, not the Low loaded at connect.
		WaitFor(() -> main.findViewById(R.id.btn_stoplight) != null);
		assertEquals("Medium", Text(main, R.id.btn_stoplight));

		SwipeMainActivity again = OpenMain(14);
		WaitForText(again, R.id.btn_stoplight, "Medium");
		WaitForText(again, R.id.btn_vox, "On");
		assertEquals("Medium", Text(again, R.id.btn_vox_sensitivity));
		assertEquals("On", Text(again, R.id.btn_background_mode));
		assertEquals("Very High", Text(again, R.id.btn_agc));
		assertEquals("Sport", Text(again, R.id.btn_bike));
	}

	@Test
	public void BelowVersion11AgcHasFourLevels() throws Exception {
		Headset headset = Pair("Headset", 9);
		SwipeMainActivity main = Connect();
		Loaded(main);
		// At version 9 the stop light is hidden.
		assertEquals(View.GONE, main.findViewById(R.id.btn_stoplight).getVisibility());
		Click(main, R.id.btn_agc, 4);
		// AGC has four levels after OFF here: four clicks reach High, saved as "50" (level 4 plus
		// one, then bike 0), and one more click wraps to OFF.
		assertEquals("High", Text(main, R.id.btn_agc));
		main.findViewById(R.id.relative_settings_save).performClick();
		WaitFor(() -> "50".equals(headset.Get("28")));
		Click(main, R.id.btn_agc, 1);
		assertEquals("OFF", Text(main, R.id.btn_agc));
	}

	@Test
	public void Version13BackgroundModeIsPublicOrPrivate() throws Exception {
		Headset headset = Pair("Headset", 13);
		SwipeMainActivity main = Connect();
		Loaded(main);
		// At version 13 the background mode reads Private and Public, and Public is saved as "1".
		assertEquals("Private", Text(main, R.id.btn_background_mode));
		Click(main, R.id.btn_background_mode, 1);
		assertEquals("Public", Text(main, R.id.btn_background_mode));
		main.findViewById(R.id.relative_settings_save).performClick();
		WaitFor(() -> "1".equals(headset.Get("14")));
	}

	/**
	 * Waits for the page's records up to the AGC one, which tells the page that the headset has
	 * AGC levels.
	 */
	private static void Loaded(SwipeMainActivity main) throws Exception {
		SettingsFragment page = (SettingsFragment) main.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":0");
		WaitFor(() -> !page.isOld);
	}
}
