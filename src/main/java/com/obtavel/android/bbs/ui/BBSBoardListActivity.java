/*
 * Shows the forum's boards as swipeable pages, one per group name from the board_group string
 * array, with a tab strip on top kept in step with the pager. beforeInitView builds the tab
 * entries from that array. initView finds the views, wires the pager and calls setupViews, which
 * attaches the adapter and the tab listener. afterLoadData hooks the title and back views to close
 * the screen. Tab taps move the pager, swipes move the tab, and page changes to the first two
 * pages log analytics events.
 */
package com.obtavel.android.bbs.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.model.TabEntity;
import com.obtavel.android.bbs.ui.view.BBSBaseFragmentActivity;
import com.obtavel.android.util.BaseFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 版块列表界面
 */
public class BBSBoardListActivity extends BBSBaseFragmentActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener {
    private TextView titleView;
    private View backView;
    private CommonTabLayout tabLayout;
    private ViewPager viewPager;

    private String[] groupNames;
    private BoardPagerAdapter boardAdapter;
    /**
     * Holds one tab entry per group name, in array order, so a tab's index is the same as its
     * pager page index.
     */
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<CustomTabEntity>();

    @Override
    protected void afterLoadData() {
        titleView.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    @Override
    protected void beforeInitView() {
        groupNames = getResources().getStringArray(R.array.board_group);
        for (int i = 0, len = groupNames.length; i < len; i++) {
            tabItems.add(new TabEntity(groupNames[i], -1, -1));
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.board_list_layout);
        titleView = findViewById(R.id.title);
        backView = findViewById(R.id.back);
        // 顶部导航
        tabLayout = findViewById(R.id.bbs_tabs);
        // 板块主界面
        viewPager = findViewById(R.id.board_view_pager);
        viewPager.setOnPageChangeListener(this);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // groups does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(2);
        // 初始化数据
        setupViews();
        MAppliction.getInstance().addActivity(this);
    }

    private void setupViews() {
        titleView.setText("板块列表");
        boardAdapter = new BoardPagerAdapter();
        boardAdapter.notifyDataSetChanged();
        viewPager.setAdapter(boardAdapter);

        // The tab data comes from the entries built in beforeInitView; if that list is empty, the
        // strip shows no tabs.
        tabLayout.setTabData(tabItems);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                // Reselecting the current tab sets the same page again, which leaves the pager
                // where it is.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        // Logs the same event that onPageSelected sends for position 0, covering the page shown
        // when the screen opens.
        MobclickAgent.onEvent(BBSBoardListActivity.this,
                "hudong_luntan_bankuaimore",
                "hudong_luntan_bankuaimore_brand");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title and the back view both close the screen.
            case R.id.title:
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Only the first two pages send events; for position 2 or higher, only the tab is updated.
        if (position == 0) {
            MobclickAgent.onEvent(BBSBoardListActivity.this,
                    "hudong_luntan_bankuaimore",
                    "hudong_luntan_bankuaimore_brand");
        } else if (position == 1) {
            MobclickAgent.onEvent(BBSBoardListActivity.this,
                    "hudong_luntan_bankuaimore",
                    "hudong_luntan_bankuaimore_hot");
        }

        // Moves the tab strip to the page reached by swiping, so both stay on the same index.
        tabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class BoardPagerAdapter extends BaseFragmentPagerAdapter {

        public BoardPagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment from the page index, which is the index into groupNames, so
            // page 0 shows the first group.
            return BoardGroupFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // Gives zero pages until beforeInitView has filled groupNames.
            return groupNames == null ? 0 : groupNames.length;
        }
    }
}
