/*
 * Lists ad entries supplied as JDADLoader.JDADModel objects. Each bind sets the model on the
 * binding, loads its picture with Glide when a picture address is present, and shows a divider
 * only above the first row. setData replaces the list and redraws.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtavel.android.databinding.ItemRenewJdAdLayoutBinding;
import com.obtavel.android.util.JDADLoader;
import com.obtavel.android.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 京东广告列表
 */
public class JdAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list that starts empty; its elements are cast to JDADLoader.JDADModel when bound.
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
            final ItemRenewJdAdLayoutBinding binding = (ItemRenewJdAdLayoutBinding) bindingViewHolder.getBinding();
            JDADLoader.JDADModel bean = (JDADLoader.JDADModel) items.get(position);

            binding.setAdModel(bean);
            // The picture loads only when the image view exists and imgsrc is non-empty; otherwise
            // the view keeps whatever a previous bind put there.
            if (binding.adImage != null && !TextUtils.isEmpty(bean.imgsrc)) {
                // centerCrop fills the view, and DiskCacheStrategy.DATA caches the fetched source
                // data on disk rather than the transformed result.
                Glide.with(binding.adImage.getContext()).load(bean.imgsrc).centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.adImage);

            }
            // Both branches set visibility, so a recycled row never keeps the divider from
            // position 0.
            if (position == 0) {
                binding.divider.setVisibility(View.VISIBLE);
            } else {
                binding.divider.setVisibility(View.GONE);
            }
            binding.getRoot().setTag(position);
            if(bindingViewHolder.getBinding()!=null){
                bindingViewHolder.getBinding().executePendingBindings();
            }else{
                // A missing binding is logged under the "JD_item" tag instead of being executed.
                Logger.logError("JD_item", "binding error");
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
        viewDataBinding = ItemRenewJdAdLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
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
