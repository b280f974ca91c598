/*
 * Binds followed-user entries into RecyclerView rows and shows at most twenty of whatever list
 * setData last accepted. onCreateViewHolder inflates one data-binding layout per row and stores
 * the binding on the holder. onBindViewHolder takes that binding back, sets the user bean, gives
 * only the first row a divider and flushes the bindings. The list is held by reference, not
 * copied, so changes the caller makes to it appear only after a later notify.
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
import com.obtavel.android.databinding.SubscribeItemFollowUserLayoutBinding;
import com.obtavel.android.renew.news.model.newbean.FollowUserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class FollowUserAdapter2 extends RecyclerView.Adapter {
    /**
     * Cap on shown rows. With 35 users getItemCount returns 20, so positions 20 to 34 are never
     * bound.
     */
    private final int MAX_ITEMS = 20;

    /**
     * Raw list whose elements are cast to FollowUserInfoBean at bind time. setData replaces it by
     * reference.
     */
    private List followUsers = new ArrayList();

    @Override
    public int getItemCount() {
        if (followUsers != null && followUsers.size() >= MAX_ITEMS) {
            return MAX_ITEMS;
        } else {
            return followUsers == null ? 0 : followUsers.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any failure while binding, such as a holder of another type or an element that is not a
        // FollowUserInfoBean, is printed and swallowed, and that row keeps what it showed before.
        try {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;

            SubscribeItemFollowUserLayoutBinding followUserBinding = (SubscribeItemFollowUserLayoutBinding) bindingViewHolder.getBinding();
            followUserBinding.setFollowUser((FollowUserInfoBean) followUsers.get(position));

            // Recycled holders must be reset to GONE as well, or a view that was once at position
            // 0 would keep its divider at a later position.
            if (position == 0) {
                followUserBinding.viewDivider.setVisibility(View.VISIBLE);
            } else {
                followUserBinding.viewDivider.setVisibility(View.GONE);
            }

            followUserBinding.textName.setVisibility(View.GONE);
            // The position tag is rewritten on every bind so that a recycled root carries its
            // current position, not an old one.
            followUserBinding.getRoot().setTag(position);
            followUserBinding.textName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sourcePage", "关注首页");
                    CommunityListActivity.navigateWithBundle("/community/all/list", bundle);
                }
            });

            // Applies the new user bean immediately instead of on the next frame, so a recycled
            // row does not briefly show the previous user.
            if (bindingViewHolder.getBinding() != null) {
                bindingViewHolder.getBinding().executePendingBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent, so RecyclerView supplies the root's layout params.
        viewDataBinding = SubscribeItemFollowUserLayoutBinding.inflate(inflater);

        BindingViewHolder viewHolder = null;
        if (viewDataBinding != null) {
            viewHolder = new BindingViewHolder(viewDataBinding.getRoot());
            viewHolder.setBinding(viewDataBinding);
        }
        return viewHolder;
    }

    /**
     * A null or empty list is ignored and the previous users stay, but the adapter is notified
     * either way.
     */
    public void setData(List list) {
        if (list != null && list.size() > 0) {
            this.followUsers = list;
        }
        this.notifyDataSetChanged();
    }
}
