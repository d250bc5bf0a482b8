package com.zenvabex.sdk.util;

/**
 * A stored login: the server's PUID and binding state, and the type, source uid and password it
 * logs in with.
 */
public class Account {
	private final String _puid;
	private final boolean _binding;
	private final String _registerAcc;
	private final String _type;
	private final String _srcUID;
	private final String _pwd;

	public Account(String puid, boolean binding, String registerAcc, String type,
			String srcUID, String pwd) {
		this._puid = puid;
		this._binding = binding;
		this._registerAcc = registerAcc;
		this._type = type;
		this._srcUID = srcUID;
		this._pwd = pwd;
	}

	public String getPUID() {
		return _puid;
	}

	public boolean isBinding() {
		return _binding;
	}

	public String getRegisterAcc() {
		return _registerAcc;
	}

	public String getType() {
		return _type;
	}

	public String getSrcUID() {
		return _srcUID;
	}

	public String getPwd() {
		return _pwd;
	}
}
