/*
 * Covers what the first start shows: the start dialog on a fresh install, the account list once an
 * account is stored, and the PrintAlertUtil helpers for progress dialogs and toasts.
 */
package com.zenvabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import com.dranelix.gametw.android.PrintAlertUtil;
import com.unity3d.player.UnityPlayer;
import com.zenvabex.sdk.util.Account;
import com.zenvabex.sdk.util.AccountDAO;
import com.zenvabex.sdk.view.PW01LayoutStart;
import com.zenvabex.sdk.view.PW08_1LayoutStart02;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends SdkTestBase {

	@Test
	public void freshInstallOpensStartDialogOverThePlayer() {
		assertTrue(start() instanceof PW01LayoutStart);
		assertTrue(dialog().isShowing());
		System.out.println("UnityPlayerActivity started; dialog opened: "
				+ dialog().getClass().getSimpleName());
		// The UnityPlayer view is the activity's content, with the SDK dialog shown above it.
		assertTrue(shadowOf(activity).getContentView() instanceof UnityPlayer);
	}

	@Test
	public void storedAccountOpensAccountList() {
		// Saved through AccountDAO before start(), so the activity started next finds a stored
		// account.
		new AccountDAO(RuntimeEnvironment.getApplication()).saveAccount(
				new Account("P1", false, "", "Quick", "device-1", ""));
		assertTrue(start() instanceof PW08_1LayoutStart02);
	}

	@Test
	public void printAlertUtil() {
		start();
		ProgressDialog busy = PrintAlertUtil.showDialog(activity, "busy", false);
		assertTrue(busy.isShowing());
		assertFalse(shadowOf(busy).isCancelable());
		// A null activity yields no dialog rather than an exception.
		assertNull(PrintAlertUtil.showDialog(null, "busy", true));

		ProgressDialog bar = PrintAlertUtil.showDialog(activity, "bar", 10);
		assertEquals(10, bar.getMax());
		assertEquals(0, bar.getProgress());
		// Dismissing null must not throw; dismissing the bar must hide it.
		PrintAlertUtil.dismissDialog(null);
		PrintAlertUtil.dismissDialog(bar);
		assertFalse(bar.isShowing());

		PrintAlertUtil.showToast(activity, "hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}
}
