/*
 * Builds a two-tab screen whose tab bar and ViewPager are kept in step. A tab tap sends a
 * statistics event and moves the pager, and a page swipe moves the tab bar back. The pager's page
 * count comes from tabTitles, and the adapter maps position 0 to the all-activities fragment and
 * any other position to the winners fragment. Tapping the title closes the screen, and the back
 * view is hidden.
 */
package com.obtavel.android.personal.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.model.TabEntity;
import com.obtavel.android.statistics.person.ZolTryStats;
import com.obtavel.android.util.nettools.BaseFragmentActivity;

import java.util.ArrayList;

/**
 * 活动中心: all activities and the published winners, one tab each.
 */
public class ActivityCenterActivity extends BaseFragmentActivity implements View.OnClickListener {

	private TextView titleView;
	private CommonTabLayout tabLayout;
	private ViewPager viewPager;
	/**
	 * The order of these titles fixes both the tab labels and the page positions: index 0 is the
	 * all-activities page and index 1 the winners page.
	 */
	private final String[] tabTitles = { "全部活动", "中奖公布" };
	private ArrayList<CustomTabEntity> tabEntries = new ArrayList<CustomTabEntity>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wenda_layout);
		MAppliction.getInstance().attachSwipeBack(this);
		for (String title : tabTitles) {
			// One entry is added per title, in the same order, so tab position n matches pager
			// page n.
			tabEntries.add(new TabEntity(title, -1, -1));
		}
		titleView = findViewById(R.id.title);
		titleView.setText("活动中心");
		titleView.setOnClickListener(this);
		findViewById(R.id.back).setVisibility(View.GONE);
		tabLayout = findViewById(R.id.tab_layout);
		viewPager = findViewById(R.id.view_pager);
		// Tab selection moves the pager, and page changes move the tab bar.
		tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

			@Override
			public void onTabSelect(int position) {
				// lastActiveTime is not declared in this class, so it comes from the base
				// activity; the event is sent before the pager moves.
				ZolTryStats.sendTabChange(lastActiveTime);
				viewPager.setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {
			}
		});
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				tabLayout.setCurrentTab(position);
			}
		});
		viewPager.setAdapter(new ActivityPagerAdapter(getSupportFragmentManager()));
		tabLayout.setTabData(tabEntries);
	}

	private class ActivityPagerAdapter extends FragmentPagerAdapter {

		public ActivityPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(int position) {
			// Any position other than 0 yields the winners page; getCount keeps positions to 0 and
			// 1.
			return position == 0 ? ActivityAllFragment.newInstance() : ActivityPricePublishFragment.newInstance();
		}

		@Override
		public int getCount() {
			return tabTitles.length;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title) {
			finish();
		}
	}
}
