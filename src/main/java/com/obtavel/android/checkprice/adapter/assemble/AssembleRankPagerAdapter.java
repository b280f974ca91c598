/*
 * Supplies a pager with one AssembleRankListFragment per category in cateList and uses each
 * category name as its page title; a null list gives zero pages.
 */
package com.obtavel.android.checkprice.adapter.assemble;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obtavel.android.checkprice.model.AssembleRankCateItem;
import com.obtavel.android.checkprice.ui.assemble.AssembleRankListFragment;
import com.obtavel.android.util.FragmentManagerPagerAdapter;

import java.util.ArrayList;

public class AssembleRankPagerAdapter extends FragmentManagerPagerAdapter {

    private ArrayList<AssembleRankCateItem> cateList;

    public AssembleRankPagerAdapter(FragmentManager fm, ArrayList<AssembleRankCateItem> cateList) {
        super(fm);
        this.cateList = cateList;
    }
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call, and cateList.get is not range-checked here, so
        // position must be below getCount.
        return new AssembleRankListFragment(cateList.get(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        if (cateList == null) return 0;
        return cateList.size();
    }

    // 每个ViewPager对应的标题
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are range-checked, so a null list or an out-of-range position returns an empty
        // string instead of throwing.
        if (cateList != null && position < cateList.size()) {
            return cateList.get(position).getCateName();
        }else{
            return "";
        }

    }
}
