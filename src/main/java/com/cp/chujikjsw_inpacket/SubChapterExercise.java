/*
 * Lists the sub-catalogs of one catalog, taken from the "catalog" extra, and opens QuestionInfo
 * for the tapped one in "chaptertest" mode. initcatalog must run before the title is set, because
 * that is where cata is read. Both the top button and the Back key return to ChapterExercise and
 * close this screen.
 */
package com.cp.chujikjsw_inpacket;

import SubView.ListItem_SubChapterExercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cp.chujikjsw_inpacket.Data.CataLogData;
import com.cp.chujikjsw_inpacket.service.CatalogManager;

public class SubChapterExercise extends Activity {
	
	private ListView listview;
	
	ListAdapter adapter;
	
	String cata;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.subchapterexercise);
        
        Button but_top_back=(Button)findViewById(R.id.top_back);
		but_top_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				BackToChapterExercise();
			}
		});
        
        // Must come first: it fills cata, which the title lookup below depends on.
        initcatalog();
        
        TextView txt_title=(TextView)findViewById(R.id.txt_title);
        
        CataLogData data=CatalogManager.GetCataLogData(this.cata);
        
        // The title shows the catalog key and name, separated by a space.
        txt_title.setText(data.Pk+" "+data.Name);
    }
    
    private void initcatalog(){
    	
      // getExtras() is used directly, so this screen must be started with a "catalog" extra.
      cata=this.getIntent().getExtras().getString("catalog");
      
      this.listview=(ListView)findViewById(R.id.listView);
      
      adapter =new ListItem_SubChapterExercise(this, R.layout.chapterexercise_listitem,
    		  CatalogManager.GetListByCata(cata));
	    
      this.listview.setAdapter(adapter);
        
      listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
            		long id) {
            
            	Intent i = new Intent(SubChapterExercise.this, QuestionInfo.class);
            	
            	// The sub-catalog key comes from the row's tag, and it is sent along with the
            	// parent catalog and the fixed type "chaptertest".
            	i.putExtra("subcatalog", view.getTag().toString());
            	i.putExtra("catalog", cata);
            	i.putExtra("type","chaptertest");
            	
            	
            	startActivity(i);
            	// This list is closed when a question screen opens, so it is not kept behind it.
            	finish();
            	
            }
        });
    }  
        
    private void BackToChapterExercise(){
		
		Intent intent=new Intent();
		
		// ChapterExercise is started fresh, without extras.
		intent.setClass(SubChapterExercise.this, ChapterExercise.class);
		
		startActivity(intent);	
		
		finish();
	}

	@Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
     	if(keyCode==KeyEvent.KEYCODE_BACK){
     		
     		BackToChapterExercise();
     	}
    	return false;
    }
}
