/*
 * Lists past search keywords as one text row each, with a divider line shown on every row except
 * the first. Taps are reported by adapter position to an optional listener. setList swaps in a new
 * list and redraws every row.
 */
package com.obtavel.android.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.search.model.SearchItem;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SearchItem> items = new ArrayList<>();
    private final static int VIEW_TYPE_FIRST = 0;
    private final static int VIEW_TYPE_OTHER = 1;

    @Override
    public int getItemCount() {
        // A list set to null by setList counts as zero rows.
        if (items == null || items.size() == 0)
            return 0;
        return items.size();
    }

    public SearchHistoryAdapter(Context context) {
        this.context = context;
    }

    private OnHistoryItemClickListener clickListener;

    public void setOnItemClickListener(OnHistoryItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnHistoryItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (position>=items.size()){
            return;
        }
        final String keywords = items.get(position).getKeywords();
        // onCreateViewHolder only ever returns HistoryViewHolder, so this cast holds for every
        // row.
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        historyViewHolder.titleView.setText(keywords);
        // Hiding the first row's divider leaves dividers only between rows.
        if (position == 0) {
            historyViewHolder.lineView.setVisibility(View.GONE);
        } else {
            historyViewHolder.lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_history_item, parent, false);
        return new HistoryViewHolder(view);
    }

    public void setList(List<SearchItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView lineView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.search_history_name);
            lineView = itemView.findViewById(R.id.space_line);
            // The click handler is attached once per holder. The position is read at click time
            // rather than captured at bind time, and the listener field is read then too, so a
            // listener set later still receives the tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onItemClick(getPosition());
                }
            });
        }
    }
}
