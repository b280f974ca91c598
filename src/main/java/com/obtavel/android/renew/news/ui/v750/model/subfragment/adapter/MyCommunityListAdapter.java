/*
 * Shows the user's own communities, at most five rows however many are supplied. Each row binds a
 * CommunityBean.MyCommunityListBean, shows a divider only on the first row, and shows a link text
 * on the last row when the list is full. Tapping that text opens the all-communities list page
 * with a sourcePage extra. setData replaces the list and redraws.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.community.CommunityListActivity;
import com.obtavel.android.databinding.ItemCommunityMyCommunityLayoutBinding;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的社区
 */
public class MyCommunityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list that starts empty; elements are cast to CommunityBean.MyCommunityListBean when
     * bound.
     */
    private List items = new ArrayList();
    /**
     * Upper bound on the number of rows shown.
     */
    private final int maxCount = 5;

    @Override
    public int getItemCount() {
        // Example: 9 communities give 5 rows, 2 give 2, a null list gives 0.
        if (items != null && items.size() >= maxCount) {
            return maxCount;
        }
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                 int position) {
        try
        {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
            final ItemCommunityMyCommunityLayoutBinding binding = (ItemCommunityMyCommunityLayoutBinding) bindingViewHolder.getBinding();
            binding.setMyCommunity((CommunityBean.MyCommunityListBean) items.get(position));
            // Both branches set visibility, so a recycled row never keeps the divider.
            if (position==0){
                binding.divider.setVisibility(View.VISIBLE);
            }else{
                binding.divider.setVisibility(View.GONE);
            }
            //固定显示最后一条“全部我的社区”
            if (items.size() >= maxCount && position == items.size() - 1){
                // With the count capped at five, the link shows only for a list of exactly five
                // items, at position 4.
                binding.nameText.setVisibility(View.VISIBLE);
            }else{
                binding.nameText.setVisibility(View.GONE);
            }
            binding.getRoot().setTag(position);
            // Builds a Bundle with a sourcePage string and opens the "/community/all/list" route
            // with it.
            binding.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 我的社区页面
                    Bundle bundle = new Bundle();
                    bundle.putString("sourcePage", "");
                    CommunityListActivity.navigateWithBundle("/community/all/list", bundle);
                }
            });
            if(bindingViewHolder.getBinding()!=null){
                bindingViewHolder.getBinding().executePendingBindings();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                      int i) {
        ViewDataBinding viewDataBinding;
        BindingViewHolder bindingViewHolder = null;
        viewDataBinding = ItemCommunityMyCommunityLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        if (viewDataBinding != null) {
            bindingViewHolder = new BindingViewHolder (viewDataBinding.getRoot ());
            bindingViewHolder.setBinding(viewDataBinding);
        }
        return (RecyclerView.ViewHolder) bindingViewHolder;
    }

    /**
     * A null or empty list keeps the current items, but every row is still redrawn.
     */
    public void setData(List data) {
        if (data != null && data.size() > 0) {
            this.items = data;
        }
        notifyDataSetChanged();
    }

}
