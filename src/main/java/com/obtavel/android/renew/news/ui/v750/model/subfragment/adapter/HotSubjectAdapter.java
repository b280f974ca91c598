/*
 * Lists the community's hot topics, one row per CommunityBean.HotSubjectBean. The first row gets a
 * visible mask, and the first five rows get rank icons one to five as the background of the play
 * view. setData replaces the list and redraws; there is no cap on the row count.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.databinding.CommunityHotSubjectItemBinding;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区热门话题
 */
public class HotSubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list that starts empty; its elements are cast to CommunityBean.HotSubjectBean when
     * bound.
     */
    private List items = new ArrayList();

    @Override
    public int getItemCount() {
        // One row per item; a null list gives no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                 int position) {
        try
        {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
            final CommunityHotSubjectItemBinding binding = (CommunityHotSubjectItemBinding) bindingViewHolder.getBinding();
            binding.setHotSubject((CommunityBean.HotSubjectBean) items.get(position));
            // Both branches set visibility, so a recycled row never keeps the mask from position
            // 0.
            if (position==0){
                binding.vMask.setVisibility(View.VISIBLE);
            }else{
                binding.vMask.setVisibility(View.GONE);
            }
            // Positions 0 to 4 map to the top1 to top5 icons; from position 5 on this method sets
            // no icon.
            if (position==0){
                binding.ivPlay.setBackgroundResource(R.drawable.community_icon_top1);
            }else if (position==1){
                binding.ivPlay.setBackgroundResource(R.drawable.community_icon_top2);
            }else if (position==2){
                binding.ivPlay.setBackgroundResource(R.drawable.community_icon_top3);
            }else if (position==3){
                binding.ivPlay.setBackgroundResource(R.drawable.community_icon_top4);
            }else if (position==4){
                binding.ivPlay.setBackgroundResource(R.drawable.community_icon_top5);
            }
            // The root tag holds the adapter position.
            binding.getRoot().setTag(position);
            if(bindingViewHolder.getBinding()!=null){
                bindingViewHolder.getBinding().executePendingBindings();
            }
        }catch (Exception e)
        {
            // Any failure during the bind, including a failed cast, is printed and the row keeps
            // its previous content.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                      int i) {
        ViewDataBinding viewDataBinding;
        BindingViewHolder bindingViewHolder = null;
        viewDataBinding = CommunityHotSubjectItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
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
