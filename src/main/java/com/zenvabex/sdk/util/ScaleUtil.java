package com.zenvabex.sdk.util;

import android.view.View;
import android.view.ViewGroup;

public class ScaleUtil {

	/**
	 * Scales a view's fixed size and padding, and those of all its children, by the given factor.
	 */
	public static void scaleViewAndChildren(View root, float scale) {
		ViewGroup.LayoutParams params = root.getLayoutParams();
		if (params.width > 0)
			params.width = (int) (params.width * scale);
		if (params.height > 0)
			params.height = (int) (params.height * scale);
		root.setPadding((int) (root.getPaddingLeft() * scale), (int) (root.getPaddingTop() * scale),
				(int) (root.getPaddingRight() * scale), (int) (root.getPaddingBottom() * scale));
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				scaleViewAndChildren(group.getChildAt(i), scale);
			}
		}
	}
}
