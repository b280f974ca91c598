/*
 * A single-selection list of topic categories. Each row is bound through a data-binding view
 * holder and styled as selected or not by comparing its position with selectedPosition. Tapping a
 * row stores its position, redraws every row, and posts a CategoryEvent with that category's id
 * and position on the default EventBus.
 */
package com.obtavel.android.post.topic;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.databinding.TopicCategoryItemLayoutBinding;
import com.obtavel.android.post.event.CategoryEvent;
import com.obtavel.android.post.model.TopicCategoryData;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int selectedPosition;
    /**
     * A raw list whose elements are cast to TopicCategoryData. setData replaces it only with a
     * non-empty list.
     */
    private List items = new ArrayList();

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
            TopicCategoryItemLayoutBinding binding = (TopicCategoryItemLayoutBinding) bindingViewHolder.getBinding();
            binding.setTopicCategory((TopicCategoryData) items.get(position));
            // The tag holds the position that onClick reads. It is set again on every bind because
            // holders are recycled for other positions.
            binding.getRoot().setTag(position);
            binding.getRoot().setOnClickListener(this);
            // 选中状态
            if (position == selectedPosition) {
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                binding.nameText.setTextColor(Color.parseColor("#0888F5"));
            } else {
                binding.iconImage.setVisibility(View.GONE);
                binding.rootLayout.setBackgroundColor(Color.parseColor("#F2F2F2"));
                binding.nameText.setTextColor(Color.parseColor("#333333"));
            }
            if (bindingViewHolder.getBinding() != null) {
                bindingViewHolder.getBinding().executePendingBindings();
            } else {
                Logger.logError("topic_item", "binding error");
            }
        } catch (Exception e) {
            // Any failure while binding, such as a failed cast, is only printed, and the row keeps
            // whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // selectedPosition is updated before the full refresh, so the rebind highlights the new
        // row and restores the default colours on the old one.
        selectedPosition = (int) view.getTag();
        notifyDataSetChanged();
        TopicCategoryData data = (TopicCategoryData) items.get(selectedPosition);
        EventBus.getDefault().post(new CategoryEvent(data.getCateid(), selectedPosition));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TopicCategoryItemLayoutBinding binding = TopicCategoryItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()));
        BindingViewHolder holder = null;
        if (binding != null) {
            holder = new BindingViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }
        return holder;
    }

    /**
     * Null or empty input keeps the current list but still refreshes it. For example, setData with
     * an empty list after three categories still shows three rows. selectedPosition is not reset.
     */
    public void setData(List items) {
        if (items != null && items.size() > 0) {
            this.items = items;
        }
        notifyDataSetChanged();
    }
}
