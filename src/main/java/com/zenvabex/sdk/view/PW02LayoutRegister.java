package com.zenvabex.sdk.view;

import android.content.Context;
import android.view.Window;

import com.zenvabex.sdk.util.LoginOberser.QuickRegisterUtil;
import com.zenvabex.sdk.util.ResourceUtil;
import com.zenvabex.sdk.util.view.PWDialog;

/**
 * Creates a member from phone or e-mail and password, through the server's register.
 */
public class PW02LayoutRegister extends PWDialog {

	public PW02LayoutRegister(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(ResourceUtil.getLayoutId(context,
				"pw_02layout_register"));
		QuickRegisterUtil.getInstance().setFormSubmit(this, "register", null);
	}
}
