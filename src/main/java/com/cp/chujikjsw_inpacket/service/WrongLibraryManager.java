/*
 * Static helpers over the SQLite database from DataBaseManager that read and set the Wrongtag flag
 * on question_select rows. The catalog listing and the single-catalog lookup count tagged
 * questions whose subcatalog starts with the catalog pk. GetReQuestionByCataLog pages through
 * those tagged questions one at a time by index. Each public method opens its own database handle
 * and closes it before returning, so no connection is shared between calls.
 */
package com.cp.chujikjsw_inpacket.service;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cp.chujikjsw_inpacket.Data.CataLogData;
import com.cp.chujikjsw_inpacket.Data.QuestionData;
import com.cp.chujikjsw_inpacket.Sqlite.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

public class WrongLibraryManager {
	
	public static List<CataLogData> GetList() {
		List<CataLogData> Listdata = new ArrayList<CataLogData>();
		
		SQLiteDatabase db = DataBaseManager.GetDatabase();

		CataLogData Model;

		Cursor cursor = db.rawQuery("SELECT pk,name FROM catalog ", null);
		// The first row is read under moveToFirst and the rest in the moveToNext loop; on an empty
		// table both fail and an empty list is returned.
		if (cursor.moveToFirst()) {
			// pk,name
			Model = DataBangding(cursor, db);
			Listdata.add(Model);
		}
		while (cursor.moveToNext()) {
			// pk,name
			Model = DataBangding(cursor, db);
			Listdata.add(Model);
		}
		cursor.close();
		db.close();
		
		return Listdata;
	}
	
	/**
	 * Builds one CataLogData from the cursor's current pk,name row, then runs a second query on
	 * the same open db, so the caller must keep db open until every row is bound. QuestionSum
	 * keeps its default if the count returns no row.
	 */
	private static CataLogData DataBangding(Cursor cursor, SQLiteDatabase db) {
		CataLogData Model = new CataLogData();
		Model.Pk = cursor.getString(0);
		Model.Name = cursor.getString(1);

		// The pattern pk + "%" is a plain prefix match: for pk "3" it counts subcatalogs "3", "31"
		// and "3-2" alike.
		Cursor cursorSum = db
				.rawQuery(
						"SELECT count(*) FROM question_select where subcatalog like ? and Wrongtag=1",
						new String[] { Model.Pk + "%" });

		if (cursorSum.moveToFirst()) {
			Model.QuestionSum = cursorSum.getInt(0);
		}
		cursorSum.close();

		return Model;
	}
	
	
	/**
	 * Clears the flag on the row whose pk matches; if none matches, nothing changes.
	 */
	public static void RemoveWrongTag(String QuestionID){
		SQLiteDatabase db = DataBaseManager.GetDatabase();
		db.execSQL("update question_select set Wrongtag=0 where pk=?", new Object[] { QuestionID });
		db.close();
	}

	/**
	 * Puts one question into the wrong-answer library (Wrongtag=1).
	 */
	public static void AddWrongTag(String QuestionID){
		SQLiteDatabase db = DataBaseManager.GetDatabase();
		db.execSQL("update question_select set Wrongtag=1 where pk=?", new Object[] { QuestionID });
		db.close();
	}

    /**
     * Returns the tagged question at zero-based position index under the catalog prefix: LIMIT
     * index,1 skips index rows, so index 0 gives the first and index 2 the third.
     */
    public static QuestionData GetReQuestionByCataLog(String catalog,int index) {

        QuestionData Model = new QuestionData();

        SQLiteDatabase db = DataBaseManager.GetDatabase();

        Cursor cursor = db.rawQuery("select  pk,subcatalog,TitleType,Title,SelectType,SelectA,SelectB,SelectC,SelectD,CorrectAnswer,AnswerResolve ,QuestionType,titleimg from  question_select where Wrongtag=1 and subcatalog like ?  limit " + String.valueOf(index) + " ,1", new String[] { catalog + "%" });

        // The result of moveToFirst is not checked, so the getters below need index to be less
        // than the number of matching tagged questions.
        cursor.moveToFirst();
        // Column numbers 0 to 12 follow the order of the select list above.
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


        cursor.close();
        db.close();

        return Model;
    }
	
	
	
	public static CataLogData GetCataLogData(String catalog){
		
		SQLiteDatabase db = DataBaseManager.GetDatabase();

		// Loads one catalog row by exact pk; the row must exist, since moveToFirst is not checked
		// before the getters.
		Cursor cursor = db.rawQuery("SELECT pk,name FROM catalog where pk =?", new String[] { catalog });
		cursor.moveToFirst();
		CataLogData Model = new CataLogData();
		Model.Pk = cursor.getString(0);
		Model.Name = cursor.getString(1);

		// "_%" requires at least one character after the pk: for pk "3" it counts "31" but not a
		// subcatalog equal to "3", unlike the "%" used when listing.
		Cursor cursorSum = db.rawQuery("SELECT count(*) FROM question_select where Wrongtag=1 and subcatalog like ?", new String[] { Model.Pk + "_%" });

		if (cursorSum.moveToFirst()) {
			Model.QuestionSum = cursorSum.getInt(0);
		}
		cursorSum.close();
		cursor.close();
		db.close();
		return Model;
	}
	
}
