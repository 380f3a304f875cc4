/*
 * Panel that shows a question's answer explanation. SetQuestionInfo only stores the question;
 * ShowExplainInfo must be called afterwards to make the panel visible and fill in the text.
 */
package com.cp.kaoshi.ui.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cp.chujikjsw_inpacket.Data.QuestionData;
import com.cp.chujikjsw_inpacket.R;

public class QuestionExplainPanel extends BaseQuestionPanel {
	LinearLayout explain_real_panel;

	TextView txt_explain_content;

	public QuestionExplainPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.question_explain_panel,
				this, true);

		explain_real_panel = (LinearLayout) findViewById(R.id.explain_real_panel);

		txt_explain_content = (TextView) findViewById(R.id.txt_explain_content);
	}
	@Override
	public void SetQuestionInfo(QuestionData Questiondata) {
		m_questiondata = Questiondata;	
	}
	
	/**
	 * Needs SetQuestionInfo to have been called first, since m_questiondata starts as null. The
	 * inner panel is made visible only when AnswerResolve is non-null, but the text view is set
	 * either way.
	 */
	public void ShowExplainInfo()
	{
		setVisibility(VISIBLE);
		if(m_questiondata.AnswerResolve != null){
			explain_real_panel.setVisibility(VISIBLE);
		}
		
		txt_explain_content.setText(m_questiondata.AnswerResolve);
	}
}
