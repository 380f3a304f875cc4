/*
 * Shows the questions of one catalog for review, one page at a time, inside a ViewFlipper. Type 0
 * uses the review library; any other type uses the wrong-answer library. onCreate reads the
 * "catalog" and "type" extras and looks up the catalog for its title and question count, then
 * CreateView builds the first page. Each press of "next" raises index, builds a new page and flips
 * to it; once index reaches count, a finished page is shown instead. The remove handler shares
 * index and count with page building, and every way back returns to ReviewLibrary with the same
 * type.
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cn.domob.android.ads.DomobAdView;

import com.cp.chujikjsw_inpacket.Data.CataLogData;
import com.cp.chujikjsw_inpacket.Data.QuestionData;
import com.cp.chujikjsw_inpacket.service.CatalogManager;
import com.cp.chujikjsw_inpacket.service.QuestionManager;
import com.cp.chujikjsw_inpacket.service.WrongLibraryManager;
import com.cp.kaoshi.ui.subview.BaseQuestionPanel;
import com.cp.kaoshi.ui.subview.QuestionExplainPanel;
import com.cp.kaoshi.ui.subview.QuestionJudgePanel;
import com.cp.kaoshi.ui.subview.QuestionMutiSelectPanel;
import com.cp.kaoshi.ui.subview.QuestionSelectPanel;
import com.cp.kaoshi.ui.subview.QuestionTitle;

public class ReQuestionInfo extends Activity {
	
	LinearLayout lin_butlist;
	
	QuestionExplainPanel explainpanel;
	
	LayoutInflater mInflater;
	
	int index=0;
	
	int count=0;	
	
	String catalog;
	
	int type;
	
	LinearLayout explain_real_panel;
	
    RadioButton radio1;
	
	RadioButton radio2;
    
	RadioButton radio3;
    
	RadioButton radio4;
	
	ViewFlipper  practice_center;
	
	QuestionData data;
	
	 @Override
     public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.requestioninfo);
        
        // getExtras() is used directly, so the starting intent must carry extras holding
        // "catalog"; "type" falls back to 0 when absent.
        catalog=this.getIntent().getExtras().getString("catalog");
        
        type=this.getIntent().getExtras().getInt("type",0);
        
        CataLogData cat=null;
        // This same type split is repeated for question lookup and removal below, so all three
        // must stay in step.
        if(type==0){
        	cat=CatalogManager.GetCataLogData(catalog);
        }
        else{
        	cat=WrongLibraryManager.GetCataLogData(catalog);
        }
        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        
        txt_title.setText(cat.Name);
        
        count=cat.QuestionSum;
        
        index=0;
        
        mInflater = LayoutInflater.from(this);
        
        practice_center = (ViewFlipper)findViewById(R.id.practice_center);
        
        // The animations are set once here and apply to every later showNext.
        practice_center.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.push_left_in));
        
        practice_center.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.push_left_out));
        
       
        
        // With a count of 0, this shows the finished page straight away.
        CreateView();
        
        Button but_top_back=(Button)findViewById(R.id.top_back);
		but_top_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				BackToReviewLibrary();
			}
		});
        
		CreateAD();
    }
	 
	 public void CreateAD(){
	    	
	    	LinearLayout mAdContainer = (LinearLayout) findViewById(R.id.adLayout);
	    	
	        // Adds a 320x50 ad view to the adLayout container.
	        DomobAdView mAdview320x50 = new DomobAdView(this, "YOUR_PUBLISHER_ID", 
	        		"YOUR_PLACEMENT_ID", "320x50");
			
			mAdContainer.addView(mAdview320x50);	        
	    }
     
     public void CreateView(){
    	 
    	 // Example: with count=3, the calls for index 0, 1 and 2 build question pages, and the
    	 // call with index 3 builds the finished page.
    	 if(index<count){
    		 createQuestionView();
    	 }
    	 else{
    		 
    		 createNoQuestionView();
    	 }
     }
     
     public void createQuestionView(){
    	 
    	 // Each page is freshly inflated and added to the flipper, so earlier pages stay in it as
    	 // children.
    	 View view1=mInflater.inflate(R.layout.requestionpanel, null, false);
    	 
    	 if(type==0){
    		 data= QuestionManager.GetReQuestionByCataLog(catalog, index);
    	 }
    	 else{
    		 data=WrongLibraryManager.GetReQuestionByCataLog(catalog, index);
    	 }
    	 
    	 // These fields are overwritten for each page, and the listener below reads them through
    	 // the activity, so they always refer to the most recently built page.
    	 this.lin_butlist=(LinearLayout)view1.findViewById(R.id.lin_butlist);
    	 
	     QuestionTitle title=(QuestionTitle)view1.findViewById(R.id.questiontitle);
	     // The counter label reads, for example, "1/5" for index 0 of count 5.
	     title.SetQuestionInfo(data,String.valueOf(index+1)+"/"+String.valueOf(count));
	     
	     this.explainpanel=(QuestionExplainPanel)view1.findViewById(R.id.questionexplainpanel);
	     explainpanel.SetQuestionInfo(data);
	     
	     // Any answer, right or wrong, reveals the button row and the explanation; IsCorrect and
	     // QuestionID are not used here.
	     BaseQuestionPanel.OnQuestionClickListener onQuestionClick=new BaseQuestionPanel.OnQuestionClickListener() {
	        	
	        	@Override
	        	public void OnQuestionClick(boolean IsCorrect,String QuestionID) {

	        		lin_butlist.setVisibility(View.VISIBLE);
	        		explainpanel.ShowExplainInfo();
	        	}

	     };
	     
	     // Only the panel that matches QuestionType 0, 1 or 2 is made visible and wired to the
	     // answer listener.
	     if(data.QuestionType==0){
	        	
	        	QuestionSelectPanel selectpanel=(QuestionSelectPanel)view1.findViewById(R.id.questionselectpanel);
	        	selectpanel.setVisibility(View.VISIBLE);
	        	selectpanel.SetQuestionInfo(data);
	        	selectpanel.setOnCheckedChangeListener(onQuestionClick);
	        }
	        else if(data.QuestionType==1){
	        	
	        	QuestionJudgePanel judgepanel=(QuestionJudgePanel)view1.findViewById(R.id.questionjudgepanel);
	        	judgepanel.setVisibility(View.VISIBLE);
	        	judgepanel.SetQuestionInfo(data);
	        	judgepanel.setOnCheckedChangeListener(onQuestionClick);
	        }
	        else if(data.QuestionType==2){
	        	QuestionMutiSelectPanel mutiselectpanel=(QuestionMutiSelectPanel)view1.findViewById(R.id.questionmutiselectpanel);
	        	mutiselectpanel.setVisibility(View.VISIBLE);
	        	mutiselectpanel.SetQuestionInfo(data);
	        	mutiselectpanel.setOnCheckedChangeListener(onQuestionClick);
	        }
	     
	        Button but_nextquestion=(Button)view1.findViewById(R.id.but_nextquestion);
	        but_nextquestion.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// showNext must come after CreateView, so that the page just added is the one
					// shown.
					index++;
					CreateView();
					practice_center.showNext();
				}
			});
	        
	        Button but_save=(Button)view1.findViewById(R.id.but_save);
	        but_save.setOnClickListener(new View.OnClickListener() {
				
				// Each page gets its own listener instance, so this flag guards only that page's
				// question.
				boolean removed=false;
				
				// 从复习库或错题库中移除当前题目
				@Override
				public void onClick(View v) {
					if(removed){
						return;
					}
					removed=true;
					
					if(type==0){
						// Type 0 sets the question's status to 1 by its pk, while other types
						// clear its wrong tag, with the pk passed as a string.
						QuestionManager.UpdateQuestionStatus(1, data.pk);
					}
					else{
						WrongLibraryManager.RemoveWrongTag(String.valueOf(data.pk));
					}
					Toast.makeText(getApplicationContext(), "移除成功！",Toast.LENGTH_SHORT).show();
					// Decrementing both keeps the remaining total right and means the next press
					// of "next" asks for the same position again. The removed item is assumed to
					// drop out of the list, so the following question moves into that position.
					// A second press on the same page does nothing.
					index--;
					// Example: at index 1 with count 3, a removal gives index 0 and count 2;
					// pressing next makes index 1 again, which holds the former third question,
					// and the next press reaches 2, which equals count, so the finished page is
					// shown.
					count--;
				}
			});
	        
	        practice_center.addView(view1);
		
     }
     
     public void createNoQuestionView(){
    	 
    	 // The finished page only offers a way back to the library list.
    	 View view1=mInflater.inflate(R.layout.requestion_studyover, null, false);
    	 
    	 Button but_back=(Button)view1.findViewById(R.id.but_back);
    	 but_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				BackToReviewLibrary();
			}
		});
    	 
    	 practice_center.addView(view1);
     }
     
     private void BackToReviewLibrary(){
 		
 		// Passing type back lets ReviewLibrary reopen the same library.
 		Intent intent=new Intent();
 		intent.putExtra("type", type);
 		intent.setClass(ReQuestionInfo.this, ReviewLibrary.class);
 		startActivity(intent);	
 		// finish closes this screen so that it does not stay beneath the new list screen.
 		finish();
 	}

    @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
     	if(keyCode==KeyEvent.KEYCODE_BACK){
     		
     		BackToReviewLibrary();
     	}
    	// Returning false even after handling Back; navigation is done by BackToReviewLibrary,
    	// which finishes this activity.
    	return false;
    }
}
