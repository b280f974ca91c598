/*
 * The list of sub-topics for one category. setData stores the items and the category id. Rows are
 * bound through data-binding holders: the first row gets a desaturated leading icon and the others
 * a "#" prefix. A tap stamps the category id onto the tapped TopicSubData, posts it as a TagEvent
 * on the default EventBus, and finishes the hosting activity.
 */
package com.obtavel.android.post.topic;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.databinding.TopicSubItemLayoutBinding;
import com.obtavel.android.post.event.TagEvent;
import com.obtavel.android.post.model.TopicSubData;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List items = new ArrayList();
    /**
     * The category id from the latest setData call. It is written onto an item only when that item
     * is tapped.
     */
    private String cateId;

    /**
     * cateId is always overwritten, even when the list is null or empty and the old items are
     * kept. In that case earlier items get paired with the new id.
     */
    public void setData(List items,String cateId) {
        if (items != null && items.size() > 0) {
            this.items = items;
        }
        this.cateId =cateId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
            TopicSubItemLayoutBinding binding = (TopicSubItemLayoutBinding) bindingViewHolder.getBinding();
            binding.setTopicSubData((TopicSubData) items.get(position));
            binding.getRoot().setTag(position);
            binding.getRoot().setOnClickListener(this);
            if(position == 0){// first entry: greyed-out icon, no "#" prefix
                Drawable drawable = binding.textView.getContext().getResources().getDrawable(R.drawable.icon_bucanyu_down);
                // setCompoundDrawables draws using the drawable's own bounds, so they are set here
                // to its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ColorMatrix bwMatrix =new ColorMatrix();
                bwMatrix.setSaturation(0);
                ColorMatrixColorFilter bwColorFilter =new ColorMatrixColorFilter(bwMatrix);
                drawable.setColorFilter(bwColorFilter);
                binding.textView.setCompoundDrawables(drawable,null,null,null);
                binding.textView.setText(((TopicSubData)items.get(position)).getCatename());
            }else {
                // The drawable has to be cleared explicitly, because a recycled holder may have
                // last shown the first row's icon.
                binding.textView.setCompoundDrawables(null,null,null,null);
                // For example, a name X displays as "#  X", with two spaces after the hash.
                binding.textView.setText("#  "+((TopicSubData)items.get(position)).getCatename());
            }

            if (bindingViewHolder.getBinding() != null) {
                bindingViewHolder.getBinding().executePendingBindings();
            } else {
                Logger.logError("topic_item", "binding error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        TopicSubData data = (TopicSubData) items.get(position);
        // The shared item itself is changed, so the event carries the category that the tapped
        // sub-topic belongs to.
        data.setCateId(cateId);
        // After posting, the view's context is cast to Activity and finished, so this list has to
        // sit directly in an activity context.
        EventBus.getDefault().post(new TagEvent(data,1));
        ((Activity)view.getContext()).finish();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TopicSubItemLayoutBinding binding = TopicSubItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()));
        BindingViewHolder holder = null;
        if (binding != null) {
            holder = new BindingViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }
        return holder;
    }
}
