/*
 * Abstract LinearLayout base for question views. A subclass receives a QuestionData through
 * SetQuestionInfo and reports the user's result and the question pk through the optional listener
 * stored here.
 */
package com.cp.kaoshi.ui.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cp.chujikjsw_inpacket.Data.QuestionData;

public abstract class BaseQuestionPanel extends LinearLayout {
	protected QuestionData m_questiondata = null;
	
	public BaseQuestionPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Stores the listener that subclasses call once an answer is judged; null turns the callback
	 * off, because subclasses test for null before calling.
	 */
	public void setOnCheckedChangeListener(OnQuestionClickListener QuestionClickListener) {
		m_onQuestionClickListener = QuestionClickListener;
	}
	
	protected OnQuestionClickListener m_onQuestionClickListener = null;
	

	public interface OnQuestionClickListener {
		public void OnQuestionClick(boolean isRight, String pk);
	}

	public abstract void SetQuestionInfo(QuestionData Questiondata);
	
}
