/*
 * Shows a non-cancelable start dialog, owned by the Activity passed as context, whose buttons
 * start quick, Facebook, Google or member login, or open registration. One agree flag, toggled by
 * the checkbox button, gates every action. While the flag is false, each handler shows a centered
 * toast instead of going on. The member-login and register buttons replace this dialog by showing
 * the next dialog and only then dismissing this one.
 */
package com.zenvabex.sdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.zenvabex.sdk.util.Account;
import com.zenvabex.sdk.util.AccountDAO;
import com.zenvabex.sdk.util.DialogUtil;
import com.zenvabex.sdk.util.LoginOberser.FBUtil;
import com.zenvabex.sdk.util.LoginOberser.GpUtil2;
import com.zenvabex.sdk.util.LoginOberser.QuickRegisterUtil;
import com.zenvabex.sdk.util.QuickRegisterType;
import com.zenvabex.sdk.util.ResourceUtil;
import com.zenvabex.sdk.util.ScaleUtil;
import com.zenvabex.sdk.util.TelephoneManagerUtil;
import com.zenvabex.sdk.util.ToastUtil;
import com.zenvabex.sdk.util.view.PWDialog;

import java.util.List;

public class PW01LayoutStart extends PWDialog {

	private static final String TAG = PW01LayoutStart.class.getSimpleName();
	/**
	 * Starts true, so the terms count as accepted until the checkbox is first tapped; each button
	 * handler reads it at click time.
	 */
	private boolean _agree = true;

	public PW01LayoutStart(Context context) {
		super(context);
		this.setCancelable(false);
		// The cast requires the context to be an Activity; getOwnerActivity() later hands it to
		// the Facebook handler and to the next dialogs.
		this.setOwnerActivity((Activity) context);
		// requestWindowFeature has to run before setContentView, because Android rejects window
		// features once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(ResourceUtil.getLayoutId(context,
				"pw_01layout_start01"));
		// Listeners are registered after setContentView so that the named buttons exist in the
		// dialog's layout.
		this.setBtnQuickClick();

		this.setBtnAgreeCheckClick();
		this.setBtnFbLogin();
		this.setBtnGpLogin();
		this.setBtnMemLogin();
		this.setbtnCreateMem();

		// The same id variable is reused for btnMemLogin below, and both buttons are scaled by a
		// factor of 2.
		int btnQuickResID = ResourceUtil.getId(getContext(), "btnQuick");

		ImageButton btnQuick = (ImageButton) findViewById(btnQuickResID);
		ScaleUtil
				.scaleViewAndChildren(btnQuick, 2.0F);

		btnQuickResID = ResourceUtil.getId(getContext(), "btnMemLogin");

		ImageButton btnMemLogin = (ImageButton) findViewById(btnQuickResID);
		ScaleUtil.scaleViewAndChildren(btnMemLogin,
				2.0F);

	}

	private void setBtnQuickClick() {
		// During construction _agree still holds its initial true, so this branch attaches the
		// listener; the check inside onClick is what enforces agreement on later taps.
		if (!getAgree()) {
			ToastUtil.showToastCenterLong(getContext(), "請確認使用條款與隱私權政策");
		} else {
			DialogUtil.setBtnOnclick(this, "btnQuick",
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (!getAgree()) {
								ToastUtil.showToastCenterLong(getContext(),
										"請確認使用條款與隱私權政策");
							} else {
								// Stored accounts are only written to the debug log here; the
								// quick login below does not use the list.
								AccountDAO accd = new AccountDAO(getContext());
								List<Account> accs = accd.selectAccounts();
								Log.d(this.getClass().getName(),
										String.format("Accounts:%d",
												accs.size()));

								for (Account acc : accs) {
									Log.d(this.getClass().getName(),
											acc.toString());
								}

								// The device's unique id is the credential for quick login, sent
								// together with the name of the Quick register type.
								String imei = TelephoneManagerUtil
										.getUniqueID(getContext());
								QuickRegisterUtil.getInstance().doLogin(
										QuickRegisterType.Quick.toString(),
										imei);
							}
						}
					});
		}
	}

	private void setBtnAgreeCheckClick() {
		DialogUtil.setBtnOnclick(this, "btnAgreeCheck",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Flips the flag before picking the icon, so the image matches the new
						// state: checked when true, unchecked when false.
						setAgree(!getAgree());
						int drawable = ResourceUtil.getDrawable(getContext(),
								"checkbox_checked");
						if (!getAgree()) {
							drawable = ResourceUtil.getDrawable(getContext(),
									"checkbox_unchecked");
						}
						((ImageButton) v).setImageResource(drawable);
					}
				});
	}

	private void setBtnFbLogin() {
		DialogUtil.setBtnOnclick(this, "btnFbLogin",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!getAgree()) {
							ToastUtil.showToastCenterLong(getContext(),
									"請確認使用條款與隱私權政策");
						} else {
							FBUtil.getInstance().setOnFbLoginClick(
									getOwnerActivity());
						}
					}
				});
	}

	private void setBtnGpLogin() {
		DialogUtil.setBtnOnclick(this, "btnGpLogin",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!getAgree()) {
							ToastUtil.showToastCenterLong(getContext(),
									"請確認使用條款與隱私權政策");
						} else {
							GpUtil2.getInstance().pickUserAccount();
						}
					}
				});
	}

	private void setBtnMemLogin() {
		DialogUtil.setBtnOnclick(this, "btnMemLogin",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							if (!getAgree()) {
								ToastUtil.showToastCenterLong(getContext(),
										"請確認使用條款與隱私權政策");
							} else {
								Dialog dialog = DialogUtil.createDialog(
										getOwnerActivity(),
										PW05LayoutMemLogin.class);
								dialog.show();
								// Dismisses only after the next dialog is shown; if creating or
								// showing it throws, the error is logged and this dialog stays
								// open.
								dismiss();
							}
						} catch (Throwable t) {
							Log.e(TAG, "", t);
						}
					}
				});
	}

	private void setbtnCreateMem() {
		DialogUtil.setBtnOnclick(this, "btnCreateMember",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							if (!getAgree()) {
								ToastUtil.showToastCenterLong(getContext(),
										"請確認使用條款與隱私權政策");
							} else {
								Dialog dialog = DialogUtil.createDialog(
										getOwnerActivity(),
										PW02LayoutRegister.class);
								dialog.show();
								// Same order as member login: the registration dialog appears
								// first, and a failure leaves this dialog in place.
								dismiss();
							}
						} catch (Throwable t) {
							Log.e(TAG, "", t);
						}
					}
				});
	}

	public boolean getAgree() {
		return _agree;
	}

	public void setAgree(boolean agree) {
		this._agree = agree;
	}

}
