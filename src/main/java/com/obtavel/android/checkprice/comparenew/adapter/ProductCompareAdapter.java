/*
 * Shows compare products as data-bound RecyclerView rows, each with an image, name, price and a
 * checked or unchecked badge. setData replaces the rows, appendData extends them and clearData
 * empties them, and each of these notifies the adapter so rows rebind. A row tap goes to the
 * listener as a position. The title view opens the select screen to swap out that row's product,
 * and select mode hides that title on every row.
 */
package com.obtavel.android.checkprice.comparenew.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.checkprice.ui.compare.ProductCompareSelectActivity;
import com.obtavel.android.databinding.ProductCompareItemViewBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProductCompareAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    private boolean selectMode;
    /**
     * Starts as an empty list so getItemCount and appendData work before any setData. setData then
     * swaps in the caller's own list object, so later changes to that list show up here.
     */
    private List<CSGProductInfo> products = new ArrayList<>();

    private OnItemClickListener2 listener;
    private Context context;

    public ProductCompareAdapter(Context context, OnItemClickListener2 listener) {
        this.context = context;
        this.listener = listener;
    }

    public List getData() {
        return products;
    }

    @Override
    public int getItemCount() {
        if (products == null || products.size() == 0) {
            return 0;
        }

        return products.size();
    }

    public void appendData(List newProducts) {
        // addAll returns false for an empty list, so no notification is sent then. The range
        // starts at the old size: 3 rows plus 2 new ones gives size 5, so positions 3 and 4 are
        // reported as inserted.
        if (products.addAll(newProducts)) {
            notifyItemRangeInserted(products.size() - newProducts.size(), newProducts.size());
        }
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        ProductCompareItemViewBinding binding = (ProductCompareItemViewBinding) holder.getBinding();
        final String pic = products.get(position).getPic();
        // Any exception thrown while starting the image load is swallowed, so the rest of the row
        // still binds.
        try {
            Glide.with(context).asBitmap()
                    .load(pic)
                    .into(binding.imageView);
        } catch (Exception e) {
        }

        binding.tagView.setText(products.get(position).getProductName());
        binding.priceView.setText(products.get(position).getPrice());

        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        // The badge follows the product's checked flag, so a changed flag shows only after the row
        // is rebound.
        if (products.get(position).isChecked()) {
            binding.badgeImage.setBackgroundResource(R.drawable.icon_product_compare_selected);
        } else {
            binding.badgeImage.setBackgroundResource(R.drawable.icon_product_compare_unselected);
        }

        if (selectMode) {
            binding.titleView.setVisibility(View.GONE);
        } else {
            binding.titleView.setVisibility(View.VISIBLE);
        }

        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the select screen with come_from 1, this row's sub-category id,
                // is_exchange true and its pkId as a string.
                Intent intent = new Intent(v.getContext(), ProductCompareSelectActivity.class);
                intent.putExtra("come_from", 1);
                intent.putExtra("subcateId", products.get(position).getSubId());
                intent.putExtra("is_exchange", true);//替换产品
                intent.putExtra("pk_id", String.valueOf(products.get(position).getPkId()));
                v.getContext().startActivity(intent);
            }
        });

        // Applies the binding changes at once, so a recycled row shows the new values before it is
        // drawn.
        binding.executePendingBindings();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductCompareItemViewBinding binding = ProductCompareItemViewBinding.inflate(LayoutInflater.from(parent.getContext()));
        BindingViewHolder holder = new BindingViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void clearData() {
        products.clear();
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row because each row reads selectMode only when it is bound.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public void setData(List data) {
        // Null or empty input is ignored and the current rows stay; clearData is the way to empty
        // the list.
        if(data != null && data.size() >0) {
            this.products = data;
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }
}
