/*
 * Binds each first-level category's name into the row's cate_name view and colours the row by
 * whether the category is chosen. The click callback goes to BaseItemAdapter unchanged.
 */
package com.obtavel.android.helpchoose;

import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.common.BaseItemAdapter;
import com.obtavel.android.common.BaseViewHolder;
import com.obtavel.android.helpchoose.bean.CateLeftBean;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The first-level categories of ChooseCateActivity, the chosen one highlighted.
 */
public class CateLeftAdapter extends BaseItemAdapter<CateLeftBean> {

    public CateLeftAdapter(ArrayList<CateLeftBean> data, Function2<? super CateLeftBean, ? super Integer, Unit> onItemClick) {
        super(data, onItemClick);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position, CateLeftBean item) {
        TextView name = holder.itemView.findViewById(R.id.cate_name);
        name.setText(item.getName());
        // Both the background and the text colour are set for chosen and unchosen rows alike, so a
        // recycled row never keeps the look of the category it showed before. After isChoose
        // changes, the rows must be rebound before they show it.
        holder.itemView.setBackgroundColor(item.isChoose() ? 0xFFFFFFFF : 0xFFF3F4F5);
        name.setTextColor(item.isChoose() ? 0xFFE53935 : 0xFF333333);
    }
}
