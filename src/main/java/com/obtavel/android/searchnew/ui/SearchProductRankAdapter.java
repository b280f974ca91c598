/*
 * Shows ranked product groups as cards in a RecyclerView, one card per RankGroup. Each card gets
 * one freshly inflated product view per RankProduct. For each product, the code sets a formatted
 * price and a rank badge chosen by index. It then shows either a score tag or a joined subtitle
 * line, depending on typeFixed and typeStatus. The group's "more" control and each product view
 * open their URL through WebViewShouldUtil. setData replaces the list and redraws all rows.
 */
package com.obtavel.android.searchnew.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.databinding.SearchProductRankGroupBinding;
import com.obtavel.android.databinding.SearchRankProductItemBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.util.PriceUtil;
import com.obtavel.android.util.WebViewShouldUtil;

import java.util.List;

public class SearchProductRankAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Null until setData is first called, and a null list counts as zero rows.
     */
    private List<RankGroup> searchRankPros;

    public void setData(List<RankGroup> searchRankPros) {
        this.searchRankPros = searchRankPros;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the root RecyclerView layout params
        // without adding it. The RecyclerView adds it itself.
        ViewDataBinding itemBinding = SearchProductRankGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        BindingViewHolder holder = new BindingViewHolder(itemBinding.getRoot());
        holder.setBinding(itemBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        RankGroup rankGroup = searchRankPros.get(position);
        SearchProductRankGroupBinding binding = (SearchProductRankGroupBinding) holder.getBinding();
        // Header and footer follow the same rule as the content adapter: header on the first row,
        // footer on the last. A single row shows only the header.
        if (position == 0) {
            binding.headerView.setVisibility(View.VISIBLE);
            binding.footerView.setVisibility(View.GONE);
        } else if (position == searchRankPros.size() - 1) {
            binding.headerView.setVisibility(View.GONE);
            binding.footerView.setVisibility(View.VISIBLE);
        } else {
            binding.headerView.setVisibility(View.GONE);
            binding.footerView.setVisibility(View.GONE);
        }
        binding.titleView.setText(rankGroup.getRankName());
        binding.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(v.getContext());
                webViewShouldUtil.handleUrl(rankGroup.getNavigateUrl());
            }
        });
        // The container of a recycled holder still holds the products of its earlier group, so it
        // is emptied before they are rebuilt.
        binding.itemContainer.removeAllViews();
        List<RankProduct> rankPros = rankGroup.getRankPro();
        if (rankPros != null && rankPros.size() > 0) {
            for (int i = 0; i < rankPros.size(); i++) {
                RankProduct product = rankPros.get(i);
                SearchRankProductItemBinding productBinding = SearchRankProductItemBinding.inflate(LayoutInflater.from(binding.itemContainer.getContext()), binding.itemContainer, false);
                productBinding.setProduct(product);
                productBinding.setPosition(i);
                // Writes the price into priceView using the product's own format style from
                // PriceUtil.
                PriceUtil.PriceFormatter.formatPrice(productBinding.priceView,product.getSkuPrice(),product.getFormatStyle());
                // Indexes 0, 1 and 2 each get their own badge background, and every index from 3
                // on shares one background. For example, the fifth product (i = 4) gets the shared
                // one.
                if (i == 0) {
                    productBinding.rankNumberView.setBackgroundResource(R.drawable.search_rank_product_1);
                } else if (i == 1) {
                    productBinding.rankNumberView.setBackgroundResource(R.drawable.search_rank_product_2);
                } else if (i == 2) {
                    productBinding.rankNumberView.setBackgroundResource(R.drawable.search_rank_product_3);
                } else {
                    productBinding.rankNumberView.setBackgroundResource(R.drawable.search_rank_product_back_more);
                }
                // typeFixed 1 selects the score-tag layout and typeFixed 2 the subtitle layout.
                // Any other value changes none of these four views, which then keep the visibility
                // set by inflation. Each product view is freshly inflated, so no state carries
                // over from a recycled row.
                if (product.getTypeFixed() == 1) {
                    // Status 1 and 3 show skuScore with different tag backgrounds, and status 2
                    // shows the praise score format. Any other status only shows defaultTagView
                    // and leaves tagView and scoreView as inflated.
                    if (product.getTypeStatus() == 1) {
                        productBinding.tagView.setVisibility(View.VISIBLE);
                        productBinding.scoreView.setVisibility(View.VISIBLE);
                        productBinding.scoreView.setText(product.getSkuScore());
                        productBinding.tagView.setBackgroundResource(R.drawable.search_rank_product_hot);
                        productBinding.defaultTagView.setVisibility(View.GONE);
                    } else if (product.getTypeStatus() == 2) {
                        productBinding.defaultTagView.setVisibility(View.GONE);
                        productBinding.tagView.setVisibility(View.VISIBLE);
                        productBinding.scoreView.setVisibility(View.VISIBLE);
                        productBinding.scoreView.setText(product.getPraiseScoreFormat());
                        productBinding.tagView.setBackgroundResource(R.drawable.search_rank_product_koubei);
                    } else if (product.getTypeStatus() == 3) {
                        productBinding.tagView.setVisibility(View.VISIBLE);
                        productBinding.scoreView.setVisibility(View.VISIBLE);
                        productBinding.scoreView.setText(product.getSkuScore());
                        productBinding.tagView.setBackgroundResource(R.drawable.search_rank_product_low);
                        productBinding.defaultTagView.setVisibility(View.GONE);
                    } else {
                        productBinding.defaultTagView.setVisibility(View.VISIBLE);
                    }
                    // The subtitle line is hidden in every typeFixed 1 case, whatever the status.
                    productBinding.viceTitleView.setVisibility(View.GONE);
                } else if (product.getTypeFixed() == 2) {
                    productBinding.defaultTagView.setVisibility(View.GONE);
                    productBinding.tagView.setVisibility(View.GONE);
                    productBinding.scoreView.setVisibility(View.GONE);
                    productBinding.viceTitleView.setVisibility(View.VISIBLE);
                    // A null or empty list hides the subtitle view again right after it was made
                    // visible.
                    if (product.getViceTitle() != null && product.getViceTitle().size() > 0) {
                        // Starting from null lets the first entry go in without a separator. A
                        // list of "a", "b", "c" becomes "a | b | c". Only the first entry is cast
                        // to String, and later entries are joined through string concatenation.
                        String viceTitleText = null;
                        for (int j = 0; j < product.getViceTitle().size(); j++) {
                            if (viceTitleText == null) {
                                viceTitleText = (String) product.getViceTitle().get(j);
                            } else {
                                viceTitleText = viceTitleText + " | " + product.getViceTitle().get(j);
                            }
                        }
                        productBinding.viceTitleView.setText(viceTitleText);
                    } else {
                        productBinding.viceTitleView.setVisibility(View.GONE);
                    }
                }
                productBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(view.getContext());
                        webViewShouldUtil.handleUrl(product.getNavigateUrl());
                    }
                });
                binding.itemContainer.addView(productBinding.getRoot());

            }
            // This runs only when the group has products. An empty group leaves the container
            // empty and skips this call.
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setData is called or after it is given null.
        return searchRankPros == null ? 0 : searchRankPros.size();
    }
}
