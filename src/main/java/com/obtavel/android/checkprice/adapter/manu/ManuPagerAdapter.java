/*
 * Supplies a class view's ViewPager pages by creating a new ManuSubFragment for each ManuSubInfo,
 * passing the entry under the "model" argument and its index under "position".
 */
package com.obtavel.android.checkprice.adapter.manu;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obtavel.android.checkprice.bean.ManuSubInfo;
import com.obtavel.android.checkprice.ui.manu.ManuSubFragment;

import java.util.List;

public class ManuPagerAdapter extends FragmentStatePagerAdapter {
    private List<ManuSubInfo> subInfoList;

    public ManuPagerAdapter(FragmentManager fm, List<ManuSubInfo> subInfoList) {
        super(fm);
        this.subInfoList = subInfoList;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new ManuSubFragment();
        Bundle bundle = new Bundle();
        // The list is indexed directly, relying on the pager to request only positions below
        // getCount.
        bundle.putParcelable("model", subInfoList.get(position));
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        return subInfoList != null ? subInfoList.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
