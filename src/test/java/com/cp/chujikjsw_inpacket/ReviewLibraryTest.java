/*
 * Covers both libraries: ReviewLibrary opened from grid entries 1 and 2, then ReQuestionInfo
 * opened from its first chapter row. On the fresh bank, the first chapter's three questions are
 * all in the review library. The wrong-answer test tags question 3 itself before opening.
 */
package com.cp.chujikjsw_inpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cp.chujikjsw_inpacket.service.QuestionManager;
import com.cp.chujikjsw_inpacket.service.WrongLibraryManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ReviewLibraryTest extends AppTest {

	static ReviewLibrary open(int entry) {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Entry 1 opens the review library and entry 2 the wrong-answer library.
		tap((GridView) main.findViewById(R.id.GridView), entry);
		return next(main, ReviewLibrary.class);
	}

	static ReQuestionInfo openChapter(ReviewLibrary screen) {
		tap((ListView) screen.findViewById(R.id.listView), 0);
		return next(screen, ReQuestionInfo.class);
	}

	@Test
	public void reviewRemovesQuestionAndReturnsToSmallerCount() {
		ReviewLibrary library = open(1);
		// All three questions of the first chapter start with status 0.
		assertEquals("总论 剩余 3 题待复习", row(library));

		ReQuestionInfo info = openChapter(library);
		View page = page(info);
		assertTrue(position(page).startsWith("1/3"));
		assertEquals(View.VISIBLE, page.findViewById(R.id.questionselectpanel).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.lin_butlist).getVisibility());

		answer(page);
		assertEquals(View.VISIBLE, page.findViewById(R.id.lin_butlist).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.explain_real_panel).getVisibility());

		// The first press removes the question and shows the toast. The second press on the same
		// page has no assertion of its own, and the final count shows that only one question left.
		page.findViewById(R.id.but_save).performClick();
		assertEquals("移除成功！", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.but_save).performClick();

		page.findViewById(R.id.but_nextquestion).performClick();
		page = page(info);
		// The removed question drops out of the status-0 set, so the next page is again offset 0,
		// now of two questions: "1/2", a judgement question.
		assertTrue(position(page).startsWith("1/2"));
		assertEquals(View.VISIBLE, page.findViewById(R.id.questionjudgepanel).getVisibility());
		answer(page);
		page.findViewById(R.id.but_nextquestion).performClick();
		page = page(info);
		// This question was answered but not removed, so the next page moves to offset 1 and shows
		// "2/2".
		assertTrue(position(page).startsWith("2/2"));
		answer(page);
		page.findViewById(R.id.but_nextquestion).performClick();

		page = page(info);
		assertNull(page.findViewById(R.id.questiontitle));
		page.findViewById(R.id.but_back).performClick();
		ReviewLibrary back = next(info, ReviewLibrary.class);
		// One removal leaves 2 of the original 3 in the review library.
		assertEquals("总论 剩余 2 题待复习", row(back));
	}

	@Test
	public void wrongLibraryListsTaggedQuestionAndRemoveClearsTag() {
		WrongLibraryManager.AddWrongTag("3");
		ReviewLibrary library = open(2);
		assertEquals("错题库", ((TextView) library.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("总论 剩余 1 题待复习", row(library));

		ReQuestionInfo info = openChapter(library);
		View page = page(info);
		assertTrue(position(page).startsWith("1/1"));
		// Question 3 is multiple choice, so its panel shows. answer submits it with nothing
		// chosen.
		assertEquals(View.VISIBLE, page.findViewById(R.id.questionmutiselectpanel).getVisibility());
		answer(page);
		page.findViewById(R.id.but_save).performClick();
		// Pressing but_save in the wrong-answer library clears the tag, so the count drops to 0.
		assertEquals(0, WrongLibraryManager.GetList().get(0).QuestionSum);

		info.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		ReviewLibrary back = next(info, ReviewLibrary.class);
		// The back key keeps type 1, so the same library reopens. Its chapter row stays listed
		// with 0.
		assertEquals(1, back.getIntent().getIntExtra("type", 0));
		assertEquals("总论 剩余 0 题待复习", row(back));
	}

	@Test
	public void emptyChapterOpensOnEndPage() {
		for (String pk : new String[] { "1", "2", "3" }) {
			// Status 1 takes all three questions of chapter "1" out of the review library.
			QuestionManager.UpdateQuestionStatus(1, pk);
		}
		Intent intent = new Intent().putExtra("catalog", "1").putExtra("type", 0);
		// ReQuestionInfo is started directly with the extras that ReviewLibrary would pass.
		ReQuestionInfo info = Robolectric.buildActivity(ReQuestionInfo.class, intent).setup().get();
		View page = page(info);
		// With no question left, the first page shown is the end page with its back button.
		assertNull(page.findViewById(R.id.questiontitle));
		assertNotNull(page.findViewById(R.id.but_back));
	}
}
