/*
 * Covers quick login from the start dialog. One account is stored and the game is told. Unticking
 * the terms blocks every login button. A failed request keeps the dialog open.
 */
package com.zenvabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageButton;

import com.dranelix.gametw.android.U3DCallbackEvent;
import com.zenvabex.sdk.util.Account;
import com.zenvabex.sdk.util.LoginOberser.QuickRegisterUtil;
import com.zenvabex.sdk.util.ResourceUtil;
import com.zenvabex.sdk.view.PW01LayoutStart;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class QuickLoginTest extends SdkTestBase {

	@Test
	public void quickLoginStoresAccountAndTellsGame() {
		Dialog start = start();
		click("btnQuick");

		// The first quick login stores one Quick account with source uid "device-1" and no
		// binding.
		assertEquals(1, accounts().size());
		Account account = accounts().get(0);
		assertEquals("Quick", account.getType());
		assertEquals("device-1", account.getSrcUID());
		assertFalse(account.isBinding());
		// PWDialog.dismissShowing closed the start dialog after the login succeeded.
		assertFalse(start.isShowing());
		assertTrue(lastUnityMessage().contains(U3DCallbackEvent.U3D_loginCallBack));
		assertTrue(lastUnityMessage().contains(account.getPUID()));

		// A second login with the same source uid returns the same PUID and updates the row. The
		// result is one account after two requests.
		QuickRegisterUtil.getInstance().doLogin("Quick", "device-1");
		idle();
		assertEquals(1, accounts().size());
		assertEquals(account.getPUID(), accounts().get(0).getPUID());
		assertEquals(2, server.requests());
	}

	@Test
	public void untickedTermsOnlyToast() {
		start();
		ImageButton check = view("btnAgreeCheck");
		// One click unticks the terms checkbox, and its image changes to unchecked.
		click("btnAgreeCheck");
		assertEquals(ResourceUtil.getDrawable(activity, "checkbox_unchecked"),
				shadowOf(check.getDrawable()).getCreatedFromResId());

		// Each of the five buttons must only toast while the terms are unticked. None may send a
		// request or start an activity, and the start dialog stays.
		for (String button : new String[] { "btnQuick", "btnFbLogin", "btnGpLogin",
				"btnMemLogin", "btnCreateMember" }) {
			ShadowToast.reset();
			click(button);
			assertEquals(button, "請確認使用條款與隱私權政策", ShadowToast.getTextOfLatestToast());
		}
		assertEquals(0, server.requests());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertTrue(dialog() instanceof PW01LayoutStart);

		click("btnAgreeCheck");
		assertEquals(ResourceUtil.getDrawable(activity, "checkbox_checked"),
				shadowOf(check.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void failedRequestToastsAndKeepsDialog() {
		Dialog start = start();
		// With the server stopped, the request fails and SdkHttpTask returns null. onCancelled
		// then toasts the CONNECT_FAIL text, the dialog stays open and no account is saved.
		server.stop();
		click("btnQuick");
		assertEquals("連線失敗，請稍後再試", ShadowToast.getTextOfLatestToast());
		assertTrue(start.isShowing());
		assertTrue(accounts().isEmpty());
	}
}
