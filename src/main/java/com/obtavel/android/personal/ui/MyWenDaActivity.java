/*
 * Shows the user's questions and answers as two tabs over a ViewPager. onCreate builds the tab
 * entries, finds the views and wires tab and pager to follow each other. It then sets the pager
 * adapter and the tab data. Each page is a WenDaFragment given a URL built from the current
 * session id.
 */
package com.obtavel.android.personal.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.model.TabEntity;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.util.nettools.BaseFragmentActivity;

import java.util.ArrayList;

/**
 * 我的问答列表
 * 
 */
public class MyWenDaActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	public MAppliction app;
	private TextView titleView;
	private CommonTabLayout tabLayout;
	private ViewPager viewPager;
	private String[] tabTitles;
	/**
	 * Must match the length of tabTitles, because the pager's page count and the tab count come
	 * from different sources.
	 */
	private final int pageCount = 2;
	private ArrayList<CustomTabEntity> tabEntries = new ArrayList<CustomTabEntity>();

	/**
	 * Method name: initViews <BR>
	 * Description: 控件初始化 <BR>
	 * Remark: <BR>
	 */
	private void initViews() {
		titleView = findViewById(R.id.title);
		titleView.setText(R.string.user_center_wenda);
		// The back button is hidden. Tapping the title closes the screen instead, through onClick.
		findViewById(R.id.back).setVisibility(View.GONE);
		tabLayout = findViewById(R.id.tab_layout);
		viewPager = findViewById(R.id.view_pager);
	}

	/**
	 * Method name: initData <BR>
	 * Description: 初始化相关数据 <BR>
	 * Remark: <BR>
	 */
	private void initData() {
		app = MAppliction.getInstance();
		// The order sets the page positions: 0 is questions and 1 is answers, matching the getItem
		// switch.
		tabTitles = new String[] { "提问", "回答" };
		for (String title : tabTitles) {
			tabEntries.add(new TabEntity(title, -1, -1));
		}
	}

	/**
	 * Method name: bindListeners <BR>
	 * Description: 绑定监听器 <BR>
	 * Remark: <BR>
	 */
	private void bindListeners() {
		titleView.setOnClickListener(this);
		// Tab to pager: each selection records an analytics event and moves the pager. The pager
		// listener below does the reverse, so swiping also updates the tab.
		tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

			@Override
			public void onTabSelect(int position) {
				MobclickAgent.onEvent(MyWenDaActivity.this, "geren", "geren_wenda_tab");
				viewPager.setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {

			}

		});
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// When the move comes from a tab tap, this sets the tab that is already current,
				// so the two listeners do not loop.
				tabLayout.setCurrentTab(position);
			}

		});
	}

	private void loadData() {
		// tabEntries must be filled before this call, which is why initData runs first in
		// onCreate.
		viewPager.setAdapter(new WenDaPagerAdapter(getSupportFragmentManager()));
		tabLayout.setTabData(tabEntries);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wenda_layout);
		MAppliction.getInstance().attachSwipeBack(this);
		initData();
		initViews();
		bindListeners();
		loadData();
	}

	private class WenDaPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

		public WenDaPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(int position) {
			// The URL stays empty for any position other than 0 or 1. getCount returns 2, so those
			// are the only positions asked for.
			String url = "";
			// The session id is read when the fragment is created, not when the adapter is built.
			String ssid = UserInfoStore.getSsid();
			switch (position) {
			case 0:
				url = String.format(UserUrls.MY_ASK_URL, ssid);
				break;
			case 1:
				url = String.format(UserUrls.MY_REPLY_ASK_URL, ssid);
				break;
			}
			return new WenDaFragment(url);
		}

		@Override
		public int getCount() {
			return pageCount;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title:
			finish();
			break;
		}
	}

}
