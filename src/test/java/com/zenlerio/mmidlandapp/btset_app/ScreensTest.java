package com.zenlerio.mmidlandapp.btset_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zenlerio.mmidlandapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends Flow {

	@Test
	public void WelcomeScreenOpensFromTheLauncher() {
		SwipeToConnectActivity welcome = Launch();
		TextView label = (TextView) welcome.findViewById(R.id.tv_slidetoconnect);
		assertEquals("Slide to connect", label.getText().toString());
	}

	@Test
	public void DeviceListOpens() {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		ConnectActivity list = Open(ConnectActivity.class, new Intent());
		assertNotNull(list.findViewById(R.id.lv_devices));
	}

	@Test
	public void MainScreenBuildsFourPagesForVersion14() {
		SwipeMainActivity main = OpenMain(14);
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		assertEquals(4, pager.getAdapter().getCount());
		for (int page = 0; page < 4; page++) {
			pager.setCurrentItem(page);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(main.findViewById(R.id.seek_bass_intecom));
	}
}
