/*
 * Binds a month header row: the bean's text, taken as a year and month joined by a hyphen, becomes
 * a Chinese heading for that month's new products.
 */
package com.obtavel.android.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.personal.bean.TextViewBean;

public class CalendarTitleBinder extends me.drakeet.multitype.ItemViewBinder<TextViewBean, CalendarTitleBinder.TitleViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull TitleViewHolder titlereViewHolder, @NonNull TextViewBean textViewBean) {
// 设置数据
        String titleString = textViewBean.getText()
                .replace("-","年")
                + "月新品";
        // Every "-" becomes 年 and 月新品 is appended, so "YYYY-MM" reads "YYYY年MM月新品". A null text
        // throws NullPointerException.
        titlereViewHolder.titleView.setText(titleString);
    }

    @NonNull
    @Override
    protected TitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View titleView = inflater.inflate(R.layout.new_calender_title_layout,parent,false);
        return new TitleViewHolder(titleView);
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        final TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout's root must itself be a TextView, or this cast throws ClassCastException.
            titleView = (TextView) itemView;
        }
    }
}
