/*
 * Shows the user's communities as a horizontal strip of at most five cards. When the list holds
 * five or more entries, the fifth card also shows a title link that opens the full community list.
 * Rows are filled through PersonalShequItemBinding, and any failure while binding is caught and
 * printed.
 */
package com.obtavel.android.personal.personalmain.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.community.CommunityListActivity;
import com.obtavel.android.databinding.PersonalShequItemBinding;
import com.obtavel.android.personal.personalmain.bean.CommunityInfoBean;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommunityPreviewAdapter extends RecyclerView.Adapter {
    private List items;
    /**
     * Cap on the number of cards shown, whatever the list length.
     */
    private final int maxVisible = 5;

    public CommunityPreviewAdapter() {
        this.items = new ArrayList();
    }


    @Override
    public int getItemCount() {

        // The count is capped: seven entries show 5 cards, three entries show 3.
        if (this.items != null && this.items.size() >= maxVisible) {
            return maxVisible;
        } else {
            return this.items == null ? 0 : this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        try {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
            PersonalShequItemBinding binding = (PersonalShequItemBinding) bindingViewHolder.getBinding();
            binding.setCommunityInfo((CommunityInfoBean.ListBean) items.get(i));

            // Only the first card shows its divider.
            if (i == 0) {
                binding.divider.setVisibility(View.VISIBLE);
            } else {
                binding.divider.setVisibility(View.GONE);
            }
            // Once the list reaches maxVisible entries, the last shown card (i == maxVisible - 1)
            // carries the entry into the full list.
            if (items.size() >= maxVisible && i == maxVisible - 1) {
                binding.titleText.setVisibility(View.VISIBLE);
            } else {
                binding.titleText.setVisibility(View.GONE);
            }
            // The tag holds the adapter position of the card.
            binding.getRoot().setTag(i);
            // The link carries the source page name in its bundle and navigates by route path, not
            // by class.
            binding.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sourcePage", "个人中心首页");
                    CommunityListActivity.navigateWithBundle("/community/all/list", bundle);
                }
            });

            if (bindingViewHolder.getBinding() != null) {
                bindingViewHolder.getBinding().executePendingBindings();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        BindingViewHolder viewHolder = null;
        // If the binding cannot be inflated, null is returned as the holder, and the cast in
        // onBindViewHolder then fails into its catch block.
        PersonalShequItemBinding binding = PersonalShequItemBinding.inflateView(LayoutInflater.from(viewGroup.getContext()));
        if (binding != null) {
            viewHolder = new BindingViewHolder(binding.getRoot());
            viewHolder.setBinding(binding);
        }
        return viewHolder;
    }

    public void setData(List items) {
        // A null or empty list keeps the previous entries; the caller's list is stored by
        // reference. The adapter is notified either way.
        if (items != null && items.size() > 0) {
            this.items = items;
        }
        notifyDataSetChanged();
    }
}
