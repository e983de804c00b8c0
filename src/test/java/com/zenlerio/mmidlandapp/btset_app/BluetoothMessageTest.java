/*
 * Checks the bytes that BluetoothMessage builds, read back as ASCII text: each payload is "s" with
 * a two-digit record number, then the values. For example, "s17" and "s10" carry a single on/off
 * digit, "s29" a level, and "s28" the AGC curve and settings.
 */
package com.zenlerio.mmidlandapp.btset_app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BluetoothMessageTest {

	@Test
	public void AgcPayloadTakesTheNewLayoutFromVersion11() {
		// AGC level 2 (low) with the sport bike: bike curve, AGC block, level + 1, bike, "01".
		assertEquals("s28" + "020D0254029B02E20329037003B703FE0445048C" + "000901f400010003000801e0" + "31" + "01",
				Text(new BluetoothMessage(2, 1, 11)));
		// The same level and bike at version 10 give other curve values and an extra "001C" block
		// before the AGC block, so the layout changes between versions 10 and 11.
		assertEquals("s28" + "020d0242027702ac02e10316034b038003b503ea" + "001C" + "00c800010003000701e0" + "31" + "01",
				Text(new BluetoothMessage(2, 1, 10)));
	}

	@Test
	public void StopLightPayloadStartsWithItsLevel() {
		for (int level = 0; level <= 3; level++) {
			String message = Text(new BluetoothMessage(level));
			assertEquals("s29" + level, message.substring(0, 4));
			// Every level gives 92 characters: the three-character header "s29" plus 89 characters
			// of payload, starting with the level digit.
			assertEquals(3 + 89, message.length());
		}
	}

	@Test
	public void OnOffValuesAreOneAndZero() {
		assertEquals("s171", Text(new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.A2DP_PRIORITY, true)));
		assertEquals("s100", Text(new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.FM_RADIO, false)));
	}

	private static String Text(BluetoothMessage message) {
		return new String(message.GetMessage());
	}
}
