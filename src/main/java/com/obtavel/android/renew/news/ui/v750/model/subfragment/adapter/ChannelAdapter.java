/*
 * Shows a list of channel beans as data-bound rows and highlights one chosen row. setData supplies
 * the channel list and setSelectedPosition the chosen index; neither refreshes the view, and
 * onBindViewHolder reads both each time a row is bound. Each row's root view is tagged with its
 * position and uses the adapter as its click listener.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.databinding.ItemMoreChannelLayoutBinding;
import com.obtavel.android.renew.news.model.articlebean.NewestChannelBean;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    /**
     * Stays null until setData is called; getItemCount treats null as an empty list.
     */
    private List<NewestChannelBean> channels;
    /**
     * Index into channels; a value that matches no row leaves every row unselected.
     */
    private int selectedPosition;

    public ChannelAdapter(Context context, int selectedPosition) {
        this.context = context;
        setSelectedPosition(selectedPosition);
    }

    /**
     * Only stores the index; rows already on screen keep their look until they are bound again or
     * the adapter is notified.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public List<NewestChannelBean> getData() {
        return channels;
    }


    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            BindingViewHolder viewHolder = (BindingViewHolder) holder;
            ItemMoreChannelLayoutBinding binding = (ItemMoreChannelLayoutBinding)
                    viewHolder.getBinding();
            binding.setBean(channels.get(position));
            // Tags the root with its position so the shared click listener can tell which row was
            // tapped.
            binding.getRoot().setTag(position);
            binding.getRoot().setOnClickListener(this);
            // The first two rows (positions 0 and 1) get the gray text selector; every later row
            // gets the regular one.
            if (position < 2) {
                binding.nameText.setTextColor(context.getResources()
                        .getColorStateList(R.color.channel_text_color_selector_gray));
            } else {
                binding.nameText.setTextColor(context.getResources()
                        .getColorStateList(R.color.channel_text_color_selector));
            }
            // Runs after the selector is set, so the chosen row's fixed color replaces it; with
            // selectedPosition 1, row 1 first gets the gray selector and then that fixed color.
            if (selectedPosition == position) {// 选择
                binding.nameText.setSelected(true);
                binding.nameText.setTextColor(context.getResources().getColor(R.color.color_0888F5));
            } else {
                binding.nameText.setSelected(false);
            }
            if (viewHolder.getBinding() != null) {
                viewHolder.getBinding().executePendingBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // There is only one row layout, so the view type is ignored; the inflater comes from the
        // stored context, not the parent.
        ItemMoreChannelLayoutBinding binding = ItemMoreChannelLayoutBinding.inflate(LayoutInflater.from(context));
        BindingViewHolder holder = null;
        if (binding != null) {
            holder = new BindingViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }
        return holder;
    }

    /**
     * Keeps the caller's list by reference and does not notify, so the displayed rows change only
     * after a later refresh.
     */
    public void setData(List<NewestChannelBean> channels) {
        this.channels = channels;
    }


    @Override
    public void onClick(View v) {

    }
}
