/*
 * Stand-in for com.luck.picture.lib.DataBinderMapperImpl, the data binding mapper that the data binding compiler
 * generates for the PictureSelector library; the served AAR does not hold it. It knows the two
 * data-bound layouts whose bindings the project's copy of the library holds (the picked-media grid
 * cells, swipt_recyclerview_item and swipt_recyclerview_item_v2).
 */
package com.luck.picture.lib;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.databinding.SwiptRecyclerviewItemBindingImpl;
import com.luck.picture.lib.databinding.SwiptRecyclerviewItemV2BindingImpl;
import com.obtavel.android.R;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
    private static final String ITEM_TAG = "layout/swipt_recyclerview_item_0";
    private static final String ITEM_V2_TAG = "layout/swipt_recyclerview_item_v2_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.swipt_recyclerview_item && layoutId != R.layout.swipt_recyclerview_item_v2) {
            return null;
        }
        Object tag = view.getTag();
        if (ITEM_TAG.equals(tag)) {
            return new SwiptRecyclerviewItemBindingImpl(component, view);
        }
        if (ITEM_V2_TAG.equals(tag)) {
            return new SwiptRecyclerviewItemV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for the picked-media cell is invalid. Received: " + tag);
    }

    @Override
    public int getLayoutId(String tag) {
        if (ITEM_TAG.equals(tag)) {
            return R.layout.swipt_recyclerview_item;
        }
        if (ITEM_V2_TAG.equals(tag)) {
            return R.layout.swipt_recyclerview_item_v2;
        }
        return 0;
    }
}
