package com.dranelix.gametw.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

public class PrintAlertUtil {

	/**
	 * Returns null when context is null, so callers must check before use. boolean1 is unboxed
	 * when passed to setCancelable, so a null Boolean throws NullPointerException.
	 */
	public static ProgressDialog showDialog(Activity context,String strContent,Boolean boolean1)
	{
		ProgressDialog loadding = null;
		if(context != null)
		{
			loadding = new ProgressDialog(context);
			loadding.setMessage(strContent);
			loadding.show();
			loadding.setCancelable(boolean1);
		}
		return loadding;
	}
	
	/**
	 * Shows a horizontal bar ranging from 0 to Max, starting at 0. Returns null when context is
	 * null.
	 */
	public static ProgressDialog showDialog(Activity context,String strContent,int Max)
	{
		ProgressDialog loadding = null;
		if(context != null)
		{
			loadding = new ProgressDialog(context);
			loadding.setMessage(strContent);
			loadding.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			loadding.setMax(Max);
			loadding.setProgress(0);
			loadding.show();
		}
		return loadding;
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
