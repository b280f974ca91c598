/*
 * Turns a group's SubjectListBean entries into the cells of the nested grid that
 * CommunityGridAdapter places in each group row. Each cell binds one subject, is tagged with its
 * position and runs its pending bindings at once. setData replaces the list only when the new list
 * is non-empty, and it refreshes in every case.
 */
package com.obtavel.android.community.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.community.bean.CommunityListBean;
import com.obtavel.android.databinding.ItemCommunityRightItemLayoutBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommunitySubjectAdapter extends RecyclerView.Adapter{
    private List items;
    private final int columnCount=5;
    public CommunitySubjectAdapter(){
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        try {
            BindingViewHolder holder = (BindingViewHolder) viewHolder;
            ItemCommunityRightItemLayoutBinding bindingObject = (ItemCommunityRightItemLayoutBinding) holder.getBinding();

            // Elements must be SubjectListBean. A wrong type or a missing binding is caught and
            // its stack trace printed, leaving that cell unbound.
            bindingObject.setSubjectBean((CommunityListBean.SubjectListBean)items.get(position));

            bindingObject.getRoot().setTag(position);
            if (holder.getBinding() != null) {
                holder.getBinding().executePendingBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemCommunityRightItemLayoutBinding binding = ItemCommunityRightItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()));

        BindingViewHolder holder = null;
        if (binding != null) {
            holder = new BindingViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }
        return holder;
    }

    /**
     * CommunityGridAdapter passes getSubjectList() straight in. A group whose subject list is null
     * or empty therefore leaves this new adapter with its initial empty list.
     */
    public void setData(List data) {
        if (data != null && data.size() > 0) {
            items = data;
        }
        notifyDataSetChanged();
    }
}
