/*
 * Binds a list of album models into rows that show a title and either a remote picture or a
 * placeholder tag, and reports row taps to one optional listener. Binding and the holder's click
 * handler read the same list reference, so both see whatever setData last stored. A null list
 * yields an empty adapter.
 */
package com.obtavel.android.checkprice.ui.detail.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.ui.detail.list.model.AlbumModel;
import com.obtavel.android.util.StringUtils;

import java.util.List;

public class ProductDetailAddListAdapter extends RecyclerView.Adapter<ProductDetailAddListAdapter.ViewHolder> {
    private List<AlbumModel> list;

    interface  OnItemClickListener {
        void onItemClick(AlbumModel model);
    }

    public ProductDetailAddListAdapter(List<AlbumModel> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data exists.
        return list == null ? 0 : list.size();
    }
    /**
     * Only swaps the reference. The caller must notify the adapter afterwards for the rows to
     * refresh.
     */
    public void setData(List<AlbumModel> list) {
        this.list = list;
    }

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.listName.setText(list.get(position).albumTitle);
        // Both branches set both views' visibility because holders are recycled: a row bound with
        // a picture may later be reused for one without.
        if (StringUtils.isNotBlank(list.get(position).skuPic)) {
            holder.listHeader.setVisibility(View.VISIBLE);
            holder.picTag.setVisibility(View.GONE);
            Glide.with(holder.listHeader.getContext()).load(list.get(position).skuPic).into(holder.listHeader);
        } else {
            holder.listHeader.setVisibility(View.GONE);
            holder.picTag.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_detail_add_list_item_view, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView listHeader;
        ImageView picTag;
        TextView listName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            listHeader = itemView.findViewById(R.id.iv_view_product_detail_add_list_head);
            picTag = itemView.findViewById(R.id.iv_tag);
            listName = itemView.findViewById(R.id.tv_product_detail_add_list_item_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is NO_POSITION while the row is being removed or before layout catches
            // up, so such taps are dropped instead of indexing the list.
            int position = getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(list.get(position));
            }
        }
    }
}
