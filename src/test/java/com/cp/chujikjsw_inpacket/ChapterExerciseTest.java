/*
 * Follows the chapter path on the fresh bank that AppTest installs: Main, then ChapterExercise,
 * SubChapterExercise and the QuestionInfo test of the first section, which holds three questions.
 * One test checks that a wrong answer is tagged in the wrong-answer library and a right one is
 * not. The other runs to the end page and back to Main through each screen's back path.
 */
package com.cp.chujikjsw_inpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cp.chujikjsw_inpacket.service.WrongLibraryManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChapterExerciseTest extends AppTest {

	static QuestionInfo openTest() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		tap((GridView) main.findViewById(R.id.GridView), 0);
		ChapterExercise chapters = next(main, ChapterExercise.class);
		// The row text joins the chapter name with its count, here all three questions of the
		// first chapter.
		assertEquals("总论 共 3 题", row(chapters));

		tap((ListView) chapters.findViewById(R.id.listView), 0);
		SubChapterExercise sections = next(chapters, SubChapterExercise.class);
		assertEquals("1 总论", ((TextView) sections.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("会计概念与会计要素 共 3 题", row(sections));

		tap((ListView) sections.findViewById(R.id.listView), 0);
		return next(sections, QuestionInfo.class);
	}

	@Test
	public void wrongAnswerLandsInWrongLibraryAndRightOneDoesNot() {
		QuestionInfo test = openTest();
		View page = page(test);
		assertTrue(position(page).startsWith("1/3"));

		// Option 2 is wrong for question 1. The assertions show that radio1, the right option,
		// gets the pass color anyway.
		page.findViewById(R.id.radio2).performClick();
		RadioButton right = (RadioButton) page.findViewById(R.id.radio1);
		assertEquals(page.getResources().getColor(R.color.pass), right.getCurrentTextColor());
		assertEquals(View.VISIBLE, page.findViewById(R.id.explain_real_panel).getVisibility());
		// One wrong answer makes the first chapter's wrong-library count 1, and the tagged
		// question is pk "1".
		assertEquals(1, WrongLibraryManager.GetList().get(0).QuestionSum);
		assertEquals("1", WrongLibraryManager.GetReQuestionByCataLog("1", 0).pk);

		page.findViewById(R.id.but_nextquestion).performClick();
		page = page(test);
		page.findViewById(R.id.radio1).performClick();
		// The count stays 1, so a right answer on question 2 adds no tag.
		assertEquals(1, WrongLibraryManager.GetList().get(0).QuestionSum);
	}

	@Test
	public void endPageAndBackThroughSectionsAndChapters() {
		QuestionInfo test = openTest();
		// Answers and moves past all three questions; answer submits a multiple choice as it
		// stands.
		for (int i = 0; i < 3; i++) {
			View page = page(test);
			answer(page);
			page.findViewById(R.id.but_nextquestion).performClick();
		}
		View page = page(test);
		// The end page has no question title, which tells it apart from a question page.
		assertNull(page.findViewById(R.id.questiontitle));

		page.findViewById(R.id.but_back).performClick();
		SubChapterExercise sections = next(test, SubChapterExercise.class);
		assertEquals("1", sections.getIntent().getStringExtra("catalog"));
		sections.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		ChapterExercise chapters = next(sections, ChapterExercise.class);
		chapters.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		next(chapters, Main.class);
	}
}
