/*
 * Shows a two-segment login form in which phone and email image buttons switch between a phone
 * panel and an email panel that share one password field. Views and drawables are found by name at
 * run time through ResourceUtil. The attribute constructor inflates the layout, wires both
 * buttons, caches their ids and the two panels, then selects phone. switchLoginType stores the
 * selected button, swaps the button images, toggles the panels and then calls an optional
 * listener; isPhone, isEmail, checkField and getRequestJSON all decide their result from that
 * stored button.
 */
package com.zenvabex.sdk.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.zenvabex.sdk.util.ResourceUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PWSegmentLogin extends RelativeLayout {

	private ImageButton _selectBtn;
	private int _phoneID = 0;
	private int _mailID = 0;

	private View _viewSwitcherMail;
	private View _viewSwitcherPhone;

	public PWSegmentLogin(Context context, AttributeSet attrs) {
		super(context, attrs);

		int rid = ResourceUtil.getLayoutId(context, "pw_segment_login");

		LayoutInflater.from(context).inflate(rid, this);

		// In the layout editor preview only the inflation runs; no listeners, ids or selection are
		// set.
		if (!this.isInEditMode()) {
			setbtnPhoneClick();
			setbtnEmailClick();
			setPhoneID(ResourceUtil.getId(getContext(), "btnPhoneLogin"));
			setMailID(ResourceUtil.getId(getContext(), "btnEmailLogin"));

			setViewSwitcherPhone(findViewById(ResourceUtil
					.getId(getContext(), "viewPhone")));
			setViewSwitcherMail(findViewById(ResourceUtil
					.getId(getContext(), "viewEmail")));

			// Must follow the id and panel setup above, because the switch compares against the
			// cached ids and changes the panels' visibility.
			switchLoginType("btnPhoneLogin", null);
		}
	}

	/**
	 * Inflates and wires nothing, so the selected button stays null and both ids stay zero.
	 */
	public PWSegmentLogin(Context context) {
		super(context);
	}

	/**
	 * The two checks are separate, so an id that matches neither button still becomes the
	 * selection and still reaches the listener while both panels keep their visibility.
	 */
	public void switchLoginType(int btnID, final OnSegmentClickListener listener) {
		this.setSelectBtn((ImageButton) findViewById(btnID));
		reloadLoginTypeImg();

		if (btnID == this.getPhoneID()) {
			this.getViewSwitcherMail().setVisibility(View.GONE);
			this.getViewSwitcherPhone().setVisibility(View.VISIBLE);
		}

		if (btnID == this.getMailID()) {
			this.getViewSwitcherMail().setVisibility(View.VISIBLE);
			this.getViewSwitcherPhone().setVisibility(View.GONE);
		}

		if (listener != null)
			listener.onClick(btnID);
	}

	/**
	 * Resolves the id name first; the constructor and both click handlers go through this form.
	 */
	public void switchLoginType(String btnID, OnSegmentClickListener listener) {
		int rid = ResourceUtil.getId(this.getContext(), btnID);
		switchLoginType(rid, listener);
	}

	/**
	 * The selected button gets its pressed image and the other its normal image; a selection
	 * matching neither id changes no image.
	 */
	public void reloadLoginTypeImg() {
		if ((this.getSelectBtn().getId() == this.getPhoneID())) {
			ImageButton b = (ImageButton) findViewById(this.getPhoneID());
			b.setImageDrawable(ResourceUtil.getDrawableContent(getContext(),
					"btn_phonelogin_pressed"));

			b = (ImageButton) findViewById(this.getMailID());
			b.setImageDrawable(ResourceUtil.getDrawableContent(getContext(),
					"btn_emaillogin_normal"));
		}

		if ((this.getSelectBtn().getId() == this.getMailID())) {
			ImageButton b = (ImageButton) findViewById(this.getMailID());
			b.setImageDrawable(ResourceUtil.getDrawableContent(getContext(),
					"btn_emaillogin_pressed"));

			b = (ImageButton) findViewById(this.getPhoneID());
			b.setImageDrawable(ResourceUtil.getDrawableContent(getContext(),
					"btn_phonelogin_normal"));
		}
	}

	public boolean isPhone() {
		if (this.getSelectBtn().getId() == this.getPhoneID())
			return true;
		else
			return false;
	}

	public boolean isEmail() {
		if (this.getSelectBtn().getId() == this.getMailID())
			return true;
		else
			return false;
	}

	public String getPhoneValue() {
		EditText ed = (EditText) findViewById(ResourceUtil.getId(getContext(),
				"edPhone"));

		return ed.getText().toString();
	}

	public String getMailValue() {
		EditText ed = (EditText) findViewById(ResourceUtil.getId(getContext(),
				"edEmail"));
		return ed.getText().toString();
	}

	public String getPwdValue() {
		EditText edPWD = (EditText) findViewById(ResourceUtil.getId(
				getContext(), "edPwd"));

		return edPWD.getText().toString();
	}

	public interface OnSegmentClickListener {
		public void onClick(int btnID);
	}

	/**
	 * Both fields are looked up even though only the one for the active segment is checked.
	 * Example: phone selected, phone "555", empty password returns false; true is returned when
	 * the active field and the password are both filled, or when neither segment is selected.
	 */
	public boolean checkField() {
		EditText edPhone = (EditText) findViewById(ResourceUtil.getId(
				getContext(), "edPhone"));
		EditText edEmail = (EditText) findViewById(ResourceUtil.getId(
				getContext(), "edEmail"));

		if (isPhone()) {
			if (edPhone.getText().length() == 0 || this.getPwdValue().length() == 0)
				return false;
		}

		if (isEmail()) {
			if (edEmail.getText().length() == 0 || this.getPwdValue().length() == 0)
				return false;
		}

		return true;
	}

	/**
	 * srcuid repeats the phone number or email so the request carries an id in either mode, and
	 * type tells which one was sent; with neither segment selected the object stays empty.
	 */
	public JSONObject getRequestJSON() throws JSONException {
		JSONObject js = new JSONObject();
		if (isPhone()) {
			EditText edPhone = (EditText) findViewById(ResourceUtil.getId(
					getContext(), "edPhone"));

			// The EditText's current text object is stored here, while the password is put as a
			// String.
			js.put("srcuid", edPhone.getText());
			js.put("phone", edPhone.getText());
			js.put("type", "phone");
			js.put("pwd", this.getPwdValue());
		}

		if (isEmail()) {
			EditText edEmail = (EditText) findViewById(ResourceUtil.getId(
					getContext(), "edEmail"));

			js.put("srcuid", edEmail.getText());
			js.put("type", "email");
			js.put("email", edEmail.getText());
			js.put("pwd", this.getPwdValue());
		}

		return js;
	}

	/**
	 * The handler goes back through the name-based switch, so a click re-resolves the id each
	 * time.
	 */
	public void setbtnPhoneClick() {
		int rid = ResourceUtil.getId(getContext(), "btnPhoneLogin");

		View view = findViewById(rid);

		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				switchLoginType("btnPhoneLogin", null);
			}
		});
	}

	public void setbtnEmailClick() {
		int rid = ResourceUtil.getId(getContext(), "btnEmailLogin");

		View view = findViewById(rid);

		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				switchLoginType("btnEmailLogin", null);
			}
		});
	}

	public ImageButton getSelectBtn() {
		return _selectBtn;
	}

	public void setSelectBtn(ImageButton _selectBtn) {
		this._selectBtn = _selectBtn;
	}

	public int getPhoneID() {
		return _phoneID;
	}

	public void setPhoneID(int _phoneID) {
		this._phoneID = _phoneID;
	}

	public int getMailID() {
		return _mailID;
	}

	public void setMailID(int _mailID) {
		this._mailID = _mailID;
	}

	public View getViewSwitcherPhone() {
		return _viewSwitcherPhone;
	}

	public void setViewSwitcherPhone(View _viewSwitcherPhone) {
		this._viewSwitcherPhone = _viewSwitcherPhone;
	}

	public View getViewSwitcherMail() {
		return _viewSwitcherMail;
	}

	public void setViewSwitcherMail(View _viewSwitcherMail) {
		this._viewSwitcherMail = _viewSwitcherMail;
	}
}
