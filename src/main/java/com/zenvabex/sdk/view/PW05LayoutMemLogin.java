package com.zenvabex.sdk.view;

import android.content.Context;
import android.view.Window;

import com.zenvabex.sdk.util.LoginOberser.QuickRegisterUtil;
import com.zenvabex.sdk.util.ResourceUtil;
import com.zenvabex.sdk.util.view.PWDialog;

/**
 * Member login: phone or e-mail and password, sent to the server's login.
 */
public class PW05LayoutMemLogin extends PWDialog {

	public PW05LayoutMemLogin(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(ResourceUtil.getLayoutId(context,
				"pw_05layout_memlogin"));
		QuickRegisterUtil.getInstance().setFormSubmit(this, "login", null);
	}
}
