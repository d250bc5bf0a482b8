/*
 * Covers the Google path from the start dialog. A picked account logs in and is stored as GP.
 * Having no network only toasts. Errors passed to GpGetUsernameTask.handleException either start
 * the recovery intent or show an AlertDialog.
 */
package com.zenvabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.zenvabex.sdk.util.Account;
import com.zenvabex.sdk.util.Config;
import com.zenvabex.sdk.util.LoginOberser.GpGetUsernameTask;
import com.zenvabex.sdk.util.LoginOberser.GpUtil2;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GoogleLoginTest extends SdkTestBase {

	private void pickAccount(String name) {
		click("btnGpLogin");
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		// The request code shows that GpUtil2 started its account picker.
		assertEquals(GpUtil2.REQUEST_CODE_PICK_ACCOUNT, pick.requestCode);
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, name));
		idle();
	}

	@Test
	public void pickedAccountLogsIn() {
		start();
		pickAccount("player@gmail.com");
		Account account = accounts().get(0);
		assertEquals("GP", account.getType());
		assertTrue(lastUnityMessage().contains(account.getPUID()));
	}

	@Test
	public void offlineOnlyToasts() {
		start();
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, SystemUtil.isNetworkOnline is false. The test expects the
		// NETWORK_OFFLINE toast and no request to the server.
		shadowOf(cm).setActiveNetworkInfo(null);
		pickAccount("player@gmail.com");
		assertEquals(Config.ErrorMsg.NETWORK_OFFLINE, ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.requests());
	}

	@Test
	public void recoverableErrors() {
		start();
		// The task is built directly, so exceptions can be fed to handleException without calling
		// Google services.
		GpGetUsernameTask task = new GpGetUsernameTask(activity, "player@gmail.com", "scope",
				GpUtil2.getInstance());
		Intent fix = new Intent("fix");
		task.handleException(new UserRecoverableAuthException("NeedPermission", fix));
		idle();
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(GpUtil2.REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR, started.requestCode);
		// The recovery must start the exact intent carried by the exception, under the recover
		// request code.
		assertSame(fix, started.intent);
		// Cancelling the recovery must not block the next error from being handled.
		shadowOf(activity).receiveResult(fix, Activity.RESULT_CANCELED, null);

		task.handleException(new GooglePlayServicesAvailabilityException(2, "old", fix));
		idle();
		// An availability error is expected to show a dialog rather than start an activity.
		assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
