/*
 * Base for the SDK's Robolectric tests: before each test it points Config.SERVER_URL at a fresh
 * server on a free port, makes AsyncTasks execute on the calling thread and gives the device a
 * fixed ANDROID_ID; after each test the server is stopped. start() must run before view(),
 * click(), type() or accounts(), since they use the activity it builds. The view helpers find
 * views by resource name in the newest PWDialog, so they act on whichever SDK dialog was shown
 * last.
 */
package com.zenvabex.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.dranelix.gametw.android.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;
import com.zenvabex.sdk.server.LoginServer;
import com.zenvabex.sdk.util.Account;
import com.zenvabex.sdk.util.AccountDAO;
import com.zenvabex.sdk.util.Config;
import com.zenvabex.sdk.util.ResourceUtil;
import com.zenvabex.sdk.util.view.PWDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.util.List;

/**
 * Runs the login server stand-in for each test; requests run as sent, their results on idle().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
	protected LoginServer server;
	protected Activity activity;

	@Before
	public void startServer() throws IOException {
		server = new LoginServer();
		Config.SERVER_URL = server.baseUrl();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "device-1");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected Dialog start() {
		// setup() takes the activity through create, start and resume, so any dialog it opens is
		// already shown.
		activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		return dialog();
	}

	/** The SDK dialog shown last; busy dialogs are passed over. */
	protected static Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i) instanceof PWDialog)
				return shown.get(i);
		}
		return null;
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@SuppressWarnings("unchecked")
	protected <T extends View> T view(String name) {
		// With no SDK dialog showing, dialog() is null and this throws NullPointerException.
		return (T) dialog().findViewById(ResourceUtil.getId(activity, name));
	}

	protected void click(String name) {
		view(name).performClick();
		// Idling lets the click handler and any request results posted to the main looper finish
		// before the caller asserts.
		idle();
	}

	protected void type(String name, String text) {
		((TextView) view(name)).setText(text);
	}

	protected List<Account> accounts() {
		return new AccountDAO(activity).selectAccounts();
	}

	protected static String lastUnityMessage() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(UnityPlayer.TAG);
		// Null if nothing was logged under the Unity tag yet; otherwise the newest entry's
		// message.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}
}
