/*
 * True/false question view built on two radio buttons. The first checked change in the group
 * judges the pick against CorrectAnswer, disables both buttons and reports to the listener. It
 * then gives the correct option the pass icon and colour, and a wrong pick the fail icon and
 * colour.
 */
package com.cp.kaoshi.ui.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cp.chujikjsw_inpacket.Data.QuestionData;
import com.cp.chujikjsw_inpacket.R;

public class QuestionJudgePanel extends BaseQuestionPanel {
	RadioButton radio1;
	RadioButton radio2;

	RadioGroup radio_group;

	public QuestionJudgePanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.question_judge_panel,
				this, true);
		radio1 = (RadioButton) findViewById(R.id.radio1);
		radio2 = (RadioButton) findViewById(R.id.radio2);

		radio_group = (RadioGroup) findViewById(R.id.radio_group);
	}

	@Override
	public void SetQuestionInfo(QuestionData Questiondata) {
		m_questiondata = Questiondata;

		// Fixed labels; the option texts from QuestionData are not used for this kind of question.
		radio1.setText("A: 对");
		radio2.setText("B: 错");

		radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				String Select = "";
				RadioButton selectbutton = null;
				boolean IsRight = false;

				// checkedId is compared with the ids of the group's first two children, so the
				// layout must keep radio1 and radio2 in that order for Select and selectbutton to
				// agree.
				int c1 = group.getChildAt(0).getId();// 获取第1个radiobutton 的id
				int c2 = group.getChildAt(1).getId();// 获取第2个radiobutton 的id
				
				if (c1 == checkedId) {
					Select = "A";
					selectbutton = radio1;
				} else if (c2 == checkedId) {
					Select = "B";
					selectbutton = radio2;
				}
				// After the first pick both buttons are disabled, so the user cannot change the
				// answer once it has been judged.
				radio1.setEnabled(false);
				radio2.setEnabled(false);

				// Example: CorrectAnswer "B" and the user taps the second button, so Select is
				// "B", IsRight is true and only radio2 gets styled.
				if (Select.equals(m_questiondata.CorrectAnswer)) {
					IsRight = true;
				}

				if (m_onQuestionClickListener != null) {
					m_onQuestionClickListener.OnQuestionClick( IsRight,m_questiondata.pk);
				}

				RadioButton right_radiobut;

				// Any CorrectAnswer other than "A" marks radio2 as correct.
				if (m_questiondata.CorrectAnswer.equals("A"))
					right_radiobut = radio1;
				else
					right_radiobut = radio2;

				right_radiobut
						.setCompoundDrawablesWithIntrinsicBounds(
								getResources().getDrawable(
										R.drawable.exercise_option_t), null,
								null, null);
				right_radiobut.setTextColor(getResources().getColor(
						R.color.pass));

				// On a wrong pick the chosen button is not the correct one, so one option is
				// styled as pass and the other as fail.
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
