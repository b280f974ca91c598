/*
 * Supplies channel tabs to an AutoCenterHorizontalScrollView. createViewHolder inflates a channel
 * binding and binds the bean at that position straight away. bindViewHolder only toggles the
 * selected state of the name text, and getCount is taken from the current list. setItems has to
 * run before the scroll view asks for views.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.databinding.ItemChannelLayoutBinding;
import com.obtavel.android.renew.news.model.articlebean.NewestChannelBean;
import com.obtavel.android.widget.AutoCenterHorizontalScrollView;

import java.util.List;

public class NewestChannelAdapter implements AutoCenterHorizontalScrollView.ItemAdapter {

    /**
     * Null until setItems is called, and getCount reports 0 while it is null.
     */
    private List<NewestChannelBean> items;
    private Context context;

    public NewestChannelAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(int position) {
        ViewDataBinding binding = ItemChannelLayoutBinding.inflate(LayoutInflater.from(context));
        BindingViewHolder holder = null;
        if (binding != null) {
            holder = new BindingViewHolder(binding.getRoot());
            holder.setBinding(binding);
            // The bean is bound at creation time; later calls to bindViewHolder do not rebind it,
            // so a changed list needs new holders.
            NewestChannelBean bean = items.get(position);
            ((ItemChannelLayoutBinding) holder.getBinding()).setChannel(bean);
        }
        return holder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, boolean isSelected) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        ItemChannelLayoutBinding binding = (ItemChannelLayoutBinding) holder.getBinding();
        if (isSelected) {
            binding.nameText.setSelected(true);
        } else {
            binding.nameText.setSelected(false);
        }
    }

    @Override
    public int getCount() {

        return items == null ? 0 : items.size();
    }


    public List<NewestChannelBean> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list object; nothing is notified, so the scroll view picks up the change
     * only when it next rebuilds.
     */
    public void setItems(List<NewestChannelBean> items) {
        this.items = items;
    }
}
