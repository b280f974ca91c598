/*
 * Shows product names as keyword suggestions, one row per Product, with a divider under every row
 * except the last. The tapped row's position is passed to an optional listener. setProducts
 * replaces the list and redraws all rows.
 */
package com.obtavel.android.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.price.Product;

import java.util.List;

public class SearchKeywordAdapter extends RecyclerView.Adapter<SearchKeywordAdapter.KeywordViewHolder> {
    private List<Product> products;

    @Override
    public int getItemCount() {
        // A list that is null, whether before setProducts or after setProducts(null), gives zero
        // rows.
        return products == null ? 0 : products.size();
    }

    @Override
    public void onBindViewHolder(KeywordViewHolder holder, final int position) {
        if (position < products.size()) {
            // With 3 products, only position 2 hides its divider.
            if (position == products.size() - 1) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
            holder.keywordView.setText(products.get(position).getName());
        }
    }

    /**
     * Ids equal positions, so an item's id changes whenever the list shifts.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public KeywordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_keyword_item, parent, false);
        return new KeywordViewHolder(view);
    }

    public void setProducts(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnKeywordClickListener clickListener) {
        this.clickListener = clickListener;

    }

    class KeywordViewHolder extends RecyclerView.ViewHolder {
        TextView keywordView;
        ImageView lineView;

        public KeywordViewHolder(View itemView) {
            super(itemView);
            keywordView = itemView.findViewById(R.id.search_keyword);
            lineView = itemView.findViewById(R.id.space_line);
            // The click handler is attached once per holder and reads the listener and position at
            // click time. A listener set after rows are created still receives taps.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onKeywordClick(getPosition());
                }
            });
        }
    }

    private OnKeywordClickListener clickListener;

    public interface OnKeywordClickListener {
        void onKeywordClick(int position);
    }
}
