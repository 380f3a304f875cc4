package com.cp.chujikjsw_inpacket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.cp.chujikjsw_inpacket.utility.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The start screen: installs the question bank on first start and opens the chapter exercise,
 * the review library or the wrong-answer library.
 */
public class Main extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before any screen reads the bank. DataBaseManager opens the file without
		// creating it, so a missing file fails there.
		InstallDatabase();

		setContentView(R.layout.main);

		GridView gridview = (GridView) findViewById(R.id.GridView);
		gridview.setAdapter(new ArrayAdapter<String>(this, R.layout.main_grid_item,
				R.id.ItemText, new String[] { "章节练习", "复习库", "错题库" }));

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i;
				if (position == 0) {
					i = new Intent(Main.this, ChapterExercise.class);
				} else {
					// 复习库 is type 0, 错题库 type 1.
					i = new Intent(Main.this, ReviewLibrary.class);
					i.putExtra("type", position - 1);
				}
				startActivity(i);
				finish();
			}
		});
	}

	/**
	 * Copies the bank from the assets to Constant's path when no file is there yet.
	 */
	private void InstallDatabase() {
		File file = new File(Constant.DATABASE_PATH, Constant.DATABASE_FILENAME);
		// Any existing file is kept as it is, so the review status saved in it survives restarts.
		if (file.exists()) {
			return;
		}
		file.getParentFile().mkdirs();
		try {
			InputStream in = getAssets().open(Constant.DATABASE_FILENAME);
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int len;
			// Copies in 8 KB chunks until read signals the end of the stream.
			while ((len = in.read(buffer)) > 0) {
				out.write(buffer, 0, len);
			}
			out.close();
			in.close();
		} catch (IOException e) {
			// A failed copy stops the app at start, since no screen can read questions without the
			// bank.
			throw new RuntimeException(e);
		}
	}
}
