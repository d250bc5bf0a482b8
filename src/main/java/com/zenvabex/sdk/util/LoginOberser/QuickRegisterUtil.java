/*
 * A singleton that holds the activity given to init. doLogin, setFormSubmit and AccountStartLogin
 * build a JSON body and call request, which posts it to SERVER_URL plus the action. init must come
 * first, because request and every toast use that activity. The body that was sent is kept, so
 * onLoginResponse can combine it with the server's answer.
 */
package com.zenvabex.sdk.util.LoginOberser;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.dranelix.gametw.android.SdkHttpListener;
import com.dranelix.gametw.android.SdkHttpTask;
import com.dranelix.gametw.android.U3DCallbackEvent;
import com.unity3d.player.UnityPlayer;
import com.zenvabex.sdk.util.Account;
import com.zenvabex.sdk.util.AccountDAO;
import com.zenvabex.sdk.util.Config;
import com.zenvabex.sdk.util.DialogUtil;
import com.zenvabex.sdk.util.ResourceUtil;
import com.zenvabex.sdk.util.ToastUtil;
import com.zenvabex.sdk.util.view.PWDialog;
import com.zenvabex.sdk.util.view.PWSegmentLogin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every login goes through here: the request is posted to the server, and an answer with a PUID
 * stores the account, closes the SDK dialog and tells the game.
 */
public class QuickRegisterUtil {

	public static final String TAG = QuickRegisterUtil.class.getSimpleName();
	private static QuickRegisterUtil sharedInstance = new QuickRegisterUtil();
	/**
	 * Stays null until init runs.
	 */
	private Activity _mainActivity;

	private QuickRegisterUtil() {

	}

	public void init(Activity mainActivity) {
		sharedInstance.setMainActivity(mainActivity);
	}

	public static synchronized QuickRegisterUtil getInstance() {
		return sharedInstance;
	}

	/**
	 * No pwd is sent here, so the saved account gets an empty password.
	 */
	public void doLogin(String type, String srcuid) {
		try {
			JSONObject js = new JSONObject();
			js.put("type", type);
			js.put("srcuid", srcuid);
			request("login", js);
		} catch (JSONException e) {
			Log.e(TAG, "", e);
		}
	}

	/**
	 * Makes btnSubmit of the dialog send its member form to the server's action, with the PUID
	 * when one is given; a form with an empty field only toasts.
	 */
	public void setFormSubmit(final Dialog dialog, final String action, final String puid) {
		DialogUtil.setBtnOnclick(dialog, "btnSubmit", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog's layout must contain a PWSegmentLogin with id segmentLogin. When
				// checkField fails, the method toasts and sends no request.
				PWSegmentLogin segment = (PWSegmentLogin) dialog.findViewById(ResourceUtil
						.getId(dialog.getContext(), "segmentLogin"));
				if (!segment.checkField()) {
					ToastUtil.showToastCenterShort(dialog.getContext(),
							Config.ErrorMsg.FIELD_EMPTY);
					return;
				}
				try {
					JSONObject js = segment.getRequestJSON();
					// register and login pass a null puid. binding passes the account's PUID, so
					// the server knows which account to bind.
					if (puid != null)
						js.put("puid", puid);
					request(action, js);
				} catch (JSONException e) {
					Log.e(TAG, "", e);
				}
			}
		});
	}

	public void request(String action, final JSONObject js) {
		new SdkHttpTask(getMainActivity(), new SdkHttpListener() {

			@Override
			public void onResponse(String response) {
				onLoginResponse(js, response);
			}

			@Override
			public void onCancelled() {
				// SdkHttpTask returns null on an IOException. The current dialog stays open and
				// nothing is stored.
				ToastUtil.showToastCenterShort(getMainActivity(), Config.ErrorMsg.CONNECT_FAIL);
			}
		}).execute(Config.SERVER_URL + action, js.toString());
	}

	private void onLoginResponse(JSONObject request, String response) {
		try {
			JSONObject answer = new JSONObject(response);
			// An answer without puid counts as a refusal. Its error text is toasted, or an empty
			// string when error is absent, and the dialog stays open.
			if (!answer.has("puid")) {
				ToastUtil.showToastCenterShort(getMainActivity(), answer.optString("error"));
				return;
			}
			// The type, srcuid and pwd come from the request, not the answer. If type or srcuid is
			// missing, getString throws and the catch shows CONNECT_FAIL. Absent binding reads
			// false, and absent registerAcc reads "".
			new AccountDAO(getMainActivity()).saveAccount(new Account(answer.getString("puid"),
					answer.optBoolean("binding"), answer.optString("registerAcc"),
					request.getString("type"), request.getString("srcuid"),
					request.optString("pwd")));
			// The account is saved before the dialog closes, and the game receives the whole
			// response only after both.
			PWDialog.dismissShowing();
			UnityPlayer.UnitySendMessage(Config.U3D_GAME_OBJECT,
					U3DCallbackEvent.U3D_loginCallBack, response);
		} catch (JSONException e) {
			// A response that is not JSON, or lacks a required field, ends here with a
			// connection-failure toast.
			Log.e(TAG, response, e);
			ToastUtil.showToastCenterShort(getMainActivity(), Config.ErrorMsg.CONNECT_FAIL);
		}
	}

	public Activity getMainActivity() {
		return _mainActivity;
	}

	public void setMainActivity(Activity mainActivity) {
		this._mainActivity = mainActivity;
	}
}
