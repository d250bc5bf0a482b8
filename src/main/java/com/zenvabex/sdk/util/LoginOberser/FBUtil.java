package com.zenvabex.sdk.util.LoginOberser;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookLogin;
import com.zenvabex.sdk.util.QuickRegisterType;

/**
 * Facebook login: signs in from the activity and logs the Facebook user's id in.
 */
public class FBUtil {

	public static final String TAG = FBUtil.class.getSimpleName();
	private static FBUtil sharedInstance = new FBUtil();

	private FBUtil() {

	}

	public static synchronized FBUtil getInstance() {
		return sharedInstance;
	}

	public void setOnFbLoginClick(Activity activity) {
		FacebookLogin.logIn(activity);
	}

	/**
	 * Takes the sign-in's result; a cancelled sign-in logs nothing in.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != FacebookLogin.REQUEST_CODE)
			return false;
		String userId = FacebookLogin.getUserId(resultCode, data);
		if (userId != null && userId.length() != 0) {
			QuickRegisterUtil.getInstance().doLogin(
					QuickRegisterType.FB.toString(), userId);
		}
		return true;
	}
}
