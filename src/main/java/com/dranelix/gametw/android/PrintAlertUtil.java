package com.dranelix.gametw.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

public class PrintAlertUtil {

	/**
	 * Returns null when context is null, so callers must check before use. cancelable is unboxed
	 * when passed to setCancelable, so a null Boolean throws NullPointerException.
	 */
	public static ProgressDialog showDialog(Activity context,String strContent,Boolean cancelable)
	{
		ProgressDialog loading = null;
		if(context != null)
		{
			loading = new ProgressDialog(context);
			loading.setMessage(strContent);
			loading.show();
			loading.setCancelable(cancelable);
		}
		return loading;
	}
	
	/**
	 * Shows a horizontal bar ranging from 0 to Max, starting at 0. Returns null when context is
	 * null.
	 */
	public static ProgressDialog showDialog(Activity context,String strContent,int Max)
	{
		ProgressDialog loading = null;
		if(context != null)
		{
			loading = new ProgressDialog(context);
			loading.setMessage(strContent);
			loading.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			loading.setMax(Max);
			loading.setProgress(0);
			loading.show();
		}
		return loading;
	}
	
	/**
	 * Accepts null, so a showDialog result can be passed without checking.
	 */
	public static void dismissDialog(ProgressDialog infoDialog)
	{
		if(null!=infoDialog)
		{
			infoDialog.dismiss();
		}
	}
	
	public static void showToast(Activity ac, String content) {
        Toast.makeText(ac, content, Toast.LENGTH_SHORT).show();
    }
}
