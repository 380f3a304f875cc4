/*
 * Tests the answer panels and QuestionTitle on a questionpanel page, inflated in a bare Activity,
 * with data built by question. Each call to panel inflates a new page, so every answer starts on
 * untouched options. Its listener appends "right" or "wrong" to answers, so the string records
 * each report in order. assertMarked checks an option's left drawable resource and its text color,
 * the two marks a panel leaves on options.
 */
package com.cp.kaoshi.ui.subview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.VideoView;

import com.cp.chujikjsw_inpacket.Data.QuestionData;
import com.cp.chujikjsw_inpacket.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The answer and title panels, each on a question page as the question screens build it.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionPanelTest {

	/**
	 * This first page is the one the title test uses. panel replaces it with a new page on each
	 * call.
	 */
	View page = LayoutInflater.from(Robolectric.buildActivity(Activity.class).setup().get())
			.inflate(R.layout.questionpanel, null, false);

	/** The answers that the panel reported: "right" or "wrong", one per answer. */
	String answers = "";

	/**
	 * Fills only what the panels read. TitleType and titleimg stay at their defaults unless a test
	 * sets them.
	 */
	static QuestionData question(int type, String answer) {
		QuestionData data = new QuestionData();
		data.pk = "7";
		data.Title = "题目";
		data.QuestionType = type;
		data.SelectA = "甲";
		data.SelectB = "乙";
		data.SelectC = "丙";
		data.SelectD = "丁";
		data.CorrectAnswer = answer;
		return data;
	}

	/** The answer panel id on a new page, showing data. */
	BaseQuestionPanel panel(int id, QuestionData data) {
		// A new page per call keeps marks and disabled options from an earlier answer off the next
		// one.
		page = LayoutInflater.from(page.getContext()).inflate(R.layout.questionpanel, null, false);
		BaseQuestionPanel panel = (BaseQuestionPanel) page.findViewById(id);
		panel.SetQuestionInfo(data);
		panel.setOnCheckedChangeListener(new BaseQuestionPanel.OnQuestionClickListener() {
			@Override
			public void OnQuestionClick(boolean isRight, String pk) {
				answers += isRight ? "right" : "wrong";
			}
		});
		return panel;
	}

	RadioButton radio(View panel, int id) {
		return (RadioButton) panel.findViewById(id);
	}

	void assertMarked(RadioButton radio, int drawable, int color) {
		// Index 0 of getCompoundDrawables is the left drawable, and shadowOf recovers the resource
		// it was created from.
		assertEquals(drawable, shadowOf(radio.getCompoundDrawables()[0]).getCreatedFromResId());
		assertEquals(page.getResources().getColor(color), radio.getCurrentTextColor());
	}

	@Test
	public void singleChoiceMarksRightAndWrongOptionsAndLocks() {
		// Options map to letters in order, radio1 to A and radio3 to C, so tapping radio3 answers
		// C, which is right.
		View panel = panel(R.id.questionselectpanel, question(0, "C"));
		radio(panel, R.id.radio3).performClick();
		assertEquals("right", answers);
		assertMarked(radio(panel, R.id.radio3), R.drawable.exercise_option_t, R.color.pass);
		// One answer locks the panel: the other options are disabled.
		assertFalse(radio(panel, R.id.radio1).isEnabled());

		answers = "";
		panel = panel(R.id.questionselectpanel, question(0, "C"));
		// Choosing B against C reports wrong. The right option C is still marked pass, and the
		// chosen B is marked nopass.
		radio(panel, R.id.radio2).performClick();
		assertEquals("wrong", answers);
		assertMarked(radio(panel, R.id.radio3), R.drawable.exercise_option_t, R.color.pass);
		assertMarked(radio(panel, R.id.radio2), R.drawable.exercise_option_f, R.color.nopass);
		assertFalse(radio(panel, R.id.radio4).isEnabled());
	}

	@Test
	public void judgeMarksTheRightOptionOnAWrongAnswer() {
		// Judgement options read "A: 对" and "B: …", so with answer B, tapping radio1 is wrong.
		View panel = panel(R.id.questionjudgepanel, question(1, "B"));
		assertEquals("A: 对", radio(panel, R.id.radio1).getText().toString());
		radio(panel, R.id.radio1).performClick();
		assertEquals("wrong", answers);
		assertMarked(radio(panel, R.id.radio2), R.drawable.exercise_option_t, R.color.pass);
		assertMarked(radio(panel, R.id.radio1), R.drawable.exercise_option_f, R.color.nopass);
	}

	/**
	 * Taps each option id in turn, then submits. The finish button hides after submitting, and the
	 * result line is returned.
	 */
	String submit(String answer, int... taps) {
		View panel = panel(R.id.questionmutiselectpanel, question(2, answer));
		for (int id : taps) {
			panel.findViewById(id).performClick();
		}
		panel.findViewById(R.id.question_finished_btn).performClick();
		assertEquals(View.GONE, panel.findViewById(R.id.question_finished_btn).getVisibility());
		return ((TextView) panel.findViewById(R.id.question_mutiselect_result)).getText().toString();
	}

	@Test
	public void multipleChoiceComparesLettersInOrder() {
		// Taps D, A, C, B, C: the second tap on C clears it, leaving A, B and D. This reads as
		// "ABD" and matches, despite the tap order.
		assertEquals("你答对了，正确答案为：ABD", submit("ABD", R.id.radio4, R.id.radio1, R.id.radio3, R.id.radio2, R.id.radio3));
		View panel = page.findViewById(R.id.questionmutiselectpanel);
		assertMarked(radio(panel, R.id.radio4), R.drawable.exercise_option_t, R.color.pass);
		// An unchosen option gets no drawable at all.
		assertNull(radio(panel, R.id.radio3).getCompoundDrawables()[0]);

		// AB against ABD is wrong, and the message repeats the chosen letters before the right
		// answer.
		assertEquals("你选择 AB答错了，正确答案为：ABD", submit("ABD", R.id.radio2, R.id.radio1));
		// Submitting with nothing chosen leaves the chosen letters empty and reports wrong.
		assertEquals("你选择 答错了，正确答案为：AC", submit("AC"));
		// Three submits gave three reports in order: right, wrong, wrong.
		assertEquals("rightwrongwrong", answers);
	}

	@Test
	public void titleShowsHintImageAndPlaysVideo() {
		QuestionTitle title = (QuestionTitle) page.findViewById(R.id.questiontitle);
		QuestionData data = question(2, "AB");
		// TitleType 1 shows an image looked up by the drawable name in titleimg, here an existing
		// drawable of the app.
		data.TitleType = 1;
		data.titleimg = "exercise_option_t";
		title.SetQuestionInfo(data, "2/5");
		assertTrue(((TextView) page.findViewById(R.id.txt_question_content)).getText().toString().startsWith("2/5"));
		// The multiple-choice hint shows because QuestionType is 2.
		assertEquals(View.VISIBLE, page.findViewById(R.id.exercise_duoxuan_text).getVisibility());
		ImageView image = (ImageView) page.findViewById(R.id.question_image);
		assertEquals(View.VISIBLE, image.getVisibility());
		assertEquals(R.drawable.exercise_option_t, shadowOf(image.getDrawable()).getCreatedFromResId());

		// TitleType 2 shows the video area with a tip image. Tapping the tip hides it and shows
		// the video.
		data.TitleType = 2;
		data.titleimg = "clip";
		title.SetQuestionInfo(data, "3/5");
		View tip = page.findViewById(R.id.exercise_video_tip);
		assertEquals(View.VISIBLE, page.findViewById(R.id.exercise_video_layout).getVisibility());
		assertNotNull(((ImageView) tip).getDrawable());
		tip.performClick();
		VideoView video = (VideoView) page.findViewById(R.id.exercise_video);
		assertEquals(View.GONE, tip.getVisibility());
		assertEquals(View.VISIBLE, video.getVisibility());
		// Only the prefix is checked, which VideoManager builds from the package name whatever id
		// getIdentifier returns for "clip".
		assertTrue(shadowOf(video).getVideoPath().startsWith("android.resource://com.cp.chujikjsw_inpacket/"));
	}
}
