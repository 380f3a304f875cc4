/*
 * Holds one question row, filled column by column by QuestionManager's reader. QuestionType
 * selects the answer panel that QuestionInfo shows.
 */
package com.cp.chujikjsw_inpacket.Data;

/**
 * One row of question_select.
 */
public class QuestionData {
	public String pk;
	public String subcatalog;
	public int TitleType;
	public String Title;
	public int SelectType;
	public String SelectA;
	public String SelectB;
	public String SelectC;
	public String SelectD;
	public String CorrectAnswer;
	public String AnswerResolve;
	public int QuestionType;
	public String titleimg;
}
