/*
 * Every lookup goes through getIdentifier, which searches the app's package for the name and
 * resource type. It returns 0 when no such resource exists.
 */
package com.zenvabex.sdk.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Looks resources up by name in the app's package, so the SDK needs no R class.
 */
public class ResourceUtil {

	public static int getLayoutId(Context context, String name) {
		return getIdentifier(context, name, "layout");
	}

	public static int getId(Context context, String name) {
		return getIdentifier(context, name, "id");
	}

	public static int getDrawable(Context context, String name) {
		return getIdentifier(context, name, "drawable");
	}

	public static Drawable getDrawableContent(Context context, String name) {
		// The two-argument getDrawable resolves against the context's theme.
		return context.getResources().getDrawable(getDrawable(context, name), context.getTheme());
	}

	private static int getIdentifier(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
