package com.cp.chujikjsw_inpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.cp.chujikjsw_inpacket.utility.Constant;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainTest extends AppTest {

	@Test
	public void freshStartInstallsBankAndOpensEachEntry() {
		File bank = new File(Constant.DATABASE_PATH, Constant.DATABASE_FILENAME);
		// AppTest's @Before has already run Main, which installed the bank. Deleting it here makes
		// the first loop pass a real first start.
		bank.delete();
		assertFalse(bank.exists());

		String[] names = { "章节练习", "复习库", "错题库" };
		for (int i = 0; i < 3; i++) {
			// A new Main is built each pass, because tapping an entry finishes the previous one.
			Main main = Robolectric.buildActivity(Main.class).setup().get();
			assertTrue(bank.exists());
			GridView grid = (GridView) main.findViewById(R.id.GridView);
			assertEquals(3, grid.getCount());
			TextView item = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.ItemText);
			assertEquals(names[i], item.getText().toString());

			tap(grid, i);
			assertTrue(main.isFinishing());
			if (i == 0) {
				next(main, ChapterExercise.class);
			} else {
				ReviewLibrary list = next(main, ReviewLibrary.class);
				// The type extra is position minus one: entry 1 gives type 0 (review), and entry 2
				// gives type 1 (wrong answers).
				assertEquals(i - 1, list.getIntent().getIntExtra("type", -1));
				assertEquals(names[i], ((TextView) list.findViewById(R.id.txt_title)).getText().toString());
			}
		}
	}
}
