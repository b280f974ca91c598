package com.obtavel.android.personal.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.util.ScreenUtil;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.android.util.nettools.BaseFragmentActivity;

/**
 * Two-tab comment screen. Tab 0 is comments about me and tab 1 is my comments. A half-width
 * underline marks the selected tab.
 */
public class CommentPageActivity extends BaseFragmentActivity implements View.OnClickListener
{
	private int mPrePostion;
    private ViewPager mViewPager;
    private int mScreenWidth;
    private ImageView mUnderLine;
    private TextView mMyComment;
    private TextView mCommentMe;
    private RelativeLayout mCommentMeContainer;
    private RelativeLayout mMyCommentContainer;
    private TextView mCommentCounts;
    private CommentReceiver mCommentReceiver;

	@TargetApi(5)
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
    	StaticMethod.changeStyle(this);
		setContentView(R.layout.comment_page);
		MAppliction.getInstance().setSlidingFinish(this);
	    overridePendingTransition(R.anim.renew_in_from_right, R.anim.renew_out_to_left);
		// initView must run before initMenu, because initMenu sizes mUnderLine and colors
		// mCommentMe.
		initView();
		initMenu();
    	initData();
	}
	
	private void initData()
	{
	}
	private void initMenu()
	{
		// The underline takes half the screen width, e.g. 1080 px wide gives 540 px, one tab each.
		mScreenWidth=ScreenUtil.getResolution(this)[0];
		int mUnderLineWidth=mScreenWidth/2;
		android.widget.RelativeLayout.LayoutParams layoutParams=new android.widget.RelativeLayout.LayoutParams(mUnderLineWidth,(int)(this.getResources().getDimension(R.dimen.comment_page_nav_underline)));
		layoutParams.addRule(RelativeLayout.BELOW, R.id.comment_page_nav);
		mUnderLine.setLayoutParams(layoutParams);
		// Page 0 is selected first, so its label starts highlighted without a page-change event.
		mCommentMe.setTextColor(getResources().getColor(R.color.text_color_4));
	}

	private void initView()
	{
		StaticMethod.initHead2(this, false, false, false, getResources().getString(R.string.personal_commentInteraction_title), null, null);
		mViewPager=findViewById(R.id.comment_page_viewpager);
		mUnderLine = findViewById(R.id.comment_page_nav_underline);
		mCommentMeContainer=findViewById(R.id.comment_page_comment_me_container);
		mMyCommentContainer=findViewById(R.id.comment_page_my_comment_container);
		mMyComment = findViewById(R.id.comment_page_my_comment);
		mCommentMe = findViewById(R.id.comment_page_comment_me);
		mCommentCounts = findViewById(R.id.comment_page_comentCounts);
		mCommentMeContainer.setOnClickListener(this);
		mMyCommentContainer.setOnClickListener(this);
		mViewPager.setAdapter(new CommentAdapter(getSupportFragmentManager()));
		mViewPager.setOnPageChangeListener(new CommentPageChangeListener());
	}
    
	private  class  CommentPageChangeListener implements ViewPager.OnPageChangeListener
	{

		@Override
		public void onPageScrollStateChanged(int state){}
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}

		@Override
		public void onPageSelected(int position) 
		{
			// The underline moves by half the screen width per page, e.g. page 0 to 1 on a 1080 px
			// screen goes from 0 to 540. A zero duration makes it jump. setFillAfter keeps it at
			// the new offset.
			Animation animation = new TranslateAnimation(mScreenWidth/2 * mPrePostion,mScreenWidth/2 * position,0f, 0f);
			animation.setDuration(0);
			animation.setFillAfter(true);
			mUnderLine.startAnimation(animation);
			mPrePostion = position;
			// Both labels are reset to black first, so only the selected one ends highlighted.
			mMyComment.setTextColor(Color.BLACK);
			mCommentMe.setTextColor(Color.BLACK);
			switch (position)
			{
			case 0:
				mCommentMe.setTextColor(getResources().getColor(R.color.text_color_4));
				break;
			case 1:
				mMyComment.setTextColor(getResources().getColor(R.color.text_color_4));
				break;
			default:
				break;
			}
		}
		
		
	}
	private class CommentAdapter extends FragmentPagerAdapter
	{
		public CommentAdapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override
		public Fragment getItem(int position)
		{
			Fragment fragment=null;
			switch (position)
			{
			case 0:
				fragment=CommentAboutMeFragment.newInstance(2);
				break;
			case 1:
				fragment=CommentOfMineFragment.newInstance(1);
				break;
			default:
				break;
			}
			// getCount is 2, so only positions 0 and 1 are requested and null is never returned to
			// the pager.
			return fragment;
		}

		@Override
		public int getCount()
		{
			return 2;
		}
		
	}
	
	@Override
	public void onClick(View v)
	{
		NBSEventTrace.onClickEvent(v);
		switch (v.getId())
		{
		case R.id.comment_page_comment_me_container:
			mViewPager.setCurrentItem(0);
			break;
		case R.id.comment_page_my_comment_container:
			mViewPager.setCurrentItem(1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// A fresh receiver is registered on every resume and removed in onPause. This keeps each
		// register/unregister pair matched.
		mCommentReceiver = new CommentReceiver();
		IntentFilter filter = new IntentFilter("com.obtavel.android.startCommentAction");
		registerReceiver(mCommentReceiver, filter);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		if(mCommentReceiver != null) unregisterReceiver(mCommentReceiver);
	}

	private class CommentReceiver extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			// A broadcast without the count extra is ignored, so the badge keeps its last state.
			if(intent.getStringExtra("commentCounts") != null) 
			{
				refreshReplyCountsStatus(mCommentCounts, intent.getStringExtra("commentCounts"));
			}
		}
		
	}
	private void refreshReplyCountsStatus(TextView mCommentCounts,String newReplyCounts) 
	{
		// "0" hides the badge but keeps its space (INVISIBLE). Any other value is shown.
		if(!"0".equals(newReplyCounts))
		{
			// Any value of three or more characters is capped, e.g. "100" shows "99+" in smaller
			// text.
			if(newReplyCounts.length()>=3)
			{
				newReplyCounts = "99+";
				// applyDimension with COMPLEX_UNIT_PX returns 9 unchanged, and setTextSize(float)
				// reads it as sp.
				mCommentCounts.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX , 9, getResources().getDisplayMetrics()));
			}else {
				mCommentCounts.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX , 12, getResources().getDisplayMetrics()));
			}
			
			mCommentCounts.setText(newReplyCounts);
			mCommentCounts.setVisibility(android.view.View.VISIBLE);
		} else {
			mCommentCounts.setVisibility(android.view.View.INVISIBLE);
		}
	}


	public TextView getCommentCountView() {
		return mCommentCounts;
	}
	
    @SuppressLint("NewApi")
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    		// Back closes the screen with the reverse slide. The method returns true for every
    		// key, so no key reaches the default handling.
    		if(keyCode == KeyEvent.KEYCODE_BACK) {
    		    finish();
    			overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
    		}
    	return true;
    }
}
