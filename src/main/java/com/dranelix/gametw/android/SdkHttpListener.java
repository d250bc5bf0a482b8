package com.dranelix.gametw.android;

/**
 * Receives either a response string or a cancellation notice.
 */
public abstract interface SdkHttpListener {
	  public abstract void onCancelled();

	  public abstract void onResponse(String paramString);

}
