package com.google.android.gms.auth;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for Google Play services' sign-in: no Google service is reached. The account id
 * comes from the account name, the same name always giving the same id.
 */
public final class GoogleAuthUtil {
	private GoogleAuthUtil() {
	}

	public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
		getAccountId(context, accountName);
		return UUID.randomUUID().toString();
	}

	public static String getAccountId(Context context, String accountName) throws GoogleAuthException {
		if (accountName == null || accountName.length() == 0) {
			throw new GoogleAuthException("BadUsername");
		}
		return UUID.nameUUIDFromBytes(accountName.getBytes()).toString();
	}
}
