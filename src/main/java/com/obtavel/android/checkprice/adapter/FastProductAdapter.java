/*
 * Lists products by name in a RecyclerView and also serves sticky section headers through
 * StickyHeaderAdapter. Rows whose getHeaderId values match share one header, which
 * onCreateHeaderViewHolder inflates and onBindHeaderViewHolder fills from the product at the given
 * position. Row clicks go to the listener from setOnItemClickListener, which must be set before
 * any click because it is called without a check.
 */
package com.obtavel.android.checkprice.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.FastProduct;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.ui.recyclerview.stickyheader.StickyHeaderAdapter;

import java.util.List;

public class FastProductAdapter extends RecyclerView.Adapter<FastProductAdapter.ItemHolder> implements StickyHeaderAdapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself, held by reference; getItemCount treats null as empty.
     */
    private List<FastProduct> fastProducts;//装配不同开头的型号列表
    private ItemClickListener2 itemClickListener;

    public FastProductAdapter(List<FastProduct> products) {
        this.fastProducts = products;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the character code of the first character of getFastChareName. For
        // example, names starting "Apple" and "Asus" both give 65 and fall under one header, while
        // a null product or empty name gives 0.
        if (fastProducts.get(position) != null && !TextUtils.isEmpty(fastProducts.get(position).getFastChareName())) {
            return fastProducts.get(position).getFastChareName().charAt(0);
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View datePickerLinearLayout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fast_product_layout_header, parent, false);
        return new FastHeaderHolder(this, datePickerLinearLayout);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderHolder headerHolder = (HeaderHolder) holder;
        // The header shows the whole getFastChareName of the product at this position, not only
        // its first character; String.valueOf turns a null name into the text "null".
        headerHolder.titleView.setText(String.valueOf(fastProducts.get(position).getFastChareName()));
    }

    @Override
    public int getItemCount() {
        if (fastProducts == null) {
            return 0;
        } else {
            return fastProducts.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.nameView.setText(fastProducts.get(position).getName());
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fast_product_item_view, parent, false);
        return new ItemHolder(view);
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public HeaderHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.name);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public ItemHolder(final View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.fast_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            });
        }
    }

    public void setOnItemClickListener(ItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
