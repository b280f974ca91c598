/*
 * Lists EquipUseBean rows in the platform's simple_list_item_1 layout, showing each row's content
 * title. A tap calls viewModel.addEquip with the current themeId and that row's content id.
 * themeId is 0 until setThemeId is called. setData clears the rows and then reuses addData, so
 * both end in a full redraw.
 */
package com.obtavel.android.equip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.equip.bean.EquipUseBean;
import com.obtavel.android.equip.vm.EquipUseListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own equipment lists in EquipUseListView. Tapping one adds the list being quoted (the
 * theme id) to it through the view model.
 */
public class EquipUseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final EquipUseListViewModel viewModel;
    private final List<EquipUseBean> data = new ArrayList<>();
    /**
     * The tap handler reads this field when clicked, not when bound. Changing it later affects
     * rows already on screen.
     */
    private int themeId;

    public EquipUseListAdapter(EquipUseListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    /** The quoted list's id, handed to the create pages as a parameter. */
    public int getParamId() {
        return themeId;
    }

    public void setData(List<EquipUseBean> beans) {
        data.clear();
        addData(beans);
    }

    /**
     * A null list adds nothing but still redraws.
     */
    public void addData(List<EquipUseBean> beans) {
        if (beans != null) {
            data.addAll(beans);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EquipUseBean bean = data.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(bean.getContentTitle());
        // The row's content id is captured at bind time, while themeId is read from the field on
        // each tap.
        holder.itemView.setOnClickListener(v -> viewModel.addEquip(themeId, bean.getContentId()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
