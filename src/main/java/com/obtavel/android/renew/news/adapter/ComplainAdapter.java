/*
 * Shows a list of NamedFlag entries, each as a row with a check icon and a label, and reports row
 * taps to one registered listener by adapter position. The rows only display each entry's enabled
 * state. The listener decides what a tap does, and it must call setItems, or change the list and
 * refresh the adapter, before the rows show anything new.
 */
package com.obtavel.android.renew.news.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.NamedFlag;

import java.util.ArrayList;

public class ComplainAdapter extends RecyclerView.Adapter<ComplainAdapter.ComplainViewHolder> {
    private OnComplainItemClickListener itemClickListener;
    /**
     * Shared by reference with the caller, so changes the caller makes show up only after a
     * refresh.
     */
    private ArrayList<NamedFlag> items;

    public interface OnComplainItemClickListener {
        void onItemClick(int position);
    }

    public class ComplainViewHolder extends RecyclerView.ViewHolder {
        private ImageView checkIcon;
        private TextView checkText;

        public ComplainViewHolder(View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.news_complain_check);
            checkText = itemView.findViewById(R.id.news_complain_check_text);

            // One click listener per holder, made when the holder is created, so it reads the
            // listener field at tap time rather than at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Sends the holder's current adapter position, so the caller must look the
                        // entry up in its own list.
                        itemClickListener.onItemClick(getPosition());
                    }
                }
            });
        }
    }

    public ComplainAdapter(ArrayList<NamedFlag> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ComplainViewHolder holder, int position) {
        NamedFlag temp = items.get(position);

        holder.checkText.setText(temp.getName());

        // Every bind sets both colour and icon, so a recycled row never keeps the other state's
        // look.
        if (temp.isEnabled()) {
            holder.checkText.setTextColor(Color.parseColor("#0888F5"));
            holder.checkIcon.setBackgroundResource(R.drawable.news_complain_checking);
        } else {
            holder.checkText.setTextColor(Color.parseColor("#2F2F2F"));
            holder.checkIcon.setBackgroundResource(R.drawable.news_complain_uncheck);
        }
    }

    @Override
    public ComplainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ComplainViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_complain_item, parent, false));
    }

    public void setOnItemClickListener(OnComplainItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Replaces the list and redraws every row, which is the usual way to show a toggled flag.
     */
    public void setItems(ArrayList<NamedFlag> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
