/*
 * Keeps a per-install device id. initDeviceId loads it from the private "device" preferences, or
 * on first run creates a random UUID without dashes and stores it, so later runs reuse the same
 * id.
 */
package com.zaltano.cosmevideo.hd.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltano.cosmevideo.hd.CosmeVideoHD;

import java.util.UUID;

public class DeviceUtils {
	/**
	 * This stays empty until initDeviceId runs, and getDeviceId returns that empty string before
	 * then.
	 */
	private static String deviceId = "";

	public static void initDeviceId() {
		SharedPreferences prefs = CosmeVideoHD.getInstance().getSharedPreferences("device", Context.MODE_PRIVATE);
		deviceId = prefs.getString("device_id", null);
		if (deviceId == null) {
			// A UUID's 36 characters minus its 4 dashes leaves 32 hex characters, which need no
			// url encoding.
			deviceId = UUID.randomUUID().toString().replaceAll("-", "");
			prefs.edit().putString("device_id", deviceId).commit();
		}
	}

	public static String getDeviceId() {
		return deviceId;
	}

	public static int getNumCores() {
		return Runtime.getRuntime().availableProcessors();
	}
}
