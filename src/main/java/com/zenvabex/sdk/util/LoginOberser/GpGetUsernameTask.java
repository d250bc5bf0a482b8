package com.zenvabex.sdk.util.LoginOberser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.zenvabex.sdk.util.ITaskComplete;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.IOException;

public class GpGetUsernameTask extends AsyncTask<Void, Void, Void> {
	public static final String TAG = GpGetUsernameTask.class.getSimpleName();
	Activity _activity;
	String _scope;
	String _email;
	private ITaskComplete _notify;
	private String _srcUID;

	public GpGetUsernameTask(Activity activity, String name, String scope,
			ITaskComplete notify) {
		this._activity = activity;
		this._scope = scope;
		this._email = name;
		setNotify(notify);
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			fetchToken();
		} catch (IOException e) {
			// The fetchToken() method handles Google-specific exceptions,
			// so this indicates something went wrong at a higher level.
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		getNotify().taskCompletionResult(getSrcUID());
	}

	/**
	 * Gets an authentication token from Google and handles any
	 * GoogleAuthException that may occur.
	 */
	protected String fetchToken() throws IOException {
		try {
			GoogleAuthUtil.getToken(getActivity(), getEmail(), getScope());
			Log.d(TAG, "Token received");
			setSrcUID(GoogleAuthUtil.getAccountId(getActivity(), getEmail()));

		} catch (GoogleAuthException fatalException) {
			handleException(fatalException);
			Log.e(TAG, "", fatalException);
		}
		return null;
	}

	public void handleException(final Exception e) {
		// Because this call comes from the AsyncTask, we must ensure
		// that the following
		// code instead executes on the UI thread.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (e instanceof GooglePlayServicesAvailabilityException) {
					// The Google Play services APK is old, disabled, or not
					// present.
					// Show a dialog created by Google Play services that allows
					// the user to update the APK
					int statusCode = ((GooglePlayServicesAvailabilityException) e)
							.getConnectionStatusCode();
					Dialog dialog = GooglePlayServicesUtil.getErrorDialog(
							statusCode, getActivity(),
							GpUtil2.REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR);
					dialog.show();
				} else if (e instanceof UserRecoverableAuthException) {
					// Unable to authenticate, such as when the user has not
					// yet granted
					// the app access to the account, but the user can fix this.
					// Forward the user to an activity in Google Play services.
					Intent intent = ((UserRecoverableAuthException) e)
							.getIntent();
					getActivity().startActivityForResult(intent,
							GpUtil2.REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR);
				}
			}
		});
	}

	public Activity getActivity() {
		return _activity;
	}

	public void setActivity(Activity activity) {
		this._activity = activity;
	}

	public String getScope() {
		return _scope;
	}

	public void setScope(String scope) {
		this._scope = scope;
	}

	public String getEmail() {
		return _email;
	}

	public void setEmail(String email) {
		this._email = email;
	}

	public ITaskComplete getNotify() {
		return _notify;
	}

	public void setNotify(ITaskComplete _notify) {
		this._notify = _notify;
	}

	public String getSrcUID() {
		return _srcUID;
	}

	public void setSrcUID(String _srcUID) {
		this._srcUID = _srcUID;
	}

}
