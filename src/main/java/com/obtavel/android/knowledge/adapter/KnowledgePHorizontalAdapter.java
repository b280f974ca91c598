/*
 * Supplies column names as labels to AutoCenterHorizontalScrollView. createViewHolder inflates one
 * view per position and fills its label, while bindViewHolder only switches the label's selected
 * state according to the onBind flag.
 */
package com.obtavel.android.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.knowledge.bean.ColumnInfo;
import com.obtavel.android.widget.AutoCenterHorizontalScrollView;

import java.util.List;

public class KnowledgePHorizontalAdapter implements AutoCenterHorizontalScrollView.ItemAdapter {
    private List<ColumnInfo> mItems;
    private Context mContext;
    public KnowledgePHorizontalAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(int position) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_sild_hot_sub_layout,null,false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(itemView);
        // The text is set once, at creation; bindViewHolder never updates it, so new items only
        // show through newly created holders.
        itemViewHolder.label.setText(mItems.get(position).getName());
        return itemViewHolder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, boolean onBind) {

        // The label is selected only when onBind is true and deselected otherwise, so each call
        // leaves a definite state.
        if (onBind) {
            ((ItemViewHolder) viewHolder).label.setSelected(true);
        } else {
            ((ItemViewHolder) viewHolder).label.setSelected(false);
        }
    }

    /**
     * Stores the reference only and triggers no refresh; the scroll view must recreate its views
     * to show the new items.
     */
    public void setItems(List<ColumnInfo> items) {
        mItems = items;
    }


    @Override
    public int getCount() {
        // A null list counts as zero items.
        return mItems == null ? 0 : mItems.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public ItemViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.text);
        }
    }
}
