/*
 * Shows a list of strings, one per row, each in the single TextView of the live_param_layout row;
 * a null list counts as empty.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

import java.util.List;

public class LiveParamAdapter extends RecyclerView.Adapter<LiveParamAdapter.LiveParamHolder> {

    private List<String> items;
    private Context context;

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public LiveParamAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(LiveParamHolder holder, int position) {
        // The list is read at bind time, so changes made to it appear only after the caller
        // notifies the adapter.
        holder.paramView.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public LiveParamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_param_layout, parent, false);
        return new LiveParamHolder(view);
    }

    public class LiveParamHolder extends RecyclerView.ViewHolder {

        TextView paramView;

        public LiveParamHolder(View itemView) {
            super(itemView);
            paramView = itemView.findViewById(R.id.live_param_item);
        }
    }
}
