/*
 * Binds hot-sale group entries into RecyclerView rows built from a data-binding layout. Each row
 * shows its HotSaleBean.ListBean through the binding and lists that entry's products as numbered
 * single-line text views. Tapping the tag area opens HotSaleListActivity for the entry's
 * subcategory and records the click with the page id given at construction. setData replaces the
 * list only when the new one is non-empty, then refreshes all rows.
 */
package com.obtavel.android.hotSale.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.hotSale.bean.HotSaleBean;
import com.obtavel.android.hotSale.ui.HotSaleListActivity;
import com.obtavel.android.databinding.HotSaleMainListItemBinding;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.CardSizes;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.statistics.goodsold.GoodSoldTracker;
import com.obtavel.android.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class HotSaleGroupAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, so getItemCount returns 0 before setData. Items are cast to
     * HotSaleBean.ListBean on bind.
     */
    private List data = new ArrayList();
    private long statPageId;

    public HotSaleGroupAdapter(long statPageId) {
        this.statPageId = statPageId;
    }

    public List getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any failure while binding, including a holder or item of the wrong type, is printed and
        // swallowed, so it does not propagate out of onBindViewHolder.
        try {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;

            HotSaleMainListItemBinding binding = (HotSaleMainListItemBinding) ((BindingViewHolder) holder).getBinding();
            HotSaleBean.ListBean bean = (HotSaleBean.ListBean) data.get(position);
            binding.setHotSaleItem(bean);
            // Rows are recycled, so product lines left from a previous item are removed before new
            // ones are added.
            binding.contentLayout.removeAllViews();
            if (bean != null) {
                if (bean.getProductList() != null) {
                    for (int i = 0; i < bean.getProductList().size(); i++) {
                        TextView mTag = new TextView(MAppliction.getInstance());
                        // Lines are numbered from 1, with two spaces before the name; index 0
                        // named X shows as "1  X".
                        mTag.setText((i + 1) + "  " + bean.getProductList().get(i).getProductName());
                        mTag.setMaxLines(1);
                        mTag.setTextColor(MAppliction.getInstance().getResources().getColor(R.color.white));
                        mTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                        mTag.setAlpha(0.7f);
                        mTag.setPadding(0, 3, 0, 0);
                        mTag.setEllipsize(TextUtils.TruncateAt.END);
                        binding.contentLayout.addView(mTag);
                    }
                }
            }

            binding.tagLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the bean bound at this position; each bind replaces the listener, so a
                    // recycled row never opens its old entry.
                    HotSaleListActivity.startForSubcatePlf(v.getContext(), bean.getSubcateId(), "6");
                    GoodSoldTracker.trackJdItemClick(statPageId, bean.getSubcateId());
                }
            });
            // The root view carries its adapter position as its tag.
            binding.getRoot().setTag(position);
            if (bindingViewHolder.getBinding() != null) {
                // Applies the new binding variables at once instead of on the next frame, so the
                // row shows the right item before layout.
                bindingViewHolder.getBinding().executePendingBindings();
            } else {
                Logger.logError("hot_sale_main", "binding error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HotSaleMainListItemBinding binding = HotSaleMainListItemBinding.inflateView(LayoutInflater.from(parent.getContext()));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.coverImage.getLayoutParams();
        // Fixes the cover image height to the shared card-size constant before the holder is
        // created.
        layoutParams.height = CardSizes.ITEM_WIDTH;
        BindingViewHolder viewHolder = null;
        if (binding != null) {
            viewHolder = new BindingViewHolder(binding.getRoot());
            viewHolder.setBinding(binding);
        }
        return viewHolder;
    }


    public void setData(List data) {
        // A null or empty list keeps the current data, but the adapter still notifies so every row
        // rebinds.
        if (data != null && data.size() > 0) {
            this.data = data;
        }
        notifyDataSetChanged();
    }
}
