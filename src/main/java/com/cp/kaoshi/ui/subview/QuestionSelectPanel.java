/*
 * Single-choice question view with four options in a RadioGroup. The first checked change maps the
 * chosen button to a letter, judges it against CorrectAnswer, disables all four buttons and
 * reports to the listener. It then styles the correct option as pass, and a wrong pick as fail.
 */
package com.cp.kaoshi.ui.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cp.chujikjsw_inpacket.Data.QuestionData;
import com.cp.chujikjsw_inpacket.R;

public class QuestionSelectPanel extends BaseQuestionPanel {

	RadioButton radio1;
	RadioButton radio2;
	RadioButton radio3;
	RadioButton radio4;

	RadioGroup radio_group;

	public QuestionSelectPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.question_select_panel,
				this, true);
		radio1 = (RadioButton) findViewById(R.id.radio1);
		radio2 = (RadioButton) findViewById(R.id.radio2);
		radio3 = (RadioButton) findViewById(R.id.radio3);
		radio4 = (RadioButton) findViewById(R.id.radio4);

		radio_group = (RadioGroup) findViewById(R.id.radio_group);

	}

	@Override
	public void SetQuestionInfo(QuestionData Questiondata) {
		m_questiondata = Questiondata;

		// Each option text is prefixed with its letter; the letters match the ones used in
		// CorrectAnswer.
		radio1.setText("A: " + m_questiondata.SelectA);
		radio2.setText("B: " + m_questiondata.SelectB);
		radio3.setText("C: " + m_questiondata.SelectC);
		radio4.setText("D: " + m_questiondata.SelectD);

		radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				String Select = "";
				RadioButton selectbutton = null;
				boolean IsRight = false;

				// checkedId is matched against the ids of the group's first four children, so the
				// layout must keep radio1 to radio4 in that order.
				int c1 = group.getChildAt(0).getId();// 获取第1个radiobutton 的id
				int c2 = group.getChildAt(1).getId();// 获取第2个radiobutton 的id
				int c3 = group.getChildAt(2).getId();// 获取第3个radiobutton 的id
				int c4 = group.getChildAt(3).getId();// 获取第4个radiobutton 的id

				if (c1 == checkedId) {
					Select = "A";
					selectbutton = radio1;
				} else if (c2 == checkedId) {
					Select = "B";
					selectbutton = radio2;
				} else if (c3 == checkedId) {
					Select = "C";
					selectbutton = radio3;
				} else if (c4 == checkedId) {
					Select = "D";
					selectbutton = radio4;
				}

				// All four buttons are locked after the first pick, so each question is judged
				// once.
				radio1.setEnabled(false);
				radio2.setEnabled(false);
				radio3.setEnabled(false);
				radio4.setEnabled(false);

				// Example: CorrectAnswer "C" and the user picks the third button, so IsRight is
				// true, the listener gets true with the pk, and radio3 gets only the pass style.
				if (Select.equals(m_questiondata.CorrectAnswer)) {
					IsRight = true;
				}

				if (m_onQuestionClickListener != null) {
					m_onQuestionClickListener.OnQuestionClick(IsRight, m_questiondata.pk);
				}
				
				// right_radiobut is set only when CorrectAnswer is exactly "A", "B", "C" or "D";
				// the styling call below relies on one of these.
				RadioButton right_radiobut = null;

				if (m_questiondata.CorrectAnswer.equals("A"))
					right_radiobut = radio1;
				else if (m_questiondata.CorrectAnswer.equals("B"))
					right_radiobut = radio2;
				else if (m_questiondata.CorrectAnswer.equals("C"))
					right_radiobut = radio3;
				else if (m_questiondata.CorrectAnswer.equals("D"))
					right_radiobut = radio4;

				right_radiobut.setCompoundDrawablesWithIntrinsicBounds(
						getResources().getDrawable(
								R.drawable.exercise_option_t), null, null, null);

				right_radiobut.setTextColor(getResources().getColor(
						R.color.pass));

				// On a wrong pick the chosen button, set from checkedId above, is given the fail
				// icon and colour next to the highlighted correct option.
				if (IsRight == false) {
					selectbutton.setCompoundDrawablesWithIntrinsicBounds(
							getResources().getDrawable(
									R.drawable.exercise_option_f), null, null,
							null);
					selectbutton.setTextColor(getResources().getColor(
							R.color.nopass));
				}

			}
		});
	}
}
