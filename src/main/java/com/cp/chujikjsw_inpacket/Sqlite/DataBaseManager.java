package com.cp.chujikjsw_inpacket.Sqlite;

import android.database.sqlite.SQLiteDatabase;

import com.cp.chujikjsw_inpacket.utility.Constant;

/**
 * Opens the question bank that Main installs on external storage; each caller closes it.
 */
public class DataBaseManager {

	/**
	 * Each call opens a new connection to the existing file. Nothing is created if it is missing.
	 */
	public static SQLiteDatabase GetDatabase() {
		return SQLiteDatabase.openDatabase(Constant.DATABASE_PATH + "/"
				+ Constant.DATABASE_FILENAME, null, SQLiteDatabase.OPEN_READWRITE);
	}
}
