/*
 * Feeds a ViewPager with one CSGSubFragment per label and passes each fragment its label and index
 * as arguments. The state-saving base class creates these fragments on demand, so the label list
 * must still hold an entry at every index that getCount reports.
 */
package com.obtavel.android.checkprice.adapter.product;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obtavel.android.checkprice.bean.CSGLableItem;
import com.obtavel.android.checkprice.ui.csg.CSGSubFragment;

import java.util.List;

public class LabelPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private List<CSGLableItem.LablesDTO> labels;


    public LabelPagerAdapter(FragmentManager fm, List<CSGLableItem.LablesDTO> labels) {
        super(fm);
        this.labels = labels;
    }

    @Override
    public Fragment getItem(int i) {
        // A new fragment is built for each request; the label travels as a Parcelable under
        // "model" and its index under "position".
        Fragment csgSubFragment = new CSGSubFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", labels.get(i));
        bundle.putInt("position", i);
        csgSubFragment.setArguments(bundle);
        return csgSubFragment;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, giving zero pages.
        return labels != null ? labels.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }



}
