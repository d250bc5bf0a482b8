package com.dranelix.gametw.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a JSON body to a URL off the UI thread, with a busy dialog while it runs. The listener gets
 * the response body, or onCancelled when the request fails.
 */
public class SdkHttpTask extends AsyncTask<String, Void, String> {
	public static final String TAG = SdkHttpTask.class.getSimpleName();
	private final Activity _activity;
	private final SdkHttpListener _listener;
	private ProgressDialog _loading;

	public SdkHttpTask(Activity activity, SdkHttpListener listener) {
		this._activity = activity;
		this._listener = listener;
	}

	@Override
	protected void onPreExecute() {
		_loading = PrintAlertUtil.showDialog(_activity, "Loading...", false);
	}

	@Override
	protected String doInBackground(String... params) { // the URL and the JSON body
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(params[0]).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(params[1].getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (IOException e) {
			Log.e(TAG, "", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		PrintAlertUtil.dismissDialog(_loading);
		if (result == null) {
			_listener.onCancelled();
		} else {
			_listener.onResponse(result);
		}
	}
}
