/*
 * Pages through subcategories, creating a HotSaleSubcateFragment for each from its subcategory id
 * and the shared category id. setSubcates replaces the list and refreshes the pager. A null list
 * gives zero pages.
 */
package com.obtavel.android.hotSale.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obtavel.android.hotSale.bean.SubcateItem;
import com.obtavel.android.hotSale.ui.HotSaleSubcateFragment;
import com.obtavel.android.util.FragmentManagerPagerAdapter;

import java.util.List;

public class SubcatePagerAdapter extends FragmentManagerPagerAdapter {

    private List<SubcateItem> subcates;
    private String cateId;

    public SubcatePagerAdapter(FragmentManager fm, List subcates,String cateId) {
        super(fm);
        this.subcates = subcates;
        this.cateId = cateId;
    }

    @Override
    public Fragment getItem(int position) {
        // Every page fragment gets the same cateId given at construction.
        return HotSaleSubcateFragment.newInstance(subcates.get(position).getSubcateId(),cateId);
    }

    public void setSubcates(List list) {
        subcates = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (subcates != null) {
            return subcates.size();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no list, or a position past its end, the title is the literal text "null".
        if (subcates == null || position >= subcates.size()) {
            return "null";
        }
        return subcates.get(position).getSubcateName();
    }
}
