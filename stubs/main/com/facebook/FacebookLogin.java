package com.facebook;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for Facebook sign-in: no Facebook service is reached. Sign-in is an activity started for
 * a result, and a signed-in result carries the user's id.
 */
public final class FacebookLogin {
	public static final int REQUEST_CODE = 2000;
	public static final String ACTION_LOGIN = "com.facebook.LOGIN";
	public static final String EXTRA_USER_ID = "com.facebook.USER_ID";

	private FacebookLogin() {
	}

	public static void logIn(Activity activity) {
		activity.startActivityForResult(new Intent(ACTION_LOGIN), REQUEST_CODE);
	}

	/** The signed-in user's id, or null when sign-in was cancelled. */
	public static String getUserId(int resultCode, Intent data) {
		return resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra(EXTRA_USER_ID) : null;
	}
}
