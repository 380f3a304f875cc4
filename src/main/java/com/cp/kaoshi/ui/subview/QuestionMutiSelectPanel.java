/*
 * Multiple-choice question view in which any of four options can be toggled, and the answer is
 * judged only when the finish button is pressed. One boolean per option tracks the selection,
 * because each button's click handler flips its own checked state. The finish handler builds the
 * answer string from the flags, hides the button, clears the checks, highlights every letter in
 * CorrectAnswer, shows the result text and reports to the listener.
 */
package com.cp.kaoshi.ui.subview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cp.chujikjsw_inpacket.Data.QuestionData;
import com.cp.chujikjsw_inpacket.R;

public class QuestionMutiSelectPanel extends BaseQuestionPanel {
	RadioButton radio1;
	RadioButton radio2;
	RadioButton radio3;
	RadioButton radio4;

	/**
	 * These flags are what is judged; the checked state only mirrors them. SetQuestionInfo leaves
	 * them as they are.
	 */
	boolean radio1_click = false;
	boolean radio2_click = false;
	boolean radio3_click = false;
	boolean radio4_click = false;
	/**
	 * Set to true when a finished answer matches; nothing in this class sets it back to false.
	 */
	boolean IsRight = false;

	Button question_finished_btn;
	TextView question_mutiselect_result;

	public QuestionMutiSelectPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(
				R.layout.question_mutiselect_panel, this, true);
		radio1 = (RadioButton) findViewById(R.id.radio1);
		radio2 = (RadioButton) findViewById(R.id.radio2);
		radio3 = (RadioButton) findViewById(R.id.radio3);
		radio4 = (RadioButton) findViewById(R.id.radio4);

		question_finished_btn = (Button) findViewById(R.id.question_finished_btn);
		question_mutiselect_result = (TextView) findViewById(R.id.question_mutiselect_result);
	}

	@Override
	public void SetQuestionInfo(QuestionData Questiondata) {
		m_questiondata = Questiondata;

		radio1.setText("A: " + m_questiondata.SelectA);
		radio2.setText("B: " + m_questiondata.SelectB);
		radio3.setText("C: " + m_questiondata.SelectC);
		radio4.setText("D: " + m_questiondata.SelectD);

		// Tapping a RadioButton that is already checked leaves it checked, so each handler flips
		// both the flag and the checked state itself to make the option toggle on and off.
		radio1.setOnClickListener(new RadioButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (radio1_click) {
					radio1.setChecked(false);
					radio1_click = false;
				} else {
					radio1.setChecked(true);
					radio1_click = true;
				}
			}
		});

		radio2.setOnClickListener(new RadioButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (radio2_click) {
					radio2.setChecked(false);
					radio2_click = false;
				} else {
					radio2.setChecked(true);
					radio2_click = true;
				}
			}
		});

		radio3.setOnClickListener(new RadioButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (radio3_click) {
					radio3.setChecked(false);
					radio3_click = false;
				} else {
					radio3.setChecked(true);
					radio3_click = true;
				}
			}
		});

		radio4.setOnClickListener(new RadioButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (radio4_click) {
					radio4.setChecked(false);
					radio4_click = false;
				} else {
					radio4.setChecked(true);
					radio4_click = true;
				}
			}
		});

		question_finished_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Letters are appended in fixed A-to-D order, so picking D then B gives "BD". This
				// matches only if CorrectAnswer lists its letters in the same order with no
				// separators.
				String ResultSelect = "";

				if (radio1_click) {
					ResultSelect += "A";
				}
				if (radio2_click) {
					ResultSelect += "B";
				}
				if (radio3_click) {
					ResultSelect += "C";
				}
				if (radio4_click) {
					ResultSelect += "D";
				}

				if (ResultSelect.equals(m_questiondata.CorrectAnswer))
					IsRight = true;

				// Hiding the button after judging means the answer is judged only once.
				question_finished_btn.setVisibility(View.GONE);

				// The checks are cleared so that only the pass icons mark options; the user's own
				// picks remain visible only in the result text.
				radio1.setChecked(false);
				radio2.setChecked(false);
				radio3.setChecked(false);
				radio4.setChecked(false);

				// Each letter found in CorrectAnswer is highlighted on its own, so "ACD" styles
				// radio1, radio3 and radio4.
				if (m_questiondata.CorrectAnswer.contains("A"))
					SetSelectOK(radio1);

				if (m_questiondata.CorrectAnswer.contains("B"))
					SetSelectOK(radio2);

				if (m_questiondata.CorrectAnswer.contains("C"))
					SetSelectOK(radio3);

				if (m_questiondata.CorrectAnswer.contains("D"))
					SetSelectOK(radio4);

				question_mutiselect_result.setVisibility(View.VISIBLE);
				String mutiselectresult;
				if (IsRight) {
					mutiselectresult = "你答对了，正确答案为：" + m_questiondata.CorrectAnswer;
				} else {
					// If nothing was picked, ResultSelect is empty and the wrong-answer message
					// shows no letters; the text is passed through Html.fromHtml and so is read as
					// HTML.
					mutiselectresult = "你选择 " + ResultSelect + "答错了，正确答案为："
							+ m_questiondata.CorrectAnswer;
				}

				question_mutiselect_result.setText(Html
						.fromHtml(mutiselectresult));

				if (m_onQuestionClickListener != null) {
					m_onQuestionClickListener.OnQuestionClick(IsRight, m_questiondata.pk);
				}

			}
		});
	}

	/**
	 * Puts the pass icon on the left of one option and sets its text to the pass colour.
	 */
	private void SetSelectOK(RadioButton radio) {
		radio.setCompoundDrawablesWithIntrinsicBounds(getResources()
				.getDrawable(R.drawable.exercise_option_t), null,null, null);
		radio.setTextColor(getResources().getColor(R.color.pass));
	}
}
