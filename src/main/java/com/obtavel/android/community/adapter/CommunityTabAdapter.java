/*
 * Turns CommunityListBean groups into the left-hand tab column and tracks which tab is selected.
 * onBindViewHolder styles the selected row with the tag shown, a white background and a dark bold
 * title. It styles every other row with the tag hidden, a grey background and a lighter plain
 * title, then binds the group. A tap moves the selection, redraws all rows and posts a PageState
 * with the tapped position on the default EventBus for subscribers to react to.
 */
package com.obtavel.android.community.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.community.bean.CommunityListBean;
import com.obtavel.android.community.model.PageState;
import com.obtavel.android.databinding.ItemCommunityListLeftBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommunityTabAdapter extends RecyclerView.Adapter {

    private List items;
    /**
     * Index of the highlighted row. It starts at 0, so the first tab is selected before any tap,
     * and it is never checked against the item count.
     */
    private int selectedPosition = 0;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public CommunityTabAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Only stores the index. The highlight moves only after the adapter is refreshed, which the
     * click handler does with notifyDataSetChanged.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,final int position) {
        try {
            BindingViewHolder holder = (BindingViewHolder) viewHolder;
            ItemCommunityListLeftBinding bindingObject = (ItemCommunityListLeftBinding) holder.getBinding();
            // Both branches set every style because holders are recycled. A row that was once
            // selected must be reset when it is bound at another position.
            if (position == selectedPosition) {
                bindingObject.tagText.setVisibility(View.VISIBLE);
                bindingObject.container.setBackgroundColor(Color.WHITE);
                bindingObject.titleText.setTextColor(Color.parseColor("#040F29"));
                bindingObject.titleText.getPaint().setFakeBoldText(true);
            } else {
                bindingObject.tagText.setVisibility(View.GONE);
                bindingObject.container.setBackgroundColor(Color.parseColor("#F4F6FA"));
                bindingObject.titleText.setTextColor(Color.parseColor("#666D7D"));
                bindingObject.titleText.getPaint().setFakeBoldText(false);
            }

            // A new listener is made on each bind and captures the position it was bound at. For
            // example, tapping row 2 sets selectedPosition to 2, rebinds every row and posts
            // PageState(2, true).
            bindingObject.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectedPosition(position);
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new PageState(position,true));
                }
            });

            bindingObject.setCommunityItem((CommunityListBean) items.get(position));
            bindingObject.getRoot().setTag(position);
            if (holder.getBinding() != null) {
                holder.getBinding().executePendingBindings();
            }
        } catch (Exception e) {
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemCommunityListLeftBinding binding = ItemCommunityListLeftBinding.inflate(LayoutInflater.from(parent.getContext()));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.container.getLayoutParams();
        // Each tab cell is fixed at 100 by 49 dp, converted to pixels for the current screen
        // density.
        params.width = DensityUtils.dpToPx(100.0F);
        params.height = DensityUtils.dpToPx(49.0F);
        BindingViewHolder holder = null;
        if (binding != null) {
            holder = new BindingViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }
        return holder;
    }


    /**
     * A null or empty list keeps the current tabs. In either case selectedPosition is left
     * unchanged, even if it now falls past the new item count.
     */
    public void setData(List data) {
        if (data != null && data.size() > 0) {
            items = data;
        }
        notifyDataSetChanged();
    }


}
