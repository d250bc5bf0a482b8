package com.zenvabex.sdk.util.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the SDK's dialogs. Remembers the one on screen, so that a finished login can close it.
 */
public class PWDialog extends Dialog {
	private static PWDialog sShowing;

	public PWDialog(Context context) {
		super(context);
	}

	@Override
	protected void onStart() {
		super.onStart();
		sShowing = this;
	}

	@Override
	protected void onStop() {
		if (sShowing == this)
			sShowing = null;
		super.onStop();
	}

	public static void dismissShowing() {
		if (sShowing != null)
			sShowing.dismiss();
	}
}
