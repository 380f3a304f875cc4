/*
 * Every read goes through GetList, which opens the bank, maps each row of a COLUMNS query into a
 * QuestionData by column position, then closes the cursor and the database. UpdateQuestionStatus
 * opens and closes its own connection for its single update. Status 0 keeps a question in the
 * review library.
 */
package com.cp.chujikjsw_inpacket.service;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cp.chujikjsw_inpacket.Data.QuestionData;
import com.cp.chujikjsw_inpacket.Sqlite.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads questions from question_select and sets their review status (0 = in the review library,
 * 1 = removed from it).
 */
public class QuestionManager {

	/**
	 * The column order fixes the indexes 0–12 that GetList reads, so both must change together.
	 * The trailing space lets callers append their where clause directly.
	 */
	private static final String COLUMNS = "select pk,subcatalog,TitleType,Title,SelectType,SelectA,SelectB,SelectC,SelectD,CorrectAnswer,AnswerResolve,QuestionType,titleimg from question_select ";

	/**
	 * index is a zero-based offset among the catalog's questions still in the review library.
	 */
	public static QuestionData GetReQuestionByCataLog(String catalog, int index) {
		// "limit ?,1" skips index rows and takes one. For example, index 2 among three review
		// questions returns the third. An index at or past the count yields an empty list, and
		// get(0) throws IndexOutOfBoundsException.
		return GetList(COLUMNS + "where status=0 and subcatalog like ? limit ?,1",
				new String[] { catalog + "%", String.valueOf(index) }).get(0);
	}

	/**
	 * The questions of one section, in the bank's order.
	 */
	public static List<QuestionData> GetQuestionBySubCataLog(String subcatalog) {
		return GetList(COLUMNS + "where subcatalog = ?", new String[] { subcatalog });
	}

	public static void UpdateQuestionStatus(int status, String pk) {
		SQLiteDatabase db = DataBaseManager.GetDatabase();
		// Both values are bound as arguments. Writing 1 removes the question from the review
		// library, and 0 puts it back.
		db.execSQL("update question_select set status=? where pk=?", new Object[] { status, pk });
		db.close();
	}

	/**
	 * Returns an empty list when no row matches. The caller's Args must match the placeholders in
	 * Sql.
	 */
	private static List<QuestionData> GetList(String Sql, String[] Args) {
		List<QuestionData> Listdata = new ArrayList<QuestionData>();

		SQLiteDatabase db = DataBaseManager.GetDatabase();

		Cursor cursor = db.rawQuery(Sql, Args);
		while (cursor.moveToNext()) {
			QuestionData Model = new QuestionData();
			Model.pk = cursor.getString(0);
			Model.subcatalog = cursor.getString(1);
			Model.TitleType = cursor.getInt(2);
			Model.Title = cursor.getString(3);
			Model.SelectType = cursor.getInt(4);
			Model.SelectA = cursor.getString(5);
			Model.SelectB = cursor.getString(6);
			Model.SelectC = cursor.getString(7);
			Model.SelectD = cursor.getString(8);
			Model.CorrectAnswer = cursor.getString(9);
			Model.AnswerResolve = cursor.getString(10);
			Model.QuestionType = cursor.getInt(11);
			Model.titleimg = cursor.getString(12);
			Listdata.add(Model);
		}
		cursor.close();
		db.close();

		return Listdata;
	}
}
