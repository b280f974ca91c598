/*
 * Shows a short list of followed users, at most five rows however many are supplied. Each row
 * binds a FollowUserInfoBean, shows a divider only on the first row, shows an entry text on the
 * last row when the list is full, and shows an unread marker when the user has unread content.
 * Tapping the entry text opens the all-communities list page. setData replaces the list and
 * redraws.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.text.TextUtils;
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

/**
 * 关注用户列表
 */
public class FollowUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list whose elements are cast to FollowUserInfoBean in onBindViewHolder; it starts empty,
     * so the adapter shows nothing until setData supplies data.
     */
    private List items = new ArrayList();
    private final int maxCount = 5;

    @Override
    public int getItemCount() {
        // Caps the row count. Example: 8 users give 5 rows, 3 users give 3 rows, a null list gives
        // 0.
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
            final SubscribeItemFollowUserLayoutBinding binding = (SubscribeItemFollowUserLayoutBinding) bindingViewHolder.getBinding();

            FollowUserInfoBean followUserInfoBean = (FollowUserInfoBean) items.get(position);
            binding.setFollowUser(followUserInfoBean);
            // Both branches set visibility, so a recycled row never keeps a divider from its
            // previous position.
            if (position==0){
                binding.viewDivider.setVisibility(View.VISIBLE);
            }else{
                binding.viewDivider.setVisibility(View.GONE);
            }
            //数据满额时在最后一条显示入口
            if (items.size() >= maxCount && position == items.size() - 1){
                // With the count capped at five, this condition holds only for a list of exactly
                // five users, at position 4.
                binding.textName.setVisibility(View.VISIBLE);
            }else{
                binding.textName.setVisibility(View.GONE);
            }
            //有未读时展示标识
            if (!TextUtils.isEmpty(followUserInfoBean.getUnreadNum()) && !followUserInfoBean.getUnreadNum().equals("0")){
                // The marker shows when unreadNum is non-empty and not the exact text "0"; values
                // such as "00" or " 0" still count as unread.
                binding.textFollow.setVisibility(View.VISIBLE);
            }else{
                binding.textFollow.setVisibility(View.GONE);
            }

            binding.getRoot().setTag(position);
            // Opens the community list route "/community/all/list" with arguments built by
            // CommunityListActivity.buildArguments.
            binding.textName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 社区列表页面
                    CommunityListActivity.navigateWithBundle("/community/all/list",
                            CommunityListActivity.buildArguments(""));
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
        viewDataBinding = SubscribeItemFollowUserLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        if (viewDataBinding != null) {
            bindingViewHolder = new BindingViewHolder (viewDataBinding.getRoot ());
            bindingViewHolder.setBinding(viewDataBinding);
        }
        return (RecyclerView.ViewHolder) bindingViewHolder;
    }

    /**
     * A null or empty list keeps the current items, but notifyDataSetChanged still runs.
     */
    public void setData(List data) {
        if (data != null && data.size() > 0) {
            this.items = data;
        }
        notifyDataSetChanged();
    }

}
