/*
 * Binds each sub-category's name into the row's cate_name view. The click callback goes to
 * BaseItemAdapter unchanged, and nothing else about the row changes per item.
 */
package com.obtavel.android.helpchoose;

import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.common.BaseItemAdapter;
import com.obtavel.android.common.BaseViewHolder;
import com.obtavel.android.helpchoose.bean.CateRightBean;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The sub-categories of the first-level category chosen in ChooseCateActivity.
 */
public class CateRightAdapter extends BaseItemAdapter<CateRightBean> {

    public CateRightAdapter(ArrayList<CateRightBean> data, Function2<? super CateRightBean, ? super Integer, Unit> onItemClick) {
        super(data, onItemClick);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position, CateRightBean item) {
        TextView name = holder.itemView.findViewById(R.id.cate_name);
        // Only the text is set, so the row layout decides every other part of the look.
        name.setText(item.getName());
    }
}
