/*
 * Builds each tab as a plain TextView in code and fills it from the three abstract lookups. A
 * subclass therefore only says how its item type gives a name, a chosen state and a reviewed
 * state. A tap reports the holder's position at click time to the listener.
 */
package com.obtavel.android.danmu.socrt;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The tab strip of a review panel: one tab per product with its name, the chosen one (choose 1)
 * in bold and selected, a reviewed one marked; a tap tells the listener its position.
 */
public abstract class BaseScoreTabAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface TabClickListener {
        void onTabClick(int i);
    }

    private final List<T> items;
    private final Context context;
    private final TabClickListener listener;

    protected BaseScoreTabAdapter(List<T> items, Context context, TabClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    protected abstract String nameOf(T item);

    protected abstract boolean isChosen(T item);

    protected abstract boolean isReviewed(T item);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tab = new TextView(context);
        // Padding is 12 dp across and half that vertically, truncated to whole pixels; at density
        // 3 that is 36 px and 18 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding / 2, padding, padding / 2);
        return new RecyclerView.ViewHolder(tab) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        TextView tab = (TextView) holder.itemView;
        tab.setText(isReviewed(item) ? nameOf(item) + " ✓" : nameOf(item));
        tab.setSelected(isChosen(item));
        tab.setTypeface(null, isChosen(item) ? Typeface.BOLD : Typeface.NORMAL);
        tab.setOnClickListener(v -> {
            if (listener != null) {
                // Reads the position when tapped, not the one bound, so the listener gets the
                // current index after items move; RecyclerView gives NO_POSITION (-1) if the
                // holder has lost its place.
                listener.onTabClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no tabs.
        return items == null ? 0 : items.size();
    }
}
