/*
 * Holds string names for the init, login, pay, logout and download-complete callbacks, where each
 * constant's value equals its field name.
 */
package com.dranelix.gametw.android;

public class U3DCallbackEvent {
	public static final String U3D_initCallBack="U3D_initCallBack";
	public static final String U3D_loginCallBack="U3D_loginCallBack";
	public static final String U3D_payCallBack="U3D_payCallBack";
	public static final String U3D_logoutCallBack="U3D_logoutCallBack";
	public static final String U3D_downLoadCompleteCallBack="U3D_downLoadCompleteCallBack";
}
