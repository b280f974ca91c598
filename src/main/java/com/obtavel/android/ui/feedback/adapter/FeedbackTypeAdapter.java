/*
 * Shows FeedbackType labels as a RecyclerView list in which one row can be highlighted. The list
 * is filled by setTypes or addTypes, and each ends in notifyDataSetChanged so every row rebinds.
 * onBindViewHolder paints the row at selectedPosition blue with white text and every other row
 * white with dark text. A row tap records its position and reports it to the OnItemClickListener2,
 * but only when a listener has been set.
 */
package com.obtavel.android.ui.feedback.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.feedback.model.FeedbackType;

import java.util.ArrayList;

public class FeedbackTypeAdapter extends RecyclerView.Adapter<FeedbackTypeAdapter.TypeViewHolder> {

    private ArrayList<FeedbackType> types;
    private OnItemClickListener2 listener;
    /**
     * -1 means no row is highlighted, since no bound position can equal it.
     */
    private int selectedPosition = -1;

    @Override
    public int getItemCount() {
        // Returns 0 until a list has been set or added, so an empty adapter binds no rows.
        return types != null ? types.size() : 0;
    }

    public void addTypes(ArrayList<FeedbackType> types) {
        if (this.types == null) {
            this.types = new ArrayList<>();
        }
        // Appends rather than replaces, so calling this twice with the same three types shows six
        // rows; a null argument throws from addAll.
        this.types.addAll(types);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, final int position) {
        // Skips a bind for a position past the end of the list and leaves the recycled row as it
        // was.
        if (types == null || types.size() <= position) {
            return;
        }
        String type = types.get(position).getLabel();
        holder.nameText.setText(type);
        if (position == selectedPosition) {
            holder.nameText.setTextColor(Color.parseColor("#FFFFFF"));
            holder.layout.setBackgroundResource(R.drawable.advice_blue_corner_shape);
        } else {
            holder.nameText.setTextColor(Color.parseColor("#222222"));
            holder.layout.setBackgroundResource(R.drawable.advice_white_corner_shape);
        }
        // selectedPosition changes here without a notify call, so the new highlight appears only
        // when rows are next bound.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    selectedPosition = position;
                    listener.onItemClick(v, position);
                    listener.onItemSelected(v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advice_feedback_type_item_layout, parent, false);
        return new TypeViewHolder(view);
    }

    public void setTypes(ArrayList<FeedbackType> types) {
        if (this.types == null) {
            this.types = new ArrayList<>();
        } else if (this.types != types) {
            this.types.clear();
        }
        // The adapter keeps the caller's list object itself, so later edits to that list show once
        // another notify runs.
        this.types = types;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    /**
     * Takes effect only when rows are rebound, since no notify call is made here.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        RelativeLayout layout;


        /**
         * Looks up the layout and label views once per inflated row, so each bind reuses them.
         */
        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.adviceTypeLayout);
            nameText = itemView.findViewById(R.id.adviceTypeName);
        }
    }

}
