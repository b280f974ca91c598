/*
 * Shows hot single-product rankings as tabs over a ViewPager, with one page per
 * AssembleRankCateItem from the intent's "cate_list" extra, and reports every page change as a
 * statistics event. The tabClicked flag is shared by the tab listener and the page listener: the
 * tab listener sets it, and the page listener uses it to tell a tab tap from a swipe. lastPosition
 * gives the direction of each swipe. onCreate binds the views before attaching listeners and the
 * pager adapter.
 */
package com.obtavel.android.checkprice.ui.assemble;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.assemble.AssembleRankPagerAdapter;
import com.obtavel.android.checkprice.model.AssembleRankCateItem;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.diy.DiyRankListEvents;
import com.obtavel.android.util.nettools.BaseFragmentActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductAssembleHotSingleActivity extends BaseFragmentActivity implements  View.OnClickListener{
    private TextView titleView;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Set by onTabSelect; the next onPageSelected reads it and clears it, so only the page change
     * right after a tap counts as a click.
     */
    private boolean tabClicked;
    private int lastPosition;
    private ArrayList<AssembleRankCateItem> cateList;
    private void setupViewPager() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // May be null when the extra is missing. Any error this causes while reporting is
        // swallowed by the catch in reportTabStatistics.
        cateList = intent.getParcelableArrayListExtra("cate_list");
        AssembleRankPagerAdapter adapter = new AssembleRankPagerAdapter(getSupportFragmentManager(), cateList);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                tabClicked = true;
                // Switches the pager to the tapped tab without smooth scrolling; the page listener
                // then reports it as a click.
                tabLayout.setCurrentTab(position, false);
            }
        });
    }
    private void initViews() {
        titleView = findViewById(R.id.title);
        titleView.setText("热门单品排行榜");
        tabLayout = findViewById(R.id.assemble_tabs);
        viewPager = findViewById(R.id.view_pager_layout);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
    }

    private void bindListeners() {
        titleView.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (tabClicked) {
                    reportTabStatistics("click", position);
                } else {
                    // A smaller index than before counts as a left slide. For example, moving from
                    // 2 to 1 gives "slideleft" and moving from 1 to 2 gives "slideright".
                    String slide = position < lastPosition ? "slideleft" : "slideright";
                    reportTabStatistics(slide, position);
                }
                tabClicked = false;
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void reportTabStatistics(String click, int position) {
        try {
            // The tab position is reported 1-based, so the first tab is "tab_local_1". The start
            // time comes from lastActiveTime.
            ZOLFromEvent zolFromEvent = DiyRankListEvents.rankListFromEvent("hot_pro_list", "rank_tab")
                    .setPosition("tab_local_" + (position + 1))
                    .setAction(click)
                    .setEventType("pagefunction")
                    .setStartTime(lastActiveTime)
                    .build();
            // The tab's category name is added as rank_tab_type. Any failure here, or in building
            // or sending the event, is caught and ignored.
            String rankTabType = cateList.get(position).getCateName();
            JSONObject object = new JSONObject();
            try {
                object.put("rank_tab_type", rankTabType);
            } catch (JSONException e) {
            }
            ZolEventReporter.reportEvent(zolFromEvent, null, object);
        } catch (Exception e) {

        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_assemble_group_layout);
        setStatusBarColor(getResources().getColor(R.color.white));
        // initViews must run before bindListeners and setupViewPager, because both use the title,
        // tab layout and pager it finds.
        initViews();
        bindListeners();
        setupViewPager();
        MAppliction.getInstance().attachSwipeBack(this);
    }
}
