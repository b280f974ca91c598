/*
 * Shows product comments as a tab bar over a ViewPager with one ProductCommentFragment page per
 * string in R.array.product_comment_tab. initView builds the tab entries, initListener inflates
 * the layout and attaches the adapter and tab data, and initData adds the click and page
 * listeners. initData uses views found in initListener, and initListener uses the entries built in
 * initView, so the three must run in that order. Tab and page selection are kept in step both
 * ways, and page changes and pausing each send an analytics event timed from lastActiveTime.
 */
package com.obtavel.android.checkprice.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.model.TabEntity;
import com.obtavel.android.checkprice.mvpframe.ProductBaseFragmentActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.RemarkListEvents;
import com.obtavel.android.util.FragmentManagerPagerAdapter;

import java.util.ArrayList;

/**
 * 产品点评列表
 *
 */

public class ProductCommentActivity extends ProductBaseFragmentActivity {

    private ImageView backButton;

    private CommonTabLayout tabLayout;
    private ViewPager viewPager;
    private String[] tabTitles;
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabItems = new ArrayList<>();
    private CommentPagerAdapter pagerAdapter;

    @Override
    public void initView() {
        tabTitles = getResources().getStringArray(R.array.product_comment_tab);
        for (int i = 0; i < tabTitles.length; i++) {
            // Each tab carries only a title; the two -1 values are passed where TabEntity takes
            // its icon arguments.
            tabItems.add(new TabEntity(tabTitles[i], -1, -1));
        }
    }

    @Override
    public void initListener() {
        setContentView(R.layout.product_comment_layout);
        backButton = findViewById(R.id.product_comment_back);
        tabLayout = findViewById(R.id.product_comment_tabs);

        viewPager = findViewById(R.id.product_comment_view_pager);
        pagerAdapter = new CommentPagerAdapter();
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);
        // Needs the entries that initView filled in; an empty list would leave the tab bar blank.
        tabLayout.setTabData(tabItems);
        MAppliction.getInstance().attachSwipeBack(this);
    }

    @Override
    public void initData() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductCommentActivity.this.finish();
            }
        });
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, and onPageSelected moves the tab back in step, which
                // covers swipes too.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                String code, eventType;
                // Page 0 is reported as "recommend" and every other page as "new".
                if (position == 0) {
                    code = "recommend";
                    eventType = "recommend";
                } else {
                    code = "new";
                    eventType = "new";
                }
                ZOLFromEvent fromEvent =
                        RemarkListEvents.remarkListFromEvent("remark_list", code)
                                .setActionName("pagefunction")
                                .setActionParam("click").setStartTime(lastActiveTime)
                                .build();
                ZolEventReporter.sendFromEvent(fromEvent);

                // The same tab change is also logged to the Umeng analytics service with the
                // page's event type.
                MobclickAgent.onEvent(ProductCommentActivity.this, "dianping_tab", eventType);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Creates a new fragment for each page index it is asked for. getCount is 0 until the tab
     * titles have been loaded.
     */
    class CommentPagerAdapter extends FragmentManagerPagerAdapter {

        public CommentPagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            return ProductCommentFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return tabTitles == null ? 0 : tabTitles.length;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sent on every pause, including when another screen covers this one, not only when the
        // page closes.
        ZOLFromEvent fromEvent = RemarkListEvents.remarkListFromEvent("remark_list", "back")
                .setActionName("close")
                .setActionParam("click")
                .setStartTime(lastActiveTime)
                .build();
        ZolEventReporter.sendFromEvent(fromEvent);
    }
}
