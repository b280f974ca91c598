/*
 * Lists public notice messages. Each row holds a MessageNoticeItemBinding that onCreateViewHolder
 * attaches to its view holder, and onBindViewHolder sets the PublicMessage at that position on it.
 * Loading more and clearing go through the base class's prepend, append and clear.
 */
package com.obtavel.android.message.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.databinding.MessageNoticeItemBinding;
import com.obtavel.android.message.bean.PublicMessage;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;

public class PublicMessageAdapter extends BaseMessageAdapter<RecyclerView.ViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        MessageNoticeItemBinding binding = (MessageNoticeItemBinding) bindingViewHolder.getBinding();
        // The base list must hold only PublicMessage objects, or this cast throws.
        binding.setMessage((PublicMessage) getData().get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is kept on the holder so onBindViewHolder can reach it by cast.
        MessageNoticeItemBinding binding = MessageNoticeItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        BindingViewHolder bindingViewHolder = new BindingViewHolder(binding.getRoot());
        bindingViewHolder.setBinding(binding);
        return bindingViewHolder;
    }
}
