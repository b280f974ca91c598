/*
 * Shows groups of ranked content as rows in a RecyclerView, with one card per ContentRankGroup.
 * Each bind empties the card's inner container and adds one freshly inflated child view per
 * ContentRankInfo. setData swaps the backing list and redraws every row, and getItemCount treats a
 * null list as empty. The "more" control and each child view pass their own URL to
 * WebViewShouldUtil.
 */
package com.obtavel.android.searchnew.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.databinding.SearchContentRankProductBinding;
import com.obtavel.android.databinding.SearchTopicRankItemBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.util.WebViewShouldUtil;

import java.util.List;

public class SearchContentTopicRankAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Null until setData is first called. The list is held by reference and not copied.
     */
    private List<ContentRankGroup> searchRankPros;

    public void setData(List<ContentRankGroup> searchRankPros) {
        this.searchRankPros = searchRankPros;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding itemBinding = SearchTopicRankItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        BindingViewHolder holder = new BindingViewHolder(itemBinding.getRoot());
        holder.setBinding(itemBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        ContentRankGroup contentRankGroup = searchRankPros.get(position);
        SearchTopicRankItemBinding binding = (SearchTopicRankItemBinding) holder.getBinding();
        // The first row shows only the header and the last row only the footer. With a single row,
        // position 0 takes the first branch, so that row shows the header but no footer. With two
        // rows, row 0 gets the header and row 1 the footer.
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
        binding.titleView.setText(contentRankGroup.getTitle());
        // A new listener is set on every bind. A recycled holder therefore opens the URL of the
        // group it now shows, not the one it showed before.
        binding.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(v.getContext());
                webViewShouldUtil.handleUrl(contentRankGroup.getSubjectNavigateUrl());
            }
        });
        // Holders are recycled, so the children of the group bound before must be removed first.
        // Without this, the new children would be appended after the old ones.
        binding.itemContainer.removeAllViews();
        List<ContentRankInfo> rankPros = contentRankGroup.getList();
        if (rankPros != null && rankPros.size() > 0) {
            for (int i = 0; i < rankPros.size(); i++) {
                ContentRankInfo product = rankPros.get(i);
                // attachToRoot is false, so the child gets layout params that match the container.
                // The explicit addView below then attaches it.
                SearchContentRankProductBinding productBinding = SearchContentRankProductBinding.inflate(LayoutInflater.from(binding.itemContainer.getContext()), binding.itemContainer, false);
                productBinding.setInfo(product);
                // This is the child's index inside its own group, counted from 0, not the adapter
                // position.
                productBinding.setPosition(i);
                productBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(view.getContext());
                        webViewShouldUtil.handleUrl(product.getContentNavigateUrl());
                    }
                });
                binding.itemContainer.addView(productBinding.getRoot());

            }
            // Runs pending bindings at once so the row is measured with its text in place. It is
            // skipped when the group has no children.
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return searchRankPros == null ? 0 : searchRankPros.size();
    }
}
