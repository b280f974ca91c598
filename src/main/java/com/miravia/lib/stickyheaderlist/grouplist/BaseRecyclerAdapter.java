/*
 * Holds a list of items for a RecyclerView, leaving subclasses to create and bind each view while
 * it manages the list, change notifications and item clicks. onCreateViewHolder tags every item
 * view with its own holder and attaches one shared ItemClickDispatcher. On a click, the dispatcher
 * reads the tag back and passes the holder's adapter position and item id to the callback set
 * through setItemClickCallback. The add and remove helpers change the items list and then send the
 * matching fine-grained notification.
 */
package com.miravia.lib.stickyheaderlist.grouplist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base RecyclerViewAdapter
 *
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    interface ItemClickCallback {
        void onItemClick(int position, long id);
    }

    private ItemClickCallback itemClickCallback;

    void setItemClickCallback(ItemClickCallback callback) {
        this.itemClickCallback = callback;
    }

    protected List<T> items = new ArrayList<>();
    protected LayoutInflater inflater;     //使用inflater填充view
    private ItemClickDispatcher clickDispatcher;

    public BaseRecyclerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);

        // One dispatcher serves every item view; it checks the callback at click time, so
        // setItemClickCallback may be called before or after views are created.
        clickDispatcher = new ItemClickDispatcher() {
            @Override
            public void onItemClick(int position, long id) {
                if (itemClickCallback != null) itemClickCallback.onItemClick(position, id);
            }
        };
    }

    protected final void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void addItems(List<T> newItems) {
        if (newItems != null && newItems.size() > 0) {
            // The inserted range starts at the old size; adding 3 to a list of 5 notifies
            // positions 5 to 7. Null or empty input sends no notification.
            int start = items.size();
            items.addAll(newItems);
            notifyItemRangeInserted(start, newItems.size());
        }
    }

    final void addItem(T newItem) {
        if(newItem != null) {
            items.add(newItem);
            notifyItemInserted(items.size() - 1);
        }
    }

    final T getItem(int position) {
        // Out-of-range positions, including NO_POSITION, return null instead of throwing.
        return position>=0&&position<items.size() ? items.get(position) : null;
    }

    final List<T> getItems() {
        // Returns the live list, so changes made through it send no notifications.
        return items;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        onBindItemViewHolder(holder, item, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = onCreateItemViewHolder(viewGroup, viewType);
        // The tag lets ItemClickDispatcher find the holder from the clicked view.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(clickDispatcher);
        return holder;
    }

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, T t, int position);

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int type);

    protected final void removeItemAt(int position) {
        // Positions at or past the end are ignored.
        if (getItemCount() > position) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public final void removeItem(T item) {
        if (items.contains(item)) {
            // The index is taken before removal, because afterwards it would point at the next
            // item; with duplicates, indexOf and remove both act on the first equal entry.
            int position = items.indexOf(item);
            items.remove(item);
            notifyItemRemoved(position);
        }
    }

    // 事件分发
    abstract static class ItemClickDispatcher implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            // The item id is NO_ID unless the subclass overrides getItemId.
            onItemClick(holder.getAdapterPosition(), holder.getItemId());
        }

        public abstract void onItemClick(int position, long id);
    }

}
