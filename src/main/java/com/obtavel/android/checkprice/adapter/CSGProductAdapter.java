/*
 * Holds a growing list of product entries for a RecyclerView and binds each entry into a
 * data-binding layout whose image is forced square. Callers add rows at either end with appendData
 * or prependData, which notify only the inserted range, or empty the list with clearData.
 * onCreateViewHolder stores the inflated binding on a BindingViewHolder, and onBindViewHolder
 * casts it back to set the image size and product info.
 */
package com.obtavel.android.checkprice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.databinding.ProductNewListItemBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.image.Utils;

import java.util.ArrayList;
import java.util.List;

public class CSGProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Computed once when the class loads: half of the screen width minus 72dp, so that two square
     * images fit in a row. For example, a 1080px screen at 3x density gives (1080 - 216) / 2 =
     * 432px.
     */
    public static final int itemImageSize = (int) ((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(72.0F)) / 2.0F);
    /**
     * This list is untyped, and onBindViewHolder casts every element to CSGProductInfo, so only
     * such objects may be added.
     */
    private List items = new ArrayList();

    public CSGProductAdapter() {
    }

    public void appendData(List list) {
        // addAll returns false for an empty list, so nothing is notified in that case. The new
        // rows start at the new size minus the added count: with 10 old items and 5 new ones, rows
        // 10 to 14 are inserted.
        if (items.addAll(list)) {
            notifyItemRangeInserted(items.size() - list.size(), list.size());
        }
    }

    /**
     * Returns the backing list itself, so changes made through it bypass the notify calls.
     */
    public List getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void prependData(List list) {
        // Inserting at index 0 shifts the existing rows down, and notifying only range 0 to
        // list.size() lets RecyclerView keep the old rows' views.
        if (items.addAll(0, list)) {
            notifyItemRangeInserted(0, list.size());
        }
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ProductNewListItemBinding binding = (ProductNewListItemBinding) ((BindingViewHolder) viewHolder).getBinding();
        ViewGroup.LayoutParams lp = binding.productImage.getLayoutParams();
        // The size is set on every bind because recycled views keep whatever layout params they
        // had before; width and height share the precomputed square size.
        lp.width = lp.height = itemImageSize;
        binding.productImage.setLayoutParams(lp);
        binding.setProductInfo((CSGProductInfo) items.get(position));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    @androidx.annotation.NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup viewGroup, int i) {
        ViewDataBinding binding = ProductNewListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        RecyclerView.ViewHolder viewHolder = null;
        if (binding != null) {
            viewHolder = new BindingViewHolder(binding.getRoot());
            ((BindingViewHolder) viewHolder).setBinding(binding);
        }
        return viewHolder;
    }
}
