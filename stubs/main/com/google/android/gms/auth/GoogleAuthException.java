package com.google.android.gms.auth;

/** Stand-in for Google Play services: a failed Google sign-in. */
public class GoogleAuthException extends Exception {
	public GoogleAuthException(String message) {
		super(message);
	}
}
