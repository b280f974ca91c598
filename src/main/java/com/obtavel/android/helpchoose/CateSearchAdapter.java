/*
 * Binds each found category's name into the row's cate_name view. The click callback passed to
 * BaseItemAdapter is what returns the choice to the caller.
 */
package com.obtavel.android.helpchoose;

import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.common.BaseItemAdapter;
import com.obtavel.android.common.BaseViewHolder;
import com.obtavel.android.helpchoose.bean.SearchCateBean;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The categories found by the search of ChooseCateActivity; a tap returns the one chosen.
 */
public class CateSearchAdapter extends BaseItemAdapter<SearchCateBean> {

    public CateSearchAdapter(ArrayList<SearchCateBean> data, Function2<? super SearchCateBean, ? super Integer, Unit> onItemClick) {
        super(data, onItemClick);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position, SearchCateBean item) {
        TextView name = holder.itemView.findViewById(R.id.cate_name);
        // The same cate_name view id as the other category adapters, so rows of the same layout
        // can be used here.
        name.setText(item.getName());
    }
}
