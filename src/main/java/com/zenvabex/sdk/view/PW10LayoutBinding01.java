package com.zenvabex.sdk.view;

import android.content.Context;
import android.view.Window;

import com.zenvabex.sdk.util.Account;
import com.zenvabex.sdk.util.LoginOberser.QuickRegisterUtil;
import com.zenvabex.sdk.util.ResourceUtil;
import com.zenvabex.sdk.util.view.PWDialog;

/**
 * Binds a phone or e-mail and password to the given account, through the server's binding.
 */
public class PW10LayoutBinding01 extends PWDialog {

	public PW10LayoutBinding01(Context context, Account account) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(ResourceUtil.getLayoutId(context,
				"pw_10layout_binding01"));
		QuickRegisterUtil.getInstance().setFormSubmit(this, "binding",
				account.getPUID());
	}
}
