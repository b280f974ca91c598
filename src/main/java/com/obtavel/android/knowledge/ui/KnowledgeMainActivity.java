/*
 * Activity version of the knowledge tab screen: a tab strip and a ViewPager whose page count
 * follows the knowledge_group string array. The first page shows BBSInterlocutionFragment and
 * every other page shows a WebClassroomFragment. KnowledgeBaseActivity.onCreate calls initView,
 * then initListener, then initData. So the tab entries exist before initListener sets the layout
 * and hands them to the tab strip, and the views exist before initData links tab selection and
 * page changes in both directions. The back button finishes the activity.
 */
package com.obtavel.android.knowledge.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.model.TabEntity;
import com.obtavel.android.bbs.ui.BBSInterlocutionFragment;
import com.obtavel.android.knowledge.mvpframe.KnowledgeBaseActivity;
import com.obtavel.android.util.FragmentManagerPagerAdapter;

import java.util.ArrayList;

public class KnowledgeMainActivity extends KnowledgeBaseActivity implements ViewPager.OnPageChangeListener {
    public static final String TAG = "KnowledgeMainActivity";
    private CommonTabLayout tabLayout;
    private ViewPager viewPager;
    private String[] groupNames;
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabItems = new ArrayList<>();

    /**
     * A null context is ignored rather than starting anything.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, KnowledgeMainActivity.class));

    }

    @Override
    public void initData() {
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void showNetError(String msg) {

    }

    @Override
    public void initListener() {
        // setContentView must precede the findViewById calls below and the listener setup in
        // initData.
        setContentView(R.layout.knowledge_main_activity_layout);
        tabLayout = findViewById(R.id.knowledge_tabs);
        viewPager = findViewById(R.id.knowledge_view_pager);
        FragmentManagerPagerAdapter adapter = new MainTabAdapter();
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setTabData(tabItems);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        MAppliction.getInstance().attachSwipeBack(this);
    }

    @Override
    public void initView() {
        // groupNames both labels the tabs and sets MainTabAdapter's page count.
        groupNames = getResources().getStringArray(R.array.knowledge_group);
        for (int i = 0; i < groupNames.length; i++) {
            tabItems.add(new TabEntity(groupNames[i], -1, -1));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.setCurrentTab(position);
    }

    class MainTabAdapter extends FragmentManagerPagerAdapter {

        public MainTabAdapter() {
            // Uses the activity's own support fragment manager, as these pages sit directly in the
            // activity.
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int i) {
            // Unlike KnowledgeFragment, position 0 is BBSInterlocutionFragment and there is no
            // KnowledgeMainFragment page.
            if (i == 0) {
                return BBSInterlocutionFragment.newInstance("BBSInterlocutionFragment");
            } else {
                return Fragment.instantiate(KnowledgeMainActivity.this, WebClassroomFragment.class.getName(), null);
            }
        }

        @Override
        public int getCount() {
            if (groupNames == null) {
                return 0;
            }
            return groupNames.length;
        }
    }
}
