package com.obtavel.android.ui.recyleview.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The wrapping adapter under the name the floating product lists use.
 */
public class WrapperAdapter extends LRecyclerViewAdapter {

    public WrapperAdapter(Context context, RecyclerView.Adapter innerAdapter) {
        super(context, innerAdapter);
    }
}
