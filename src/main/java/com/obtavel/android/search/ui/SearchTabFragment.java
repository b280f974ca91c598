/*
 * Hosts the search result tabs: a ViewPager filled by SearchPagerAdapter with one page per entry
 * of the search_tag string array, linked to a sliding tab strip. onCreateView builds the pager for
 * the keyword argument and registers for EventBus, and onDestroyView unregisters. A KeywordHolder
 * event only switches the page, while a StringPair event rebuilds the adapter with a new keyword
 * and page. Each page selection seen by the listener is reported as an analytics event through
 * trackTab.
 */
package com.obtavel.android.search.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.search.adapter.SearchPagerAdapter;
import com.obtavel.android.search.bean.KeywordHolder;
import com.obtavel.android.search.bean.StringPair;
import com.obtavel.android.parser.SearchUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: SearchTabFragment
 */
@SuppressLint("ValidFragment")
public class SearchTabFragment extends Fragment implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private int keywordIndex;
    private String[] titles;
    private String keyword = null;

    private void bindViews(View view) {
        tabLayout = view.findViewById(R.id.search_tag);
        viewPager = view.findViewById(R.id.view_pager_layout);
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        titles = getResources().getStringArray(R.array.search_tag);
        // The opening tab is chosen from the current channel before the pager is built.
        keywordIndex = SearchUtils.indexOfCurrentChannel(titles);
        if(getArguments() != null){
            keyword = getArguments().getString("keyWrod");
        }
        setupViewPager();

    }

    public static SearchTabFragment createWithKeyword(String keyword) {
        SearchTabFragment fragment = new SearchTabFragment();
        Bundle arguments = new Bundle();
        arguments.putString("keyWrod", keyword);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Builds a new adapter on each call, so a StringPair event replaces every page with ones for
     * the new keyword. The strip is reset to tab 0 and the pager then moved to keywordIndex. On
     * the first call, from bindViews, the page-change listener is not attached yet, so the opening
     * page is not tracked.
     */
    private void setupViewPager() {
        SearchPagerAdapter searchPagerAdapter = new SearchPagerAdapter(getFragmentManager(), titles);
        searchPagerAdapter.notifyDataSetChanged();
        searchPagerAdapter.setKeyword(keyword);
        viewPager.setAdapter(searchPagerAdapter);
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setTabPadding(12);
        tabLayout.setCurrentTab(0);
        tabLayout.notifyDataSetChanged();
        viewPager.setCurrentItem(keywordIndex);

    }

    private void bindListeners() {
        viewPager.addOnPageChangeListener(this);
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
            }
        });
    }


    /**
     * Maps positions 0 to 6 to fixed event ids; any other position reports the same id as position
     * 0. The event is sent only while attached.
     */
    public void trackTab(int position) {
        String tag;
        switch (position) {
            case 0:
                tag = "searchresult_tab_zonghe";
                break;
            case 1:
                tag = "searchresult_tab_chanpin";
                break;
            case 2:
                tag = "searchresult_tab_zixun";
                break;
            case 3:
                tag = "searchresult_tab_shipin";
                break;
            case 4:
                tag = "searchresult_tab_luntan";
                break;
            case 5:
                tag = "searchresult_tab_wenda";
                break;
            case 6:
                tag = "searchresult_tab_shangcheng";
                break;
            default:
                tag = "searchresult_tab_zonghe";
                break;
        }
        if (isAdded()) {
            MobclickAgent.onEvent(getActivity(), tag, tag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpFragmen(KeywordHolder holder) {
        if (holder != null) {
            // Only the page changes; the adapter and keyword stay as they are.
            viewPager.setCurrentItem(SearchUtils.indexOfKeyword(titles, holder.getKeyword()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.search_detail, null,false);
        bindViews(root);
        bindListeners();
        // Paired with the unregister in onDestroyView, so events are handled only while this view
        // exists.
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        trackTab(position);
    }

    @TargetApi(11)
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setkeyWord(StringPair pair) {
        // The pair's name carries the new keyword and its value selects the tab.
        keyword = pair.getName();
        keywordIndex = SearchUtils.indexOfKeyword(titles, pair.getValue());
        // Removed during the rebuild so moving to keywordIndex does not report; trackTab then
        // reports that tab once.
        viewPager.removeOnPageChangeListener(this);
        setupViewPager();
        viewPager.addOnPageChangeListener(this);
        trackTab(keywordIndex);
    }
}
