package com.cp.chujikjsw_inpacket.service;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cp.chujikjsw_inpacket.Data.CataLogData;
import com.cp.chujikjsw_inpacket.Sqlite.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads chapters (catalog) and their sections (subcatalog, whose pk begins with the chapter's pk).
 */
public class CatalogManager {

	/**
	 * Every chapter with the number of all its questions.
	 */
	public static List<CataLogData> GetList() {
		// The count pattern is the chapter pk plus "%", e.g. "1%" for chapter 1, so every question
		// of every section in the chapter is counted.
		return GetList("SELECT pk,name FROM catalog", null,
				"SELECT count(*) FROM question_select where subcatalog like ?", "%");
	}

	/**
	 * The sections of chapter cata, each with the number of its questions.
	 */
	public static List<CataLogData> GetListByCata(String cata) {
		// "_" needs one more character after the chapter pk, e.g. "1_%" lists sections of chapter
		// 1 but not chapter 1 itself. The empty Suffix makes the count match the section pk
		// exactly.
		return GetList("SELECT pk,name FROM subcatalog where pk like ?", new String[] { cata + "_%" },
				"SELECT count(*) FROM question_select where subcatalog = ?", "");
	}

	/**
	 * The chapter, with QuestionSum counted as QuestionManager.GetReQuestionByCataLog reads: its
	 * questions still in the review library.
	 */
	public static CataLogData GetCataLogData(String catalog) {
		// get(0) throws when no chapter has this pk.
		return GetList("SELECT pk,name FROM catalog where pk = ?", new String[] { catalog },
				ReviewLibraryManager.REVIEW_COUNT, "%").get(0);
	}

	/**
	 * Each pk,name row of Sql, with QuestionSum given by CountSql for the row's pk followed by
	 * Suffix.
	 */
	static List<CataLogData> GetList(String Sql, String[] Args, String CountSql, String Suffix) {
		List<CataLogData> Listdata = new ArrayList<CataLogData>();

		SQLiteDatabase db = DataBaseManager.GetDatabase();

		Cursor cursor = db.rawQuery(Sql, Args);
		while (cursor.moveToNext()) {
			CataLogData Model = new CataLogData();
			Model.Pk = cursor.getString(0);
			Model.Name = cursor.getString(1);

			// The argument is the row's Pk plus Suffix, e.g. Pk "1" with "%" gives the pattern
			// "1%". With "" the Pk itself is compared.
			Cursor cursorSum = db.rawQuery(CountSql, new String[] { Model.Pk + Suffix });
			if (cursorSum.moveToFirst()) {
				Model.QuestionSum = cursorSum.getInt(0);
			}
			cursorSum.close();
			Listdata.add(Model);
		}
		cursor.close();
		// One connection per call, closed only after both cursors.
		db.close();

		return Listdata;
	}
}
