/*
 * Shows ProductInfo rows in a RecyclerView with data binding and lets callers grow the list at
 * either end with range notifications. Each row's price, label and tag buttons open that product's
 * URLs through WebViewShouldUtil. The price button also sends two analytics events tagged with
 * pageSource unless the product's mall id is 2. Rows re-read their adapter position on click, so
 * listeners stay correct after inserts shift rows.
 */
package com.obtavel.android.video.videoFloat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.analytics.EBusinessEvent;
import com.obtavel.android.databinding.FloatProductListItemBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.video.videoFloat.bean.ProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表数据适配器
 */

public class ProductInfoAdapter extends RecyclerView.Adapter {
    private String pageSource;
    /**
     * Raw list. Every element must be a ProductInfo, because binding and click handlers cast to
     * it.
     */
    private List items=new ArrayList<>();

    /**
     * Returns the adapter's own list, so changes made through it send no notifications.
     */
    public List getData(){
        return items;
    }

    @Override
    public int getItemCount() {
        if (items==null){
            return 0;
        }
        return items.size();
    }
    /**
     * The start index is the size after adding minus the count added. For 3 items plus 2, the
     * insert is notified at 3 with a count of 2. An empty list makes addAll return false, so
     * nothing is notified.
     */
    public void appendItems(List data){
        if (items.addAll(data)){
            notifyItemRangeInserted(items.size() - data.size(), data.size());
        }
    }
    /**
     * New items go to index 0, shifting existing rows down by data.size().
     */
    public void prependItems(List data){
        if (items.addAll(0,data)){
            notifyItemRangeInserted(0, data.size());
        }
    }

    public String getPageSource() {
        return pageSource;
    }

    public void clearItems(){
        items.clear();
        notifyDataSetChanged();
    }
    /**
     * Passed into both analytics calls made from the price button.
     */
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder always creates a BindingViewHolder carrying
        // this binding type.
        FloatProductListItemBinding binding = (FloatProductListItemBinding) ((BindingViewHolder) holder).getBinding();
        binding.setProductInfo((ProductInfo) items.get(position));
        binding.priceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, because prepends shift
                // rows without rebinding. NO_POSITION means the row is gone or pending layout.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                new WebViewShouldUtil(v.getContext()).handleUrl(((ProductInfo)items.get(position)).getDetailWebUrl());
                // Products with mall id 2 open their URL but send no analytics.
                if (((ProductInfo)items.get(position)).getMallFromId()!=2){
                    EBusinessEvent.sendEBusinessThread(v.getContext(),"短视频帖子详情页查看TA提到商商品弹层内商品","短视频详情",((ProductInfo)items.get(position)).getMallFromName(),pageSource);
                    UrlReporter.sendPvEvent(MAppliction.getInstance(),"","app_android_community_videodetail_goods_jd","","",pageSource,"","","","");
                }
            }
        });
        binding.labelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                new WebViewShouldUtil(v.getContext()).handleUrl(((ProductInfo)items.get(position)).getBrandWebUrl());
            }
        });
        binding.tagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                new WebViewShouldUtil(v.getContext()).handleUrl(((ProductInfo)items.get(position)).getSubWebUrl());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's root layout params are not taken from the
        // RecyclerView.
        ViewDataBinding binding = FloatProductListItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        BindingViewHolder holder = new BindingViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }
}
