/*
 * Exercises the account list a returning user sees, after setup has created accounts on the login
 * server and started the activity a second time. label() reads an entry's text from the adapter's
 * al_text view, and select() idles the main looper so the selection handler has run before
 * anything is asserted. Tests check which entry allows binding, that starting the game costs one
 * server request and passes the chosen puid to Unity, and that binding is stored locally and
 * refused a second time.
 */
package com.zenvabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import com.zenvabex.sdk.util.Account;
import com.zenvabex.sdk.util.LoginOberser.QuickRegisterUtil;
import com.zenvabex.sdk.util.ResourceUtil;
import com.zenvabex.sdk.view.PW05LayoutMemLogin;
import com.zenvabex.sdk.view.PW08_1LayoutStart02;
import com.zenvabex.sdk.view.PW10LayoutBinding01;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Two accounts logged in before: a quick one (unbound) and a member (bound).
 */
public class ReturningUserTest extends SdkTestBase {
	private Spinner spinner;

	@Before
	public void logInTwice() throws Exception {
		start();
		click("btnQuick");
		QuickRegisterUtil.getInstance().request("register", new JSONObject()
				.put("type", "email").put("srcuid", "player@example.com").put("pwd", "secret"));
		idle();
		// This second start() is a new activity that must find the stored accounts and open the
		// list instead of the start dialog.
		assertTrue(start() instanceof PW08_1LayoutStart02);
		spinner = view("spinnerAcc");
	}

	private String label(int position) {
		return ((TextView) spinner.getAdapter().getView(position, null, spinner)
				.findViewById(ResourceUtil.getId(activity, "al_text"))).getText().toString();
	}

	private void select(int position) {
		spinner.setSelection(position);
		idle();
	}

	@Test
	public void listShowsAccountsAndOtherMemberEntry() {
		assertEquals(3, spinner.getAdapter().getCount());
		assertEquals(accounts().get(0).getPUID(), label(0));
		assertEquals("player@example.com", label(1));
		assertEquals("登入其他會員帳號", label(2));

		select(1);
		// Binding is disabled for the bound email account at 1 and enabled for the quick account
		// at 0.
		assertFalse(view("btnBinding").isEnabled());
		select(0);
		assertTrue(view("btnBinding").isEnabled());
		select(2);
		assertTrue(dialog() instanceof PW05LayoutMemLogin);
	}

	@Test
	public void startGameLogsSelectedAccountIn() {
		select(1);
		int before = server.requests();
		click("btnStartGame");
		assertEquals(before + 1, server.requests());
		assertTrue(lastUnityMessage().contains(accounts().get(1).getPUID()));
		assertFalse(lastUnityMessage().contains("error"));
	}

	@Test
	public void bindingStoresAccountAsBound() {
		select(0);
		String puid = accounts().get(0).getPUID();
		click("btnBinding");
		assertTrue(dialog() instanceof PW10LayoutBinding01);
		type("edPhone", "0912345678");
		type("edPwd", "secret");
		click("btnSubmit");
		Account bound = accounts().get(0);
		assertEquals(puid, bound.getPUID());
		assertTrue(bound.isBinding());
		assertEquals("0912345678", bound.getRegisterAcc());

		// The phone is now a key on the server, so binding it again for any account is refused.
		new PW10LayoutBinding01(activity, bound).show();
		type("edPhone", "0912345678");
		type("edPwd", "secret");
		click("btnSubmit");
		assertEquals("帳號已存在", ShadowToast.getTextOfLatestToast());
	}
}
