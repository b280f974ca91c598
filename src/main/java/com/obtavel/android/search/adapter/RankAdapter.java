/*
 * Shows search ranking lists as one card per SearchRankPro, holding its name and a product list
 * built by hand inside infoContainer. Tapping the card or any product opens its own navigate URL
 * through WebViewShouldUtil. Views use data binding: onCreateViewHolder stores the binding on a
 * BindingViewHolder, and onBindViewHolder reads it back and rebuilds the product views on every
 * bind.
 */
package com.obtavel.android.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.databinding.SearchHotProductAdapterItemBinding;
import com.obtavel.android.databinding.SearchHotProductItemBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.search.model.SearchHotProductInfo;
import com.obtavel.android.search.model.SearchRankPro;
import com.obtavel.android.util.WebViewShouldUtil;

import java.util.List;

public class RankAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Held by reference from setData; null counts as empty.
     */
    private List<SearchRankPro> ranks;

    public void setData(List<SearchRankPro> ranks) {
        this.ranks = ranks;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ranks == null ? 0 : ranks.size();
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without a parent, so RecyclerView attaches the binding's root later.
        SearchHotProductAdapterItemBinding binding = SearchHotProductAdapterItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        BindingViewHolder viewHolder = new BindingViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        SearchRankPro rank = ranks.get(position);
        SearchHotProductAdapterItemBinding binding = (SearchHotProductAdapterItemBinding) holder.getBinding();
        binding.nameText.setText(rank.getRankName());
        binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewShouldUtil util = new WebViewShouldUtil(v.getContext());
                util.handleUrl(rank.getNavigateUrl());
            }
        });

        // A recycled holder still holds the previous rank's product views, so the container is
        // emptied first; without this, products would pile up across binds.
        binding.infoContainer.removeAllViews();
        List<SearchHotProductInfo> infoList = rank.getList();
        if (infoList != null && infoList.size() > 0) {
            for (int i = 0; i < infoList.size(); i++) {
                SearchHotProductInfo productInfo = infoList.get(i);
                // Inflated with the container as parent for layout params but not attached, so the
                // addView below adds it exactly once.
                SearchHotProductItemBinding productItemBinding = SearchHotProductItemBinding.inflateWithParent(LayoutInflater.from(binding.infoContainer.getContext()), binding.infoContainer, false);
                productItemBinding.setProductInfo(productInfo);
                // The zero-based index is passed to the item layout as its item type.
                productItemBinding.setItemType(i);

                // The first three ranks get their own backgrounds
                if (i == 0) {
                    productItemBinding.rootLayout.setBackgroundResource(R.drawable.search_rank_product_1);
                } else if (i == 1) {
                    productItemBinding.rootLayout.setBackgroundResource(R.drawable.search_rank_product_2);
                } else if (i == 2) {
                    productItemBinding.rootLayout.setBackgroundResource(R.drawable.search_rank_product_3);
                } else {
                    productItemBinding.rootLayout.setBackgroundResource(R.drawable.search_rank_product_back_more);
                }

                productItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewShouldUtil util = new WebViewShouldUtil(v.getContext());
                        util.handleUrl(productInfo.getNavigateUrl());
                    }
                });
                binding.infoContainer.addView(productItemBinding.getRoot());
            }


        }

    }
}
