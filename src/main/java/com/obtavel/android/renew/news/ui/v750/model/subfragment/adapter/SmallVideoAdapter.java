/*
 * Lists short-video items, one data-binding row per SmallVideoContentBean, with a cover image
 * loaded by Glide and text set on the row views. onBindViewHolder marks the first and last rows
 * with their dividers, tags the root with its position, and makes the divider post an event on the
 * default EventBus. setData swaps the list and refreshes.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtavel.android.data.holder.TypedLabel;
import com.obtavel.android.databinding.SmallVideoItemBinding3;
import com.obtavel.android.renew.news.model.articlebean.SmallVideoContentBean;
import com.obtavel.android.util.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SmallVideoAdapter extends RecyclerView.Adapter {

    private List items = new ArrayList();

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {

            BindingViewHolder viewHolder = (BindingViewHolder) holder;
            SmallVideoItemBinding3 itemBinding = (SmallVideoItemBinding3) viewHolder.getBinding();
            // Every item must be a SmallVideoContentBean. Any other type throws
            // ClassCastException, which the surrounding catch prints, leaving the row as it was.
            SmallVideoContentBean contentBean = (SmallVideoContentBean) items.get(position);
            // Mutates the bean itself, so the value stays set in the shared list after binding.
            contentBean.setStatuistics("0");
            itemBinding.setContent(contentBean);
            if (itemBinding.cover != null) {
                // The cover is loaded only when an image URL is present; otherwise the view keeps
                // whatever an earlier bind left in it.
                if (!TextUtils.isEmpty(contentBean.getVideoImage())) {
                    Glide.with(itemBinding.cover.getContext())
                            .load(contentBean.getVideoImage())
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(itemBinding.cover);

                }
            }
            itemBinding.timeView.setText(contentBean.getTitle());
            itemBinding.authorView.setText(contentBean.getPlayCountNum());
            itemBinding.titleView.setText(contentBean.getAuthorName());
            // bottomDivider shows only on the first row and divider only on the last; a one-item
            // list shows both.
            if (position == 0) {
                itemBinding.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                itemBinding.bottomDivider.setVisibility(View.GONE);
            }

            if (position == (items.size() - 1)) {
                itemBinding.divider.setVisibility(View.VISIBLE);
            } else {
                itemBinding.divider.setVisibility(View.GONE);
            }
            itemBinding.getRoot().setTag(position);
            itemBinding.divider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts to the default EventBus with type 2 and key "SMALL_VIDEO_KEY"; a
                    // subscriber elsewhere handles it.
                    EventBus.getDefault().post(new TypedLabel(2, "SMALL_VIDEO_KEY", null));
                }
            });
            if (viewHolder.getBinding() != null) {
                viewHolder.getBinding().executePendingBindings();
            } else {
                Logger.logError("small_jihe_item", "binding error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ViewDataBinding dataBinding = SmallVideoItemBinding3.inflateFrom(LayoutInflater.from(viewGroup.getContext()));
        BindingViewHolder viewHolder = null;
        if (dataBinding != null) {
            viewHolder = new BindingViewHolder(dataBinding.getRoot());
            viewHolder.setBinding(dataBinding);
        }
        return viewHolder;    }

    public void setData(List items) {
        if (items != null && items.size() > 0) {
            // Null or empty input keeps the old list, but the adapter is refreshed in both cases.
            this.items = items;
        }
        notifyDataSetChanged();
    }
}
