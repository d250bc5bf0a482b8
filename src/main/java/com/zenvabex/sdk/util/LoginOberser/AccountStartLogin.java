/*
 * A singleton that rebuilds the login JSON from a stored account and passes it to
 * QuickRegisterUtil.request. Handling the response, saving the account again and notifying the
 * game all happen there.
 */
package com.zenvabex.sdk.util.LoginOberser;

import android.content.Context;
import android.util.Log;

import com.zenvabex.sdk.util.Account;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs a stored account in again with its type, source uid and password.
 */
public class AccountStartLogin {

	public static final String TAG = AccountStartLogin.class.getSimpleName();
	private static AccountStartLogin sharedInstance = new AccountStartLogin();

	private AccountStartLogin() {

	}

	public static synchronized AccountStartLogin getInstance() {
		return sharedInstance;
	}

	public void doLogin(Context context, Account account) {
		try {
			JSONObject js = new JSONObject();
			js.put("type", account.getType());
			js.put("srcuid", account.getSrcUID());
			// Accounts from password-free sources have no pwd. When pwd is absent, onLoginResponse
			// stores "" through optString.
			if (account.getPwd() != null && account.getPwd().length() != 0)
				js.put("pwd", account.getPwd());
			QuickRegisterUtil.getInstance().request("login", js);
		} catch (JSONException e) {
			Log.e(TAG, "", e);
		}
	}
}
