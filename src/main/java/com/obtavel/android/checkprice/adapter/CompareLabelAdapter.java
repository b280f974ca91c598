/*
 * Binds a list of paired labels into rows with a left name, a right name and a hot marker, and
 * reports row clicks through an optional listener. setItems replaces the list and redraws every
 * row; a null list counts as empty. Each holder is an inner class, so its click handler reads the
 * adapter's current listener at click time, and the listener can be set or changed after rows are
 * bound.
 */
package com.obtavel.android.checkprice.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.CompareSCLableItem;
import com.obtavel.android.listener.ItemClickListener2;

import java.util.List;

public class CompareLabelAdapter extends RecyclerView.Adapter<CompareLabelAdapter.LabelViewHolder> {

    private List<CompareSCLableItem> items;
    private ItemClickListener2 itemClickListener;

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {
        final CompareSCLableItem item = items.get(position);
        holder.leftName.setText(item.getLeft());
        holder.rightName.setText(item.getRight());
        String isHot = item.getIsHot();
        // The marker shows only for the exact string "1"; null, empty or any other value hides it,
        // and the emptiness check keeps equals from being called on null.
        if (!TextUtils.isEmpty(isHot) && isHot.equals("1")) {
            holder.hotIcon.setVisibility(View.VISIBLE);
        } else {
            holder.hotIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pk_lable_adapter_item, parent, false);
        return new LabelViewHolder(view);
    }

    public void setOnItemClickListener(ItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<CompareSCLableItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder {

        TextView leftName;//左侧名称
        TextView rightName;//右侧名称
        ImageView hotIcon;//热门标记

        public LabelViewHolder(View view) {
            super(view);
            leftName = view.findViewById(R.id.pk_left_name);
            rightName = view.findViewById(R.id.pk_right_name);
            hotIcon = view.findViewById(R.id.pk_hot);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // getLayoutPosition gives the row's position as laid out at click time,
                        // not the position it was bound with.
                        itemClickListener.onItemClick(view, getLayoutPosition());
                    }
                }
            });
        }
    }

}
