/*
 * Supplies one ProductAssembleRankListFragment per AssembleRankCateItem in cateList, each built
 * from that category and the shared title, and uses the category names as tab titles.
 */
package com.obtavel.android.checkprice.adapter.assemble;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obtavel.android.checkprice.model.AssembleRankCateItem;
import com.obtavel.android.checkprice.ui.assemble.ProductAssembleRankListFragment;
import com.obtavel.android.util.FragmentManagerPagerAdapter;

import java.util.ArrayList;

public class AssemblePagerAdapter extends FragmentManagerPagerAdapter {



    private String title;
    private ArrayList<AssembleRankCateItem> cateList;
    public AssemblePagerAdapter(FragmentManager fm, String title, ArrayList<AssembleRankCateItem> cateList) {
        super(fm);
        this.title = title;
        this.cateList = cateList;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created on every call, which requires a non-null cateList that holds
        // this position.
        return new ProductAssembleRankListFragment(cateList.get(position),title);
    }

    @Override
    public int getCount() {
        return cateList == null ? 0 : cateList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An empty title is returned when the list is null or the position is past its end.
        return cateList != null && position<cateList.size() ? cateList.get(position).getCateName() : "";
    }
}
