/*
 * Fragment holding a tab strip and a ViewPager whose pages come from KnowledgeTabAdapter, one page
 * per entry of the knowledge_group string array. The layout is prepared in onCreate before the
 * base class runs its hooks. initView builds the tab entries, and initListener finds the views and
 * installs the adapter and tab data. initData then links the two, so selecting a tab moves the
 * pager and turning a page moves the tab. The search button opens search through
 * SearchMainActivity.startSearch.
 */
package com.obtavel.android.knowledge.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.obtavel.android.R;
import com.obtavel.android.bbs.model.TabEntity;
import com.obtavel.android.bbs.ui.BBSInterlocutionFragment;
import com.obtavel.android.knowledge.mvpframe.MvpFragment;
import com.obtavel.android.search.ui.SearchMainActivity;
import com.obtavel.android.util.FragmentManagerPagerAdapter;

import java.util.ArrayList;

public class KnowledgeFragment extends MvpFragment implements ViewPager.OnPageChangeListener {
    private CommonTabLayout tabLayout;
    private ViewPager viewPager;
    private String[] groupNames;
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabItems = new ArrayList<>();
    public static final String TAG = "KnowledgeFragment";

    @Override
    public void loadData3() {

    }

    @Override
    public void initView() {
        // Tab titles come from the same array that sets the page count in KnowledgeTabAdapter, so
        // tabs and pages match in number.
        groupNames = getResources().getStringArray(R.array.knowledge_group);
        for (int i = 0; i < groupNames.length; i++) {
            tabItems.add(new TabEntity(groupNames[i], -1, -1));
        }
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
    public void initListener() {
        // getContentView is null if setContentLayout had no activity, and the views and adapter
        // are then left unset.
        View view = getContentView();
        if (view == null) {
            return;
        }
        tabLayout = view.findViewById(R.id.knowledge_tabs);
        viewPager = view.findViewById(R.id.knowledge_view_pager);
        FragmentManagerPagerAdapter adapter = new KnowledgeTabAdapter();
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, which holds every page
        // when there are four or fewer.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setTabData(tabItems);
        view.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchMainActivity.startSearch(getActivity(), null, "");
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because MvpFragment.onCreate runs the hooks that read
        // getContentView.
        setContentLayout(R.layout.knowledge_fragment_layout);
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onPageSelected(int position) {
        tabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    class KnowledgeTabAdapter extends FragmentManagerPagerAdapter {

        public KnowledgeTabAdapter() {
            // Uses the child fragment manager because the pages live inside this fragment.
            super(getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int i) {
            // Position 0 is KnowledgeMainFragment and 1 is BBSInterlocutionFragment. Every later
            // position gets a fresh WebClassroomFragment.
            if (i == 0) {
                return KnowledgeMainFragment.newInstance("KnowledgeMainFragment");
            } else if (i == 1) {
                return BBSInterlocutionFragment.newInstance("BBSInterlocutionFragment");
            } else
                return Fragment.instantiate(getActivity(), WebClassroomFragment.class.getName(), null);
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
