/*
 * Shows reviews as pages in a ViewPager, one per name in the price_review_list_menus array, under
 * a horizontally scrolling row of radio buttons that act as tabs. The tabs and pages drive each
 * other: checking a button centers it and moves the pager to the index in its tag, and selecting a
 * page checks the button with that tag. The proId and subCateId intent extras go to each page
 * fragment. Tapping the title closes the screen, and tapping the write-review text opens the
 * senior comment screen.
 */
package com.obtavel.android.checkprice.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.price.activity.PriceProductSeniorCommentActivity;
import com.obtavel.android.util.ScreenUtil;
import com.obtavel.android.util.image.Constants;
import com.obtavel.android.util.nettools.BaseFragmentActivity;
import com.obtavel.statistics.Statistic;

import java.util.Arrays;
import java.util.List;

public class PriceReviewListActivity extends BaseFragmentActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private TextView mGoBack, mReview;
	private RadioGroup mRadioGroup;
	private HorizontalScrollView mHorizontalScrollView;
	private ViewPager mViewPager;
	private String[] menus;
	private CustFragmentPagerAdapter mAdapter;
	private String mProId, mSubCateId;
	private int mScreenWidth;
	private List<String> mMenuList;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTintManager.setStatusBarTintEnabled(true);// 激活状态栏
		mTintManager
				.setStatusBarTintResource(R.color.status_home_blue_bar_bg);// 设置上方栏目的颜色
		setContentView(R.layout.price_review_list);
		MAppliction.getInstance().setSlidingFinish(this);
		overridePendingTransition(R.anim.renew_in_from_right,
				R.anim.renew_out_to_left);
		initializeView();
		initializeData();
	}

	protected void initializeView() {
		mGoBack = findViewById(R.id.title);
		mViewPager = findViewById(R.id.price_review_list_viewPager);
		mReview = findViewById(R.id.tv_templete);
		mReview.setBackgroundColor(Color.TRANSPARENT);
		mReview.setText(R.string.price_review_list_wirte_review);
		mReview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		mReview.setVisibility(View.VISIBLE);
		mReview.setTextColor(Color.WHITE);
		// 15dp is converted to pixels for the current density, e.g. 30 px at a density of 2.0, so
		// the text sits away from the right edge.
		mReview.setPadding(0, 0, (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 15, getResources()
						.getDisplayMetrics()), 0);
		mHorizontalScrollView = findViewById(R.id.price_review_list_horizontalScrollview);
		mRadioGroup = findViewById(R.id.price_review_list_radioGroup);

		mViewPager.setOnPageChangeListener(new CustOnPagerChangeListener());
		// With three pages, a limit of 2 keeps every created page alive whichever one is showing,
		// so switching tabs does not rebuild fragments.
		mViewPager.setOffscreenPageLimit(2);
		mGoBack.setOnClickListener(this);
        mReview.setOnClickListener(this);
	}

	protected void initializeData() {
		mGoBack.setText(R.string.price_review_list_title);
		menus = getResources().getStringArray(R.array.price_review_list_menus);
		mProId = getIntent().getStringExtra("proId");
		mSubCateId = getIntent().getStringExtra("subCateId");
		mMenuList = Arrays.asList(menus);
		initMenus(mMenuList);
		mAdapter = new CustFragmentPagerAdapter(getSupportFragmentManager());
		mAdapter.setData(mMenuList);
		mViewPager.setAdapter(mAdapter);
	}

	private void initMenus(List<String> menus) {
		for (int i = 0; i < menus.size(); i++) {
			String name = menus.get(i);
			RadioButton rb = (RadioButton) View.inflate(this,
					R.layout.bbs_main_class_item, null);
			rb.setText(name);
			// The Integer index tag links each button to its page: findViewWithTag matches it by
			// equals, and onCheckedChanged casts it back to the pager position.
			rb.setTag(i);
			rb.setOnCheckedChangeListener(this);
			// Each tab is a third of Constants.screenWidth wide, so three tabs fill the row and
			// any further ones are reached by scrolling.
			rb.setLayoutParams(new ViewGroup.LayoutParams(Constants.screenWidth / 3,
					ViewGroup.LayoutParams.MATCH_PARENT));
			rb.setPadding(5, 0, 5, 0);
			rb.setSingleLine();
			rb.setGravity(Gravity.CENTER);
			mRadioGroup.addView(rb);
		}
		// This runs before the adapter is attached, so the setCurrentItem call made through
		// onCheckedChanged has no page to move to; the pager starts on page 0 anyway.
		RadioButton rb = (RadioButton) mRadioGroup.findViewWithTag(0);
		if (rb != null) {
			rb.setChecked(true);
		}
	}

	/**
	 * Pages are created lazily through getItem and then kept by the FragmentManager, so each
	 * fragment holds the ids that were current when it was first built.
	 */
	private class CustFragmentPagerAdapter extends FragmentPagerAdapter {
		private List<String> mList;

		public CustFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		public void setData(List<String> mMenuList) {
			this.mList = mMenuList;
		}

		@Override
		public int getCount() {
			return mList != null ? mList.size() : 0;
		}

		@Override
		public Fragment getItem(int position) {
			// Positions 0, 1 and 2 get the same fragment type with level arguments 3, 4 and 5; any
			// other position yields null.
			Fragment fragment = null;
			switch (position) {
			case 0:
				fragment = PriceReviewLevelFragment.newInstance(mProId,
						mSubCateId, "3");
				break;
			case 1:
				fragment = PriceReviewLevelFragment.newInstance(mProId,
						mSubCateId, "4");
				break;
			case 2:
				fragment = PriceReviewLevelFragment.newInstance(mProId,
						mSubCateId, "5");
				break;
			default:
				break;
			}
			return fragment;
		}

	}

	private class CustOnPagerChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		/**
		 * Checking the button fires onCheckedChanged, which sets the pager to the page already
		 * shown; ViewPager ignores that, so the two listeners do not loop. Each of the first three
		 * pages then logs its own event.
		 */
		@Override
		public void onPageSelected(int position) {
			// 显示选中的menu
			RadioButton rb = (RadioButton) mRadioGroup
					.findViewWithTag(position);

			if (rb != null) {
				rb.setChecked(true);
			}
			switch (position) {
			case 0:
				addMobclick("933");
				break;
			case 1:
				addMobclick("934");
				break;
			case 2:
				addMobclick("935");
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
			case R.id.title:
					finish();
				break;
			case R.id.tv_templete:
				addMobclick("936");
				Intent intent=new Intent(this,PriceProductSeniorCommentActivity.class);
				startActivity(intent);
				break;
		}
	}

	/**
	 * Unchecking the previously selected button also calls this method with false, which is
	 * ignored.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			mScreenWidth = ScreenUtil.getResolution(this)[0];
			// The rectangle is screen-wide and centered on the button, so the scroll view centers
			// the tab where it can; e.g. a 1080 screen and a 360 button give -360 to 720, centered
			// at x 180.
			Rect rect = new Rect(-mScreenWidth / 2 + buttonView.getWidth() / 2,
					0, mScreenWidth / 2 + buttonView.getWidth() / 2, 0);
			mHorizontalScrollView.requestChildRectangleOnScreen(buttonView,
					rect, false);
			mViewPager.setCurrentItem((Integer) buttonView.getTag(),false);
		}
	}
	/**
	 * Every event id goes to both Statistic.insert and MobclickAgent.
	 */
	public  void addMobclick(String des) {
		Statistic.insert(des, this);
		MobclickAgent.onEvent(this, des);
	}
}
