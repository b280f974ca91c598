/*
 * Shows the user's own questions, answers and invitations as three fixed tabs over a pager,
 * starting on the tab given by the pageType extra. Each tab switch reports the time spent on the
 * tab being left, passes that tab's page name to the tab being shown, and restarts the timer.
 * onPause reports against the same timer and onResume restarts it.
 */
package com.obtavel.android.helpchoose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import analytics.AnalyticsTracker;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.obtavel.android.R;
import com.obtavel.android.common.PersonalPagerAdapter;
import com.obtavel.android.databinding.MyAnswerActivityBinding;
import com.obtavel.android.equip.mysave.MyEquipModel;
import com.obtavel.android.mvvm.core.MVVMActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的问答页
 */
public class MyAnswerActivity extends MVVMActivity<MyEquipModel, MyAnswerActivityBinding> implements OnTabSelectListener {

    private List<Fragment> fragments = new ArrayList<>();
    private PersonalPagerAdapter pagerAdapter;
    private String pageTitle = "我的问答页";
    private String sourcePage = "";
    private List<String> tabNames = new ArrayList<>();
    /**
     * Index of the tab to open first, taken from the intent; 0 when absent.
     */
    private int pageType = 0;
    /**
     * The tab on screen; onTabSelect reads it before updating, so there it still names the tab
     * being left.
     */
    private int currentTab = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_answer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView text = findViewById(R.id.title);
        text.setText("我的问答");
        sourcePage = getIntent().getStringExtra("sourcePage");
        pageType =  getIntent().getIntExtra("pageType", 0);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragments.clear();
        tabNames.add("我提问的");
        tabNames.add("我回答的");
        tabNames.add("邀请我的");
        // Fragment order matters: onTabSelect and onActivityResult cast by index, expecting
        // MyQuestionFragment at 0, MyAnswerFragment at 1 and MyInviteFragment at 2.
        for (int i = 0; i < tabNames.size() ; i++) {
            if (i == 0) {
                MyQuestionFragment fragment = new MyQuestionFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                fragment.setArguments(bundle);
                fragment.setCurrentSourceName(sourcePage);
                fragment.setAutoRefreshState(true);
                fragments.add(fragment);
            } else if (i == 1) {
                MyAnswerFragment fragment = new MyAnswerFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else {
                MyInviteFragment fragment = new MyInviteFragment();
                fragment.setPageShowType(1);
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                fragment.setArguments(bundle);
                fragment.setCurrentSourceName(sourcePage);
                fragment.setAutoRefreshState(true);
                fragments.add(fragment);
            }

        }

        pagerAdapter = new PersonalPagerAdapter(getSupportFragmentManager(), fragments.size(), fragments::get);
        binding.g.setAdapter(pagerAdapter);
        binding.g.setOffscreenPageLimit(1);
        setupTabs();
    }

    private void setupTabs() {
        // setCurrentTab runs before this activity registers as listener, so opening on pageType
        // neither reports a stay nor passes a source name.
        binding.c.setViewPager(binding.g, tabNames.toArray(new String[0]));
        showLog(pageTitle + " 指定标签 " + pageType);
        binding.c.setCurrentTab(pageType);
        currentTab = pageType;

        binding.c.setOnTabSelectListener(this);
    }

    @Override
    public void onTabSelect(int position) {

        showLog(pageTitle + " onTabSelect " + pageType + "--" + position);

        // Example: moving from tab 0 to tab 2 reports the time under 我的问答页, then takes sourcePage
        // from MyQuestionFragment's current page name and hands it to MyInviteFragment.onTabShown.
        reportStayTime();

        if (currentTab == 0 ) {
            sourcePage = ((MyQuestionFragment)fragments.get(0)).getCurrentPageName();
        } else if (currentTab == 1) {
            sourcePage = ((MyAnswerFragment)fragments.get(1)).getCurrentPageName();
        } else if (currentTab == 2) {
            sourcePage = ((MyInviteFragment)fragments.get(2)).getCurrentPageName();
        }

        if (position == 0) {

            if (fragments.size() > 0) {
                if (fragments.get(0) instanceof MyQuestionFragment) {
                    ((MyQuestionFragment)fragments.get(0)) .onTabShown(sourcePage);
                }
            }
        } else if (position == 1) {
            // The answers tab only receives the source name; it gets no onTabShown call here.
            if (fragments.size() > 1) {
                if (fragments.get(1) instanceof  MyAnswerFragment) {
                    ((MyAnswerFragment) fragments.get(1)).setCurrentSourceName(sourcePage);
                }
            }
        } else {
            if (fragments.size() > 2) {
                if (fragments.get(2) instanceof MyInviteFragment) {
                    ((MyInviteFragment) fragments.get(2)).onTabShown(sourcePage);
                }
            }
        }

        currentTab = position;
        // Restarts timing for the tab now shown.
        opemTime =  System.currentTimeMillis();

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * The label depends on currentTab: 0 and 1 have their own names, and any other value, 2
     * included, is reported as 邀请我的页.
     */
    public void reportStayTime() {
        long opemTime1 = System.currentTimeMillis();
        long time = (opemTime1 - opemTime);
        if (currentTab == 0 ) {
            AnalyticsTracker.reportPageStay(MyAnswerActivity.this, "我的问答页", sourcePage, "", "", time + "");

        } else if (currentTab == 1) {
            AnalyticsTracker.reportPageStay(MyAnswerActivity.this, "我的回答页", sourcePage, "", "", time + "");

        } else {
            AnalyticsTracker.reportPageStay(MyAnswerActivity.this, "邀请我的页", sourcePage, "", "", time + "");
        }

    }

    /**
     * 返回时尝试刷新列表数据，失败时忽略
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Refreshes the answers tab after any returned result, whatever the request or result
        // code.
        super.onActivityResult(requestCode, resultCode, data);
        try{
            ((MyAnswerFragment)fragments.get(1)).refreshData();
        }catch (Exception e){
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        reportStayTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the stay timer that onPause and tab switches report against.
        opemTime = System.currentTimeMillis();

    }
}
