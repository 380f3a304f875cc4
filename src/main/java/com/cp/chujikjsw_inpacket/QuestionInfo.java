/*
 * Reads the questions of the section named by the "subcatalog" extra once in onCreate. It takes
 * the screen title from the chapter named by "catalog". Pages are built one at a time: CreateView
 * adds only the page at index. The next-question button then moves index on, adds the following
 * page and flips to it, so the flipper grows by one page per step and ends on the end page.
 * Answering through a panel reveals the button row and the explanation, and a wrong answer tags
 * the question in the wrong-answer library. The top back button, the end page's button and the
 * back key all return to SubChapterExercise with the same catalog.
 */
package com.cp.chujikjsw_inpacket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cp.chujikjsw_inpacket.Data.QuestionData;
import com.cp.chujikjsw_inpacket.service.CatalogManager;
import com.cp.chujikjsw_inpacket.service.QuestionManager;
import com.cp.chujikjsw_inpacket.service.WrongLibraryManager;
import com.cp.kaoshi.ui.subview.BaseQuestionPanel;
import com.cp.kaoshi.ui.subview.QuestionExplainPanel;
import com.cp.kaoshi.ui.subview.QuestionTitle;

import java.util.List;

/**
 * The chapter test: steps through the questions of one section, one page per question, in a
 * ViewFlipper. A wrong answer puts the question into the wrong-answer library.
 */
public class QuestionInfo extends Activity {

	/**
	 * The answer panel of each QuestionType: 0 single choice, 1 judgement, 2 multiple choice.
	 */
	static final int[] ANSWER_PANELS = { R.id.questionselectpanel, R.id.questionjudgepanel,
			R.id.questionmutiselectpanel };

	LinearLayout lin_butlist;

	QuestionExplainPanel explainpanel;

	LayoutInflater mInflater;

	/**
	 * Zero-based position in list of the page most recently added. It also marks the question that
	 * the next button moves past.
	 */
	int index = 0;

	String catalog;

	List<QuestionData> list;

	ViewFlipper practice_center;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.questioninfo);

		// Kept only to pass back to SubChapterExercise on leaving and to read the title. With no
		// extras at all, getExtras returns null and this line throws.
		catalog = this.getIntent().getExtras().getString("catalog");

		list = QuestionManager.GetQuestionBySubCataLog(this.getIntent().getExtras()
				.getString("subcatalog"));

		TextView txt_title = (TextView) findViewById(R.id.txt_title);
		// Only Name is used here, though GetCataLogData also counts review questions. It calls
		// get(0), so an unknown catalog pk throws IndexOutOfBoundsException.
		txt_title.setText(CatalogManager.GetCataLogData(catalog).Name);

		mInflater = LayoutInflater.from(this);

		practice_center = (ViewFlipper) findViewById(R.id.practice_center);
		practice_center.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_left_in));
		practice_center.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_left_out));

		CreateView();

		Button but_top_back = (Button) findViewById(R.id.top_back);
		but_top_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BackToSubChapter();
			}
		});
	}

	/**
	 * Adds one page to the flipper: the question at index, or the end page after the last one.
	 */
	public void CreateView() {
		// For an empty section, index 0 equals size 0, so the first page added is already the end
		// page.
		if (index < list.size()) {
			createQuestionView();
		} else {
			View view1 = mInflater.inflate(R.layout.question_studyover, null, false);
			Button but_back = (Button) view1.findViewById(R.id.but_back);
			but_back.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					BackToSubChapter();
				}
			});
			practice_center.addView(view1);
		}
	}

	public void createQuestionView() {

		View view1 = mInflater.inflate(R.layout.questionpanel, null, false);

		QuestionData data = list.get(index);

		// Both fields are reassigned for each new page, and the answer listener reads them when it
		// fires.
		this.lin_butlist = (LinearLayout) view1.findViewById(R.id.lin_butlist);

		QuestionTitle title = (QuestionTitle) view1.findViewById(R.id.questiontitle);
		// The position text is one-based. For example, index 2 of 10 questions shows "3/10".
		title.SetQuestionInfo(data, String.valueOf(index + 1) + "/" + String.valueOf(list.size()));

		this.explainpanel = (QuestionExplainPanel) view1.findViewById(R.id.questionexplainpanel);
		explainpanel.SetQuestionInfo(data);

		// A QuestionType outside 0–2 shows no answer panel and attaches no listener. The next
		// button still works.
		if (data.QuestionType >= 0 && data.QuestionType < ANSWER_PANELS.length) {
			BaseQuestionPanel panel = (BaseQuestionPanel) view1.findViewById(ANSWER_PANELS[data.QuestionType]);
			panel.setVisibility(View.VISIBLE);
			panel.SetQuestionInfo(data);
			panel.setOnCheckedChangeListener(new BaseQuestionPanel.OnQuestionClickListener() {

				@Override
				public void OnQuestionClick(boolean IsCorrect, String QuestionID) {
					if (!IsCorrect) {
						// Only a wrong answer is recorded. A right one leaves the wrong-answer
						// library unchanged, which ChapterExerciseTest checks.
						WrongLibraryManager.AddWrongTag(QuestionID);
					}
					lin_butlist.setVisibility(View.VISIBLE);
					explainpanel.ShowExplainInfo();
				}
			});
		}

		Button but_nextquestion = (Button) view1.findViewById(R.id.but_nextquestion);
		but_nextquestion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Index moves first so that CreateView builds the following page, or the end page
				// after the last question.
				index++;
				CreateView();
				// The page must be added before showNext. At the last child, ViewFlipper's
				// showNext would otherwise wrap back to the first page.
				practice_center.showNext();
			}
		});

		practice_center.addView(view1);
	}

	private void BackToSubChapter() {

		Intent intent = new Intent();
		// Passing the chapter pk back makes SubChapterExercise list that same chapter's sections
		// again.
		intent.putExtra("catalog", catalog);
		intent.setClass(QuestionInfo.this, SubChapterExercise.class);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			BackToSubChapter();
		}
		// Every key reports false. For back, BackToSubChapter has already started the section
		// screen and finished this one.
		return false;
	}
}
