package com.cp.chujikjsw_inpacket.Data;

/**
 * One chapter (catalog) or section (subcatalog) with the number of questions counted for it.
 */
public class CataLogData {
	public String Pk;
	public String Name;
	/**
	 * Stays 0 when the count query returns no row.
	 */
	public int QuestionSum;
}
