/*
 * Shows a quiz question's header: the position label in red before the HTML-rendered title, a
 * multiple-select hint for question type 2, and either an image or a tap-to-play video chosen by
 * TitleType. Callers must use the two-argument SetQuestionInfo, since the one-argument override
 * sets nothing. While a video plays, the tip icon is hidden, and it comes back when playback ends.
 */
package com.cp.kaoshi.ui.subview;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.cp.chujikjsw_inpacket.Data.QuestionData;
import com.cp.chujikjsw_inpacket.R;
import com.cp.chujikjsw_inpacket.service.VideoManager;

public class QuestionTitle extends BaseQuestionPanel{
	TextView txt_question_content;
	ImageView question_image;
	VideoView exercise_video;
	ImageView exercise_video_tip;
	LinearLayout question_image_ll;
	FrameLayout exercise_video_layout;
	TextView exercise_duoxuan_text;
	String m_postionIndex;
	/**
	 * Inflating with attachToRoot true makes the layout's views children of this panel, so the
	 * findViewById calls that follow can find them.
	 */
	public QuestionTitle(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.question_title_panel, this, true);
        txt_question_content = (TextView) findViewById(R.id.txt_question_content);
        exercise_duoxuan_text = (TextView) findViewById(R.id.exercise_duoxuan_text);
        question_image = (ImageView)findViewById(R.id.question_image);
        exercise_video_tip = (ImageView)findViewById(R.id.exercise_video_tip);
        exercise_video =(VideoView)findViewById(R.id.exercise_video);
        exercise_video_layout = (FrameLayout)findViewById(R.id.exercise_video_layout);
        question_image_ll = (LinearLayout)findViewById(R.id.question_image_ll);
    }
	/**
	 * Leaves the panel unchanged; m_questiondata and the index are set only by the two-argument
	 * overload.
	 */
	@Override
	public void SetQuestionInfo(QuestionData Questiondata)
    {
		
    }
	public void SetQuestionInfo(QuestionData Questiondata,String PostionIndex){
		m_questiondata = Questiondata;
		m_postionIndex = PostionIndex;
		ShowTitle();
	}
	private void ShowTitle(){
		// For example, index "3." and title "Foo" render as a red "3.", two non-breaking spaces,
		// then "Foo"; the title may itself contain HTML.
		txt_question_content.setText(Html.fromHtml("<font color='red'>"+m_postionIndex+"</font> &nbsp;&nbsp;"+m_questiondata.Title));
		if (m_questiondata.QuestionType==2){
			exercise_duoxuan_text.setVisibility(View.VISIBLE);
		}
		if (m_questiondata.TitleType==1){//图片
			// titleimg is read as a drawable resource name and looked up in this app's package at
			// runtime.
			question_image.setImageResource(getResources().getIdentifier(String.valueOf(m_questiondata.titleimg), "drawable", getContext().getPackageName()));
			question_image.setVisibility(View.VISIBLE);
			question_image_ll.setVisibility(View.VISIBLE);
		}
		else if (m_questiondata.TitleType ==2)//动画
		{
			exercise_video_layout.setVisibility(View.VISIBLE);
			exercise_video_tip.setVisibility(View.VISIBLE);
			//视频按钮
			exercise_video_tip.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					//播放动画
					exercise_video_tip.setVisibility(View.GONE);
					// The path is resolved from titleimg through VideoManager on every tap.
					String videopath = VideoManager.GetVideoPath(m_questiondata.titleimg, getContext());
					exercise_video.setVisibility(View.VISIBLE);
		            exercise_video.setVideoPath(videopath);
		            exercise_video.start();
		            exercise_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                    @Override
		                    public void onCompletion(MediaPlayer mp){
		                    	// Hiding the video and showing the tip again lets the user replay
		                    	// it with another tap.
		                    	exercise_video.setVisibility(View.GONE);
		                    	exercise_video_tip.setVisibility(View.VISIBLE);
		                    }
		                }
		            );
				}
			});

		}
	}
}
