/*
 * Sets the Unity player as the content view, then hands this activity to the Google and
 * login-request singletons, and only after that shows the first SDK dialog. Which dialog depends
 * on whether the account database has any row. Activity results are offered to Google first, and
 * to Facebook only when Google's handler returns false.
 */
package com.dranelix.gametw.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;
import com.zenvabex.sdk.util.AccountDAO;
import com.zenvabex.sdk.util.LoginOberser.FBUtil;
import com.zenvabex.sdk.util.LoginOberser.GpUtil2;
import com.zenvabex.sdk.util.LoginOberser.QuickRegisterUtil;
import com.zenvabex.sdk.view.PW01LayoutStart;
import com.zenvabex.sdk.view.PW08_1LayoutStart02;

/**
 * Hosts the Unity player and starts the login SDK: the start dialog for new users, or the account
 * list once an account is stored.
 */
public class UnityPlayerNativeActivity extends Activity {
	protected UnityPlayer mUnityPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);

		// QuickRegisterUtil.request builds its HTTP task and toasts from the activity stored here,
		// so this init must run before any dialog can submit.
		GpUtil2.getInstance().init(this);
		QuickRegisterUtil.getInstance().init(this);

		// selectAccounts opens and closes the database itself. An empty list means nothing has
		// logged in on this device yet.
		if (new AccountDAO(this).selectAccounts().isEmpty()) {
			new PW01LayoutStart(this).show();
		} else {
			new PW08_1LayoutStart02(this).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// FBUtil ignores any request code but its own, so its result is not needed here.
		if (!GpUtil2.getInstance().onActivityResult(requestCode, resultCode, data)) {
			FBUtil.getInstance().onActivityResult(requestCode, resultCode, data);
		}
	}
}
