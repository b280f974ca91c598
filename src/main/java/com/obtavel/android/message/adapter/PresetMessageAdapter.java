/*
 * Shows the preset message entries, such as the headings of the message screen, each bound to a
 * MessagePreset. A full bind sets the preset on the row's binding and wires a row click to the
 * optional listener with the row's position. A bind with any payload updates only the action
 * button, showing it with the unread value when the preset has unread items of type 1 and hiding
 * it otherwise. So callers can refresh unread badges with a payload notification without rebinding
 * the whole row. The list is replaced wholesale through the constructor or setList and may be
 * null, which counts as zero rows.
 */
package com.obtavel.android.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.databinding.MessageMainTitleBinding;
import com.obtavel.android.message.bean.MessagePreset;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PresetMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items;
    /**
     * Optional; with no listener set, row clicks do nothing.
     */
    private ItemClickListener2 listener;

    public PresetMessageAdapter() {
    }

    public PresetMessageAdapter(List items) {
        this.items = items;
    }

    public List getData() {
        // The empty list returned for a null list is a fresh one, so adding to it does not reach
        // the adapter.
        if (items == null) {
            return new ArrayList();
        }
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setListener(ItemClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full bind; any non-empty payload, whatever it holds, takes the
        // badge-only path.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
            MessageMainTitleBinding binding = (MessageMainTitleBinding) bindingViewHolder.getBinding();
            MessagePreset messagePreset = (MessagePreset) items.get(position);
            // Both conditions must hold for the badge to show: a positive unread count and an
            // unread type of 1. Any other case hides it, so a recycled row never keeps a stale
            // badge.
            if (messagePreset.getUnreadCount() > 0 && messagePreset.getUnreadType() == 1) {
                binding.actionButton.setText(messagePreset.unReadCountData.getValue());
                binding.actionButton.setVisibility(View.VISIBLE);
            } else {
                binding.actionButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        MessageMainTitleBinding binding = (MessageMainTitleBinding) bindingViewHolder.getBinding();
        // Only reached when the item count is positive, so items is non-null here.
        binding.setMessagePreset((MessagePreset) items.get(position));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports the position this row had at bind time, which is current only until
                    // rows move without being rebound.
                    listener.onItemClick(binding.getRoot(), position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder keeps the binding so both bind methods can cast it back.
        MessageMainTitleBinding binding = MessageMainTitleBinding.inflateView(LayoutInflater.from(parent.getContext()));
        BindingViewHolder bindingViewHolder = new BindingViewHolder(binding.getRoot());
        bindingViewHolder.setBinding(binding);
        return bindingViewHolder;
    }

    public void setList(List list) {
        this.items = list;
        notifyDataSetChanged();
    }
}
