/*
 * Drives Google sign-in: pickUserAccount opens the account chooser, onActivityResult takes the
 * chosen account name, and getUsername starts a GpGetUsernameTask that fetches a token and account
 * id in the background. When the task finishes it calls taskCompletionResult, which passes a
 * non-empty id to QuickRegisterUtil's login with the GP type. The one shared instance holds the
 * activity and the chosen email, so init must set the activity before the picker or the task can
 * run. The two request codes let the host activity route its results here.
 */
package com.zenvabex.sdk.util.LoginOberser;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.zenvabex.sdk.util.Config;
import com.zenvabex.sdk.util.ITaskComplete;
import com.zenvabex.sdk.util.QuickRegisterType;
import com.zenvabex.sdk.util.SystemUtil;
import com.zenvabex.sdk.util.ToastUtil;
import com.google.android.gms.common.AccountPicker;

public class GpUtil2 implements ITaskComplete {

	public static final String TAG = GpUtil2.class.getSimpleName();
	public static final int REQUEST_CODE_PICK_ACCOUNT = 1000;
	/**
	 * GpGetUsernameTask also uses this code for both the Play services error dialog and the
	 * consent intent, so both of those results arrive in the second case below.
	 */
	public static final int REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR = 1001;
	String mEmail;
	/**
	 * Built when the class loads, so getInstance can return it without lazy creation.
	 */
	private static GpUtil2 sharedInstance = new GpUtil2();
	private Activity _mainActivity;
	String SCOPE = "oauth2:https://www.googleapis.com/auth/userinfo.profile";

	private GpUtil2() {

	}

	/**
	 * Writes to the shared instance rather than this one, so it is called as
	 * getInstance().init(activity).
	 */
	public void init(Activity mainActivity) {
		sharedInstance.setMainActivity(mainActivity);
	}

	public static synchronized GpUtil2 getInstance() {
		if (sharedInstance == null) {
			Log.e(TAG, "sharedInstance is null");
			throw new NullPointerException();
		}

		return sharedInstance;
	}

	public void pickUserAccount() {
		String[] accountTypes = new String[] { "com.google" };
		Intent intent = AccountPicker.newChooseAccountIntent(null, null,
				accountTypes, false, null, null, null, null);
		getMainActivity().startActivityForResult(intent,
				REQUEST_CODE_PICK_ACCOUNT);
	}

	/**
	 * Returns true for either of its two codes even when the result was cancelled, so the caller
	 * can stop; a cancelled pick leaves mEmail as it was and starts nothing.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

		boolean handled = false;
		switch (requestCode) {
		case REQUEST_CODE_PICK_ACCOUNT:
			// Receiving a result from the AccountPicker
			if (resultCode == Activity.RESULT_OK) {
				mEmail = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
				// With the account name acquired, go get the auth token
				Log.d(TAG,
						String.format("Email:%s", data
								.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)));
				getUsername();
			}
			handled = true;
			break;
		case REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR:
			if (resultCode == Activity.RESULT_OK) {
				// Receiving a result that follows a GoogleAuthException, try
				// auth again
				mEmail = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
				getUsername();
			}
			handled = true;
			break;
		}

		return handled;
	}

	/**
	 * With no email the picker is shown; otherwise the task runs only while online, and offline
	 * just shows a toast.
	 */
	private void getUsername() {
		if (mEmail == null) {
			pickUserAccount();
		} else {
			if (SystemUtil.isNetworkOnline(getMainActivity())) {
				new GpGetUsernameTask(getMainActivity(), mEmail, SCOPE, this)
						.execute();
			} else {
				ToastUtil.showToastCenterShort(getMainActivity(),
						Config.ErrorMsg.NETWORK_OFFLINE);
			}
		}
	}

	public Activity getMainActivity() {
		return _mainActivity;
	}

	public void setMainActivity(Activity mainActivity) {
		this._mainActivity = mainActivity;
	}

	@Override
	public void taskCompletionResult(String result) {
		// A null or empty id, as when the token fetch failed and no account id was set, skips the
		// login.
		if (result != null && result.length() != 0) {
			QuickRegisterUtil.getInstance().doLogin(
					QuickRegisterType.GP.toString(), result);
		}
	}
}
