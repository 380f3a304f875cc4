/*
 * Fixed location of the SQLite database file: a dictionary folder under the external storage root,
 * and the file name inside it.
 */
package com.cp.chujikjsw_inpacket.utility;

import android.os.Environment;

public class Constant {

	public static final String DATABASE_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/dictionary";
	public static final String DATABASE_FILENAME = "chujikuaijishiwu.sqlite";

}
