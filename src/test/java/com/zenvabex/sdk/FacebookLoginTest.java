/*
 * Clicks the start dialog's Facebook button, checks that a login activity was started, and feeds a
 * result back into the activity. A user id must lead to a stored FB account and a Unity message
 * carrying its PUID. A cancelled sign-in must send nothing.
 */
package com.zenvabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookLogin;
import com.zenvabex.sdk.util.Account;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class FacebookLoginTest extends SdkTestBase {

	private void signIn(int resultCode, Intent data) {
		start();
		click("btnFbLogin");
		IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(FacebookLogin.ACTION_LOGIN, signIn.intent.getAction());
		// The result goes through the activity's onActivityResult, which offers it to GpUtil2 and
		// then to FBUtil.
		shadowOf(activity).receiveResult(signIn.intent, resultCode, data);
		idle();
	}

	@Test
	public void signedInUserLogsIn() {
		signIn(Activity.RESULT_OK, new Intent().putExtra(FacebookLogin.EXTRA_USER_ID, "fb-42"));
		Account account = accounts().get(0);
		assertEquals("FB", account.getType());
		assertEquals("fb-42", account.getSrcUID());
		assertTrue(lastUnityMessage().contains(account.getPUID()));
	}

	@Test
	public void cancelledSignInSendsNothing() {
		// With no data there is no user id, so FBUtil must not call doLogin.
		signIn(Activity.RESULT_CANCELED, null);
		assertEquals(0, server.requests());
		assertTrue(accounts().isEmpty());
	}
}
