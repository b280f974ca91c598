/*
 * Supplies the search screen's tab pages: one fragment per tab title, chosen by position and built
 * with the keyword stored at that moment.
 */
package com.obtavel.android.search.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obtavel.android.search.ui.SearchBbsFragment;
import com.obtavel.android.search.ui.SearchComprehensiveFragment;
import com.obtavel.android.search.ui.SearchNewsFragment;
import com.obtavel.android.search.ui.SearchProductFragment;
import com.obtavel.android.search.ui.SearchResultFragment;
import com.obtavel.android.search.ui.SearchVideoFragment;
import com.obtavel.android.util.FragmentManagerPagerAdapter;

public class SearchPagerAdapter extends FragmentManagerPagerAdapter {
    private String[] titles;
    /**
     * Read each time a page is created. It is null until setKeyword is called.
     */
    private String keyword;

    public SearchPagerAdapter(FragmentManager fm, String[] mTabTitles) {
        super(fm);
        this.titles = mTabTitles;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Positions 1 to 5 map to the product, result, news, video and BBS fragments. Position 0
        // and any other position fall to the comprehensive fragment, so any tabs beyond six all
        // get that page.
        switch (position) {
            case 1:
                fragment = SearchProductFragment.newInstance(keyword);
                break;
            case 2:
                fragment = SearchResultFragment.newInstance(keyword);
                break;
            case 3:
                fragment = SearchNewsFragment.createWithKeyword(keyword);
                break;
            case 4:
                fragment = SearchVideoFragment.newInstance(keyword);
                break;
            case 5:
                fragment = SearchBbsFragment.newInstance(keyword);
                break;
            case 0:
            default:
                fragment = SearchComprehensiveFragment.newInstance(keyword);
                break;
        }
        return fragment;
    }

    /**
     * Only stores the value; fragments already created keep the keyword they were built with. Call
     * this before the pager asks for pages.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, so the titles and the switch cases must stay in
        // step.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions at or past the array length, or a null array, give an empty title instead of
        // throwing.
        if (titles != null && position < titles.length) {
            return titles[position];
        }
        return "";
    }
}
