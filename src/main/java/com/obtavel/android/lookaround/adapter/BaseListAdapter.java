/*
 * Holds an untyped list of items for a RecyclerView adapter and notifies the view when items are
 * appended, prepended or cleared, while subclasses supply the view holders and binding.
 */
package com.obtavel.android.lookaround.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    public List items = new ArrayList<>();

    /**
     * The inserted range starts at the old size, so 3 items plus 2 appended notifies positions 3
     * and 4, and an empty list notifies nothing.
     */
    public void appendData(List list) {
        if (items.addAll(list)) {
            notifyItemRangeInserted(items.size() - list.size(), list.size());
        }
    }

    public List getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void prependData(List list) {
        if (items.addAll(0, list)) {
            notifyItemRangeInserted(0, list.size());
        }
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }
}
