package com.cp.chujikjsw_inpacket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cp.chujikjsw_inpacket.utility.Constant;

import java.io.File;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts each test on a fresh copy of the bank, installed by Main as on a first start, and
 * follows the screens as a user goes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	@Before
	public void freshBank() {
		// Deleting the file makes Main copy the bank from the assets again, so status changes made
		// by one test never reach the next.
		new File(Constant.DATABASE_PATH, Constant.DATABASE_FILENAME).delete();
		Robolectric.buildActivity(Main.class).setup();
	}

	/** The screen that from started, checked to be cls, brought up. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		// Takes the intent that from started last, checks that its target is cls, then starts that
		// screen with the same extras.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Taps row position of a list or grid. */
	static void tap(AdapterView<?> list, int position) {
		// A freshly built row is passed because the click listeners read the catalog Pk from the
		// row view's tag.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** The first row of a screen's list: its title and count. */
	static String row(Activity screen) {
		ListView list = (ListView) screen.findViewById(R.id.listView);
		View row = list.getAdapter().getView(0, null, list);
		return ((TextView) row.findViewById(R.id.text_title)).getText() + " "
				+ ((TextView) row.findViewById(R.id.text_sub_title)).getText();
	}

	/** The question page or end page a screen's flipper shows. */
	static View page(Activity screen) {
		return ((ViewFlipper) screen.findViewById(R.id.practice_center)).getCurrentView();
	}

	/**
	 * The title text, which starts with the position, e.g. "1/3".
	 */
	static String position(View page) {
		return ((TextView) page.findViewById(R.id.txt_question_content)).getText().toString();
	}

	/** Answers with the first option, or submits the multiple choice as it stands. */
	static void answer(View page) {
		// A multiple-choice panel reports only through its finish button. The other panels report
		// on the first tap.
		if (page.findViewById(R.id.questionmutiselectpanel).getVisibility() == View.VISIBLE) {
			page.findViewById(R.id.question_finished_btn).performClick();
		} else {
			page.findViewById(R.id.radio1).performClick();
		}
	}
}
