/*
 * Base RecyclerView adapter for the message lists, holding an untyped item list. It adds prepend,
 * append and clear operations that change the list and send the matching notifications. Subclasses
 * only bind and create view holders.
 */
package com.obtavel.android.message.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMessageAdapter<K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * Untyped, so each subclass casts items to its own type when binding; a mismatched element
     * fails at bind time.
     */
    public List items = new ArrayList();

    @Override
    public int getItemCount() {
        // A null list counts as empty, though prepend, append and clear need it non-null.
        return items == null ? 0 : items.size();
    }

    public List getData() {
        return items;
    }

    public void prepend(List list) {
        // addAll returns false for an empty list, so nothing is notified then. Prepending 3 to 5
        // items inserts range 0 to 2, and the old rows become 3 to 7.
        if (items.addAll(0, list)) {
            notifyItemRangeInserted(0, list.size());
        }
    }

    public void append(List list) {
        // Taken before the add so the inserted range starts at the old end: with 5 items,
        // appending 2 notifies positions 5 and 6.
        int oldCount = items.size();
        if (items.addAll(list)) {
            notifyItemRangeInserted(oldCount, list.size());
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
