/*
 * Checks that the application's version, channel and device string match the manifest and build,
 * and that the device id is already set at startup and stays unchanged across a second
 * initDeviceId call.
 */
package com.zaltano.cosmevideo.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Build;

import com.zaltano.cosmevideo.hd.utils.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CosmeVideoHDTest {

	@Test
	public void appFactsComeFromTheManifest() {
		CosmeVideoHD app = CosmeVideoHD.getInstance();
		assertEquals("1.0.0", app.getVersionName());
		assertEquals(1, app.getVersionCode());
		assertEquals("zaltano_market", app.getAppChannel());
		// Expected device text is model and release joined by "-", with spaces turned into
		// underscores.
		assertEquals((Build.MODEL + "-" + Build.VERSION.RELEASE).replaceAll(" ", "_"), app.getDeviceInfo());

		// Startup must already have set the id; the repeat call below must then read back the
		// stored value, not make a new one.
		String id = DeviceUtils.getDeviceId();
		assertFalse(id.isEmpty());
		DeviceUtils.initDeviceId();
		assertEquals(id, DeviceUtils.getDeviceId());
	}
}
