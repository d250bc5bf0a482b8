/*
 * Callback pair for an HTTP request: cancellation, or the response as a string.
 */
package com.dranelix.gametw.android;

public interface SdkHttpListener {
	  public void onCancelled();

	  public void onResponse(String response);

}
