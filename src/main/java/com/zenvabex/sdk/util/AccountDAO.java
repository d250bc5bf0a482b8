/*
 * Keeps one SQLite table keyed by puid. selectAccounts maps every row, ordered by rowid, to an
 * Account. saveAccount updates the row for a PUID, or inserts a new one. Both close the helper
 * when done, so each call reopens the database.
 */
package com.zenvabex.sdk.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts that logged in on this device, one row per PUID, in the order they were first
 * stored.
 */
public class AccountDAO extends SQLiteOpenHelper {
	private static final String TABLE = "account";

	public AccountDAO(Context context) {
		// onCreate runs only when this database file does not exist yet.
		super(context, "pw_account.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// A primary key on puid makes a second insert of the same PUID fail, which is why
		// saveAccount tries an update first.
		db.execSQL("CREATE TABLE " + TABLE + " (puid TEXT PRIMARY KEY, binding INTEGER,"
				+ " registerAcc TEXT, type TEXT, srcuid TEXT, pwd TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public List<Account> selectAccounts() {
		List<Account> accounts = new ArrayList<Account>();
		// An update keeps the rowid, so an account that is saved again keeps its place in this
		// order.
		Cursor c = getReadableDatabase().query(TABLE, new String[] { "puid", "binding",
				"registerAcc", "type", "srcuid", "pwd" }, null, null, null, null, "rowid");
		try {
			while (c.moveToNext()) {
				accounts.add(new Account(c.getString(0), c.getInt(1) != 0, c.getString(2),
						c.getString(3), c.getString(4), c.getString(5)));
			}
		} finally {
			// The finally block closes the cursor and then the helper, even when reading a row
			// throws.
			c.close();
			close();
		}
		return accounts;
	}

	/**
	 * Stores the account, replacing the row of the same PUID in place.
	 */
	public void saveAccount(Account account) {
		ContentValues values = new ContentValues();
		values.put("binding", account.isBinding());
		values.put("registerAcc", account.getRegisterAcc());
		values.put("type", account.getType());
		values.put("srcuid", account.getSrcUID());
		values.put("pwd", account.getPwd());
		SQLiteDatabase db = getWritableDatabase();
		// update returns the number of rows it changed. For example, the first save of PUID p
		// changes 0 rows, so p is inserted. A second save changes 1 row, and the table still holds
		// one p.
		if (db.update(TABLE, values, "puid = ?", new String[] { account.getPUID() }) == 0) {
			values.put("puid", account.getPUID());
			db.insert(TABLE, null, values);
		}
		close();
	}
}
