/*
 * Shows a comment-interaction screen with radio-button tabs in a horizontal scroll view above a
 * ViewPager of CommentListFragment pages. onCreate must run initViews, initTabs and initPager in
 * that order: views are bound before tabs are added to tabGroup, and titles are loaded before the
 * adapter counts pages. Each tab is tagged with its index, which ties it to the page at the same
 * position; checking a tab moves the pager, and selecting a page checks the tab.
 */
package com.obtavel.android.ui;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.t;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obtavel.android.R;
import com.obtavel.android.personal.ui.CommentListFragment;
import com.obtavel.android.util.AppUtil;
import com.obtavel.android.util.ScreenUtil;
import com.obtavel.android.util.image.ImageConfig;

/**
 * 评论互动
 */
@SuppressLint("SetJavaScriptEnabled")
public class CommentInteraction extends FragmentActivity implements CompoundButton.OnCheckedChangeListener {

	private String[] titles;
	private HorizontalScrollView scrollView;
	private ViewPager viewPager;
	private RadioGroup tabGroup;
	private int screenWidth;
	private String userId;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.comment_interaction);
		overridePendingTransition(R.anim.renew_in_from_right, R.anim.renew_out_to_left);

		initViews();
		initTabs();
		initPager();
	}

	private void initViews() {
		AppUtil.setupTitle(this, false, false, false, getResources().getString(R.string.personal_commentInteraction_title), null, null);
		scrollView = findViewById(R.id.comment_interaction_horizontalScrollview);
		viewPager = findViewById(R.id.comment_interaction_viewPager);
		tabGroup = findViewById(R.id.comment_interaction_radioGroup);
		viewPager.setOnPageChangeListener(new TabPageChangeListener());
		// Keeps one page on each side of the current page alive.
		viewPager.setOffscreenPageLimit(1);
	}

	private void initTabs() {
		titles = getResources().getStringArray(R.array.personal_commentInteraction_classes);
		screenWidth = ScreenUtil.getScreenSize(this)[0];

		for (int i = 0; i < titles.length; i++) {
			String text = titles[i];
			RadioButton button = (RadioButton) View.inflate(this, R.layout.bbs_main_class_item, null);
			/* 设置radio button */
			button.setText(text);
			button.setTag(i);
			button.setOnCheckedChangeListener(this);
			// Each tab is half the ImageConfig screen width less 20, so about two tabs fit across;
			// a 1080-pixel width gives 530-pixel tabs.
			button.setLayoutParams(new ViewGroup.LayoutParams((ImageConfig.screenWidth - 20) / 2, ViewGroup.LayoutParams.MATCH_PARENT));
			button.setPadding(5, 0, 5, 0);
			button.setSingleLine();
			button.setGravity(Gravity.CENTER);
			tabGroup.addView(button); // 加入到radiobox组中
		}

		// Checking the first tab fires onCheckedChanged while the pager still has no adapter;
		// initPager then sets page 0 itself.
		RadioButton buttonOne = (RadioButton) tabGroup.findViewWithTag(0);
		if (buttonOne != null) {
			buttonOne.setChecked(true);
		}
	}

	private void initPager() {
		// The user id is read before the adapter is built, because every page fragment is created
		// with it.
		userId=AppUtil.readPreference(CommentInteraction.this,"Login","userid");
		viewPager.setAdapter(new CommentPagerAdapter(getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new TabPageChangeListener());
		viewPager.setCurrentItem(0);
	}

	private class CommentPagerAdapter extends t {

		public CommentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment a(int position) {
			return CommentListFragment.newInstance(position,userId);
		}

		@Override
		public int getCount() {
			// Yields no pages while titles is unset.
			return titles != null ? titles.length : 0;
		}

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			screenWidth = ScreenUtil.getScreenSize(CommentInteraction.this)[0];
			// The rectangle, in the button's own coordinates, is one screen wide and centred on
			// the button, so the scroll view brings the tab towards the middle; with a 1080-pixel
			// screen and a 530-pixel button it spans -275 to 805, centred at 265.
			Rect outRect = new Rect(-screenWidth / 2 + buttonView.getWidth() / 2, 0, screenWidth / 2 + buttonView.getWidth() / 2, 0);
			scrollView.requestChildRectangleOnScreen(buttonView, outRect, false);
			// Switches page without animation; the resulting onPageSelected re-checks this already
			// checked button, which raises no further change event, so the two listeners don't
			// loop.
			viewPager.setCurrentItem((Integer) buttonView.getTag(), false);
		}
	}

	public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			RadioButton button = (RadioButton) tabGroup.findViewWithTag(position);
			if (button != null) {
				button.setChecked(true);
			}
		}

	}
}
