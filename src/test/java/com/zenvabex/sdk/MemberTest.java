/*
 * Drives the member forms. Member login closes the start dialog and switches between phone and
 * e-mail input. A registered member is stored bound, with its e-mail. A wrong password only
 * toasts, and a correct one logs the same account in again. An empty field sends nothing.
 */
package com.zenvabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;

import com.zenvabex.sdk.util.Account;
import com.zenvabex.sdk.util.Config;
import com.zenvabex.sdk.util.ResourceUtil;
import com.zenvabex.sdk.view.PW02LayoutRegister;
import com.zenvabex.sdk.view.PW05LayoutMemLogin;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MemberTest extends SdkTestBase {

	/**
	 * Switches the form to its e-mail input, fills both fields and submits through the listener
	 * setFormSubmit attached to btnSubmit.
	 */
	private void submitEmail(String email, String pwd) {
		click("btnEmailLogin");
		type("edEmail", email);
		type("edPwd", pwd);
		click("btnSubmit");
	}

	@Test
	public void memberLoginOpensFormThatSwitchesToEmail() {
		Dialog start = start();
		click("btnMemLogin");
		assertTrue(dialog() instanceof PW05LayoutMemLogin);
		// Opening member login must close the start dialog.
		assertFalse(start.isShowing());

		ImageButton email = view("btnEmailLogin");
		click("btnEmailLogin");
		assertEquals(View.VISIBLE, view("viewEmail").getVisibility());
		assertEquals(View.GONE, view("viewPhone").getVisibility());
		// The e-mail button's image changes to its pressed drawable.
		assertEquals(ResourceUtil.getDrawable(activity, "btn_emaillogin_pressed"),
				shadowOf(email.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void createdMemberLogsInWithItsPassword() {
		start();
		click("btnCreateMember");
		Dialog register = dialog();
		assertTrue(register instanceof PW02LayoutRegister);
		submitEmail("player@example.com", "secret");
		assertFalse(register.isShowing());
		Account account = accounts().get(0);
		// binding and registerAcc come from the server's answer to register.
		assertTrue(account.isBinding());
		assertEquals("player@example.com", account.getRegisterAcc());
		// The type is whatever the form's request JSON sent, because the saved type is taken from
		// the request.
		assertEquals("email", account.getType());

		new PW05LayoutMemLogin(activity).show();
		submitEmail("player@example.com", "wrong");
		// The server answers without a puid, so only its error text is toasted and the form stays
		// open.
		assertEquals("密碼錯誤", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog().isShowing());

		submitEmail("player@example.com", "secret");
		assertFalse(dialog().isShowing());
		// Logging in again returns the same PUID, which updates the existing row, so there is
		// still one account.
		assertEquals(1, accounts().size());
		assertTrue(lastUnityMessage().contains(account.getPUID()));
	}

	@Test
	public void emptyPasswordOnlyToasts() {
		start();
		click("btnMemLogin");
		submitEmail("player@example.com", "");
		assertEquals(Config.ErrorMsg.FIELD_EMPTY, ShadowToast.getTextOfLatestToast());
		// checkField fails on the empty password, so no request reaches the server.
		assertEquals(0, server.requests());
	}
}
