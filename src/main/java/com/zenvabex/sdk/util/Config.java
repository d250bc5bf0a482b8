package com.zenvabex.sdk.util;

public class Config {
	/**
	 * The login server; requests go to this address plus login, register or binding. A setting:
	 * point it at the server in use before logging in.
	 */
	public static String SERVER_URL = "http://localhost:8080/sdk/";

	/** The Unity game object that receives the login callback. */
	public static final String U3D_GAME_OBJECT = "SDKManager";

	public static class ErrorMsg {
		public static final String NETWORK_OFFLINE = "網路未連線，請確認網路設定";
		public static final String CONNECT_FAIL = "連線失敗，請稍後再試";
		public static final String FIELD_EMPTY = "請輸入帳號與密碼";
	}
}
