/*
 * Shows a non-cancelable start dialog that lists the stored accounts in a spinner, followed by one
 * final entry for signing in with another member account. Choosing the final entry switches to the
 * member-login dialog. Choosing an account updates the binding and start-game buttons to show
 * whether that account is bound. The start and bind buttons act on the account at the spinner's
 * current position, and every handler re-queries AccountDAO.selectAccounts() and maps spinner
 * position i to index i of that list.
 */
package com.zenvabex.sdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvabex.sdk.util.Account;
import com.zenvabex.sdk.util.AccountDAO;
import com.zenvabex.sdk.util.DialogUtil;
import com.zenvabex.sdk.util.LoginOberser.AccountStartLogin;
import com.zenvabex.sdk.util.LoginOberser.FBUtil;
import com.zenvabex.sdk.util.LoginOberser.GpUtil2;
import com.zenvabex.sdk.util.ResourceUtil;
import com.zenvabex.sdk.util.view.PWDialog;

public class PW08_1LayoutStart02 extends PWDialog {
	private static final String TAG = PW08_1LayoutStart02.class.getSimpleName();
	/**
	 * Set once in the constructor; labels, selection handling and button handlers all index into
	 * its selectAccounts() result using spinner positions.
	 */
	private AccountDAO _accountDAO;
	
	public PW08_1LayoutStart02(Context context) {
		super(context);
		this.setCancelable(false);
		this.setOwnerActivity((Activity) context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(ResourceUtil.getLayoutId(context,
				"pw_08_1layout_start02"));
		this.setBtnFbLogin();
		this.setBtnGpLogin();
		this.setBtnBinding();
		this.setBtnStartGame();
		
		Spinner mySpinner = (Spinner) findViewById(ResourceUtil.getId(
				getContext(), "spinnerAcc"));
		
		
		this.setAccountDAO(new AccountDAO(getContext()));
		
		// The extra last entry is the "log in with another member account" item
		String[] lists = new String[getAccountDAO().selectAccounts()
				.size() + 1];
		// Slots 0..n-1 get each account's PUID and slot n stays null; with two stored accounts the
		// array has length 3.
		for (int i = 0; i < getAccountDAO().selectAccounts()
				.size(); i++) {
			lists[i] = getAccountDAO().selectAccounts().get(i)
					.getPUID();
		}
		// The adapter builds its own rows from the account list, so this array mainly fixes the
		// item count.
		mySpinner.setAdapter(new MySpinnerAdapter(getContext(), ResourceUtil
				.getLayoutId(this.getContext(), "pw_acclist_spinner"), lists));
		mySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				// Position n, for example 2 with two stored accounts, is the extra entry: it opens
				// member login, dismisses this dialog and returns before any button is touched.
				if (position == getAccountDAO().selectAccounts()
						.size()) {
					try {
						Dialog dialog = DialogUtil.createDialog(
								getOwnerActivity(),
								PW05LayoutMemLogin.class);
						dialog.show();
						dismiss();
						return;
					} catch (Throwable t) {
						Log.e(TAG, "", t);
						return;
					}
				}
				Account account = getAccountDAO().selectAccounts().get(
						position);

				ImageButton btnBinding = (ImageButton) findViewById(ResourceUtil.getId(
						getContext(), "btnBinding"));
				ImageButton btnStartGame = (ImageButton) findViewById(ResourceUtil.getId(
						getContext(), "btnStartGame"));

				// A bound account disables the binding button and shows the primary play image; an
				// unbound one re-enables binding and shows the default play image.
				if (account.isBinding()) {
					
					btnBinding.setEnabled(false);
					btnStartGame.setImageResource(ResourceUtil.getDrawable(
							getContext(), "btn_playprimary_normal"));
					btnBinding.setImageResource(ResourceUtil.getDrawable(getContext(),
							"btn_binding_disable"));
				
				}
				else{
					
					btnBinding.setEnabled(true);
					btnStartGame.setImageResource(ResourceUtil.getDrawable(
							getContext(), "btn_playdefault_normal"));
					btnBinding.setImageResource(ResourceUtil.getDrawable(getContext(),
							"btn_binding_normal"));
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});

	}

	private void setBtnFbLogin() {
		DialogUtil.setBtnOnclick(this, "btnFbLogin",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Unlike the first start dialog, these login buttons do not check for
						// terms agreement.
						FBUtil.getInstance().setOnFbLoginClick(getOwnerActivity());
					}
				});
	}

	private void setBtnGpLogin() {
		DialogUtil.setBtnOnclick(this, "btnGpLogin",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						GpUtil2.getInstance().pickUserAccount();
					}
				});
	}
	
	private void setBtnStartGame() {
		DialogUtil.setBtnOnclick(this, "btnStartGame",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {						
						// Logs in with whichever account the spinner currently shows, fetched by
						// position through getNowSelectedAccount.
						AccountStartLogin.getInstance().doLogin(getContext() ,getNowSelectedAccount());
					}
				});
	}
	private void setBtnBinding() {
		DialogUtil.setBtnOnclick(this, "btnBinding",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {

							// Passes the selected account to the binding dialog, then dismisses
							// this one; a failure is logged and keeps this dialog open.
							Dialog dialog = DialogUtil.createDialog(
									getOwnerActivity(),
									PW10LayoutBinding01.class, getNowSelectedAccount());
							dialog.show();
							dismiss();
						} catch (Throwable t) {
							Log.e(TAG, "", t);
						}
					}
				});
	}
	
	private Account getNowSelectedAccount(){
		Spinner mySpinner = (Spinner) findViewById(ResourceUtil.getId(
				this.getContext(), "spinnerAcc"));
		
		// The position maps directly to an account list index, so this relies on the spinner
		// holding a real account row rather than the extra last entry.
		int position = mySpinner.getSelectedItemPosition(); 
		return getAccountDAO().selectAccounts().get(position);
	}
	
	
	
	private void loadBannerWebView(String webViewID, String url) {
		WebView myWebView = (WebView) findViewById(ResourceUtil.getId(
				this.getContext(), webViewID));
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		myWebView.requestFocus();
		myWebView.loadUrl(url);
	}

	/**
	 * Sends both the collapsed view and the dropdown rows through getCustomView, so both show the
	 * same label and icon.
	 */
	public class MySpinnerAdapter extends ArrayAdapter<String> {

		public MySpinnerAdapter(Context context, int textViewResourceId,
				String[] objects) {
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		// Builds a row showing the account name and its login-source icon
		public View getCustomView(int position, View convertView,
				ViewGroup parent) {

			// Inflates a new row on every call without reusing convertView; passing parent with
			// false sizes the row without attaching it.
			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(ResourceUtil.getLayoutId(
					getContext(), "pw_acclist_spinner"), parent, false);

			TextView label = (TextView) row.findViewById(ResourceUtil.getId(
					getContext(), "al_text"));
			ImageView icon = (ImageView) row.findViewById(ResourceUtil.getId(
					this.getContext(), "al_image"));

			// Row n gets the other-account text and the exchange icon. Account rows show the
			// registered account name when bound and the PUID otherwise, plus an icon for the
			// account's source type.
			if (position == getAccountDAO().selectAccounts().size()) {

				label.setText("登入其他會員帳號");

				icon.setImageResource(ResourceUtil.getDrawable(getContext(),
						"icon_exchange_default"));
			} else {
				Account account = getAccountDAO().selectAccounts().get(
						position);
				if (account.isBinding()) {
					label.setText(account.getRegisterAcc());
				} else {
					label.setText(account.getPUID());
				}

				icon.setImageResource(DialogUtil.getSrcTypeIconResID(
						getContext(), account));
			}

			return row;
		}
	}

	public AccountDAO getAccountDAO() {
		return _accountDAO;
	}

	public void setAccountDAO(AccountDAO accountDAO) {
		this._accountDAO = accountDAO;
	}
}
