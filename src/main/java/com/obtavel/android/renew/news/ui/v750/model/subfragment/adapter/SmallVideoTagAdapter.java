/*
 * Supplies small-video tag chips to an AutoCenterHorizontalScrollView. createViewHolder inflates a
 * tag binding and attaches the tag model at that position. bindViewHolder then only switches the
 * tag text between selected and unselected, and getCount is taken from the list given to setTags.
 * The scroll view owns the holders and decides which position is selected.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.databinding.SmallVideoTagItemBinding;
import com.obtavel.android.video.model.SmallVideoTagDataModel;
import com.obtavel.android.widget.AutoCenterHorizontalScrollView;

import java.util.List;

public class SmallVideoTagAdapter implements AutoCenterHorizontalScrollView.ItemAdapter {

    /**
     * The tag list shared by createViewHolder and getCount; it stays null until setTags runs.
     */
    private List<SmallVideoTagDataModel> items;
    private Context context;

    public SmallVideoTagAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(int position) {
        ViewDataBinding binding = SmallVideoTagItemBinding.inflate(LayoutInflater.from(context));
        BindingViewHolder holder = null;
        if (binding != null) {
            holder = new BindingViewHolder(binding.getRoot());
            holder.setBinding(binding);
            // setTags must already have been called with a list that covers position. getCount
            // reports 0 while items is null.
            SmallVideoTagDataModel bean = items.get(position);
            ((SmallVideoTagItemBinding) holder.getBinding()).setTagModel(bean);
        }
        return holder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, boolean isSelected) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        SmallVideoTagItemBinding binding = (SmallVideoTagItemBinding) holder.getBinding();
        if (isSelected) {
            binding.tagText.setSelected(true);
        } else {
            binding.tagText.setSelected(false);
        }
    }

    @Override
    public int getCount() {

        return items == null ? 0 : items.size();
    }


    public List<SmallVideoTagDataModel> getTags() {
        return items;
    }

    /**
     * Keeps the caller's list object without copying it or notifying the scroll view.
     */
    public void setTags(List<SmallVideoTagDataModel> items) {
        this.items = items;
    }
}
