/*
 * Binds a list of EquipSetBean themes to item_equip_theme rows, showing each one's name and
 * description and loading its picture through Glide. The page replaces the whole list through
 * setData. A row tap reaches the OnThemeClickListener as the holder's current adapter position,
 * which indexes the list last passed to setData.
 */
package com.obtavel.android.equip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.equip.bean.EquipSetBean;
import com.obtavel.android.equip.vm.EquipThemeChoiceViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The themes of EquipThemeChoiceActivity, two to a row: picture, name and description. A tap is
 * handed to the page by position.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder> {

    /**
     * Receives the adapter position of the tapped row, which indexes the list last given to
     * setData.
     */
    public interface OnThemeClickListener {
        void onThemeItemClick(int position);
    }

    private final OnThemeClickListener listener;
    private List<EquipSetBean> data = new ArrayList<>();
    private String comeForm;

    public ThemeAdapter(EquipThemeChoiceViewModel viewModel, OnThemeClickListener listener) {
        this.listener = listener;
    }

    /** Where the page was opened from (the page hands the same value to its theme dialog). */
    public void setComeForm(String comeForm) {
        this.comeForm = comeForm;
    }

    public void setData(List<EquipSetBean> list) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null. A
        // non-null list is kept as passed, not copied, so the caller's later changes show only
        // after another notify.
        data = list == null ? new ArrayList<>() : list;
        // Full refresh with no diffing, so every visible row rebinds.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ThemeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThemeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equip_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeHolder holder, int position) {
        EquipSetBean bean = data.get(position);
        holder.name.setText(bean.getThemeName());
        holder.desc.setText(bean.getThemeDesc());
        Glide.with(holder.pic).load(bean.getThemePicUrl()).into(holder.pic);
        // The listener is set again on every bind because holders are reused. The position is read
        // at tap time rather than captured here, since inserts or removals after binding would
        // leave a bound position stale.
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // NO_POSITION comes back while the holder is detached or waiting for a layout pass,
            // and such a tap is dropped.
            if (index != RecyclerView.NO_POSITION && listener != null) {
                listener.onThemeItemClick(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Finds the three views once per inflated row, so binding does not search the layout again.
     */
    static class ThemeHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name;
        final TextView desc;

        ThemeHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.theme_pic);
            name = itemView.findViewById(R.id.theme_name);
            desc = itemView.findViewById(R.id.theme_desc);
        }
    }
}
