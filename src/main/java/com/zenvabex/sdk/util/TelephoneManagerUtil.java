package com.zenvabex.sdk.util;

import android.content.Context;
import android.provider.Settings;

public class TelephoneManagerUtil {

	/**
	 * The device's ANDROID_ID, the same for every login from this device.
	 */
	public static String getUniqueID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}
}
