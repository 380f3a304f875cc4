/*
 * Lists catalogs from the review library, or from the wrong-answer library when the "type" extra
 * is nonzero, and opens ReQuestionInfo for the tapped entry. reviewtype is read in onCreate before
 * initcatalog uses it to pick the list. It is also forwarded, so the question screen can come back
 * here in the same mode. Back, by the top button or the key, goes to Main.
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cp.chujikjsw_inpacket.Data.CataLogData;
import com.cp.chujikjsw_inpacket.service.ReviewLibraryManager;
import com.cp.chujikjsw_inpacket.service.WrongLibraryManager;

import java.util.List;

public class ReviewLibrary extends Activity {
	
	private ListView listview;
	
	ListAdapter adapter;
	
	int reviewtype=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.reviewlibrary);
        
        Button but_top_back=(Button)findViewById(R.id.top_back);
		but_top_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				BackToMain();
			}
		});
		
		// Defaults to 0; only the value 1 changes the title, but initcatalog treats every nonzero
		// value as the wrong-answer library.
		reviewtype=this.getIntent().getIntExtra("type", 0);
		
		if(reviewtype==1){
			TextView txt_title=(TextView)findViewById(R.id.txt_title);
			txt_title.setText("错题库");
		}
        
        initcatalog();
    }
    
    private void initcatalog(){	    
	    
      this.listview=(ListView)findViewById(R.id.listView);
      
      List<CataLogData> list=null;
      
      if(this.reviewtype==0){
    	  list=ReviewLibraryManager.GetList();
      }
      else{
    	  list=WrongLibraryManager.GetList();
      }
      
      adapter =new ListItem_ChapterExercise(this, R.layout.chapterexercise_listitem,
	    		 list);
      
      ((ListItem_ChapterExercise)adapter).is_fuxi=true;
	    
      this.listview.setAdapter(adapter);       
      
      listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
            		long id) {
            
            	Intent i = new Intent(ReviewLibrary.this, ReQuestionInfo.class);
            	
            	// The catalog key comes from the tapped row view's tag, so each row the adapter
            	// builds must carry a tag.
            	i.putExtra("catalog", view.getTag().toString());
            	i.putExtra("type", reviewtype);
            	
            	startActivity(i);
            	// This list is closed here; ReQuestionInfo starts a new one when it goes back.
            	finish();
            }
        });
	}  
        
    private void BackToMain(){
		
		Intent intent=new Intent();
		
		intent.setClass(ReviewLibrary.this, Main.class);
		
		// Main is started without extras, and this screen is finished so it is not left behind it.
		startActivity(intent);	
		
		finish();
	}

	 @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
     	if(keyCode==KeyEvent.KEYCODE_BACK){
     		
     		BackToMain();
     	}
    	return false;
    }
}
