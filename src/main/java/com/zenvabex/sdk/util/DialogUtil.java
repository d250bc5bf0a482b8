/*
 * Shared helpers for the SDK dialogs. One attaches a click listener to a button found by its id
 * name. The others build a dialog class by reflection, through its public (Context) or (Context,
 * Account) constructor. Any reflection failure is thrown to the caller as Exception.
 */
package com.zenvabex.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class DialogUtil {

	public static void setBtnOnclick(Dialog dialog, String btnName,
			View.OnClickListener listener) {
		// The id is resolved by name in the dialog's own context.
		dialog.findViewById(ResourceUtil.getId(dialog.getContext(), btnName))
				.setOnClickListener(listener);
	}

	public static Dialog createDialog(Activity activity,
			Class<? extends Dialog> dialogClass) throws Exception {
		return dialogClass.getConstructor(Context.class).newInstance(activity);
	}

	public static Dialog createDialog(Activity activity,
			Class<? extends Dialog> dialogClass, Account account) throws Exception {
		return dialogClass.getConstructor(Context.class, Account.class)
				.newInstance(activity, account);
	}

	/**
	 * The icon of the account's login source: drawable icon_ plus its type in lower case.
	 */
	public static int getSrcTypeIconResID(Context context, Account account) {
		// For example, type "FB" gives icon_fb. Locale.ROOT keeps the lower-casing the same on
		// every device locale.
		return ResourceUtil.getDrawable(context, "icon_"
				+ account.getType().toLowerCase(java.util.Locale.ROOT));
	}
}
