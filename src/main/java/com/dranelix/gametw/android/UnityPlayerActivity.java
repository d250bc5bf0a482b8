/*
 * Subclass of UnityPlayerNativeActivity that adds no members, so it keeps all inherited behavior.
 */
package com.dranelix.gametw.android;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {

	

}
