package com.zenvabex.sdk.util;

/**
 * Login sources that need no password; each is sent to the server as its name.
 */
public enum QuickRegisterType {
	Quick, FB, GP
}
