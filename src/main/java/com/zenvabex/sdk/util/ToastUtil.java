/*
 * Both public methods differ only in duration and pass to showToastCenter.
 */
package com.zenvabex.sdk.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts shown in the middle of the screen.
 */
public class ToastUtil {

	public static void showToastCenterShort(Context context, String content) {
		showToastCenter(context, content, Toast.LENGTH_SHORT);
	}

	public static void showToastCenterLong(Context context, String content) {
		showToastCenter(context, content, Toast.LENGTH_LONG);
	}

	private static void showToastCenter(Context context, String content, int duration) {
		Toast toast = Toast.makeText(context, content, duration);
		// Zero x and y offsets keep the toast exactly at the screen's center.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
