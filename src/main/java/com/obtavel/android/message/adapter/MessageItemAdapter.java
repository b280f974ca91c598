/*
 * Lists chat message items with data binding. Each row's view holder carries its
 * MessageChatItemBinding, which onCreateViewHolder stores so onBindViewHolder can set the item on
 * it. Paging inserts come from the base class, and setList swaps the whole list.
 */
package com.obtavel.android.message.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.databinding.MessageChatItemBinding;
import com.obtavel.android.message.bean.MessageItem;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;

import java.util.List;

public class MessageItemAdapter extends BaseMessageAdapter<RecyclerView.ViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        MessageChatItemBinding binding = (MessageChatItemBinding) bindingViewHolder.getBinding();
        // Every element must be a MessageItem, or this cast throws.
        binding.setMessageItem((MessageItem) getData().get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MessageChatItemBinding binding = MessageChatItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        BindingViewHolder bindingViewHolder = new BindingViewHolder(binding.getRoot());
        bindingViewHolder.setBinding(binding);
        return bindingViewHolder;
    }

    /**
     * The adapter keeps the caller's list object, so later prepend and append calls change that
     * list, and a null list must not be followed by them.
     */
    public void setList(List list) {
        this.items = list;
        notifyDataSetChanged();
    }
}
