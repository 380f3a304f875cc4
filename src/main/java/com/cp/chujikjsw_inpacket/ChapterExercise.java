/*
 * Shows every chapter with its question count, read through CatalogManager.GetList, in a list
 * whose rows carry the chapter pk as their tag. Tapping a row starts SubChapterExercise with that
 * pk as the "catalog" extra and finishes this screen. The top back button and the back key both
 * start Main and finish this screen.
 */
package com.cp.chujikjsw_inpacket;

import SubView.ListItem_ChapterExercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.cp.chujikjsw_inpacket.service.CatalogManager;

/**
 * Lists every chapter with its number of questions and opens the chosen one in
 * SubChapterExercise.
 */
public class ChapterExercise extends Activity {

	private ListView listview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.chapterexercise);

		Button but_top_back = (Button) findViewById(R.id.top_back);
		but_top_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BackToMain();
			}
		});

		this.listview = (ListView) findViewById(R.id.listView);

		this.listview.setAdapter(new ListItem_ChapterExercise(this,
				R.layout.chapterexercise_listitem, CatalogManager.GetList()));

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent i = new Intent(ChapterExercise.this, SubChapterExercise.class);

				// The tag is the chapter's Pk, set by ListItem_ChapterExercise.getView. toString
				// turns it into the string extra that SubChapterExercise reads.
				i.putExtra("catalog", view.getTag().toString());

				startActivity(i);
				// Finishing drops this screen, so going back from the sections starts a new
				// ChapterExercise, as the tests follow.
				finish();
			}
		});
	}

	private void BackToMain() {

		Intent intent = new Intent();

		intent.setClass(ChapterExercise.this, Main.class);

		startActivity(intent);

		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			BackToMain();
		}
		// Every key reports false. For back, BackToMain has already started Main and finished this
		// screen.
		return false;
	}
}
