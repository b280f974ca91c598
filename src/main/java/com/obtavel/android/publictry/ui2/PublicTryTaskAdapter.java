/*
 * Shows task rows: two text lines, an action button whose color, enabled state and label come from
 * the item, and an info icon shown only when the item has tips. Button taps are forwarded, with
 * the bound position, to a listener set by the caller. Icon taps show one lazily created popup
 * anchored to the icon. The list is held by reference and replaced whole through setItems, which
 * redraws every row.
 */
package com.obtavel.android.publictry.ui2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.common.ContextColorHelper;
import com.obtavel.android.databinding.PublicTryTaskItemBinding;
import com.obtavel.android.publictry.bean.PublicTryTaskItem;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.renew.news.ui.view.fitpopupwindow.AnchoredPopupWindow;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.util.DensityUtils;

import java.util.List;

public class PublicTryTaskAdapter extends RecyclerView.Adapter {

    private List<PublicTryTaskItem> items;

    /**
     * The list is kept by reference and may be null, which getItemCount reports as zero rows.
     */
    public PublicTryTaskAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<PublicTryTaskItem> getItems(){
        return this.items;
    }

    private OnItemClickListener2 itemClickListener;

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PublicTryTaskItemBinding binding = (PublicTryTaskItemBinding) ((BindingViewHolder) holder).getBinding();
        PublicTryTaskItem item = items.get(position);
        binding.subtitleText.setText(item.getTitleInfo());
        binding.titleText.setText(item.getIntroduction());
        // Status 0 uses the main blue; any other status uses the 70 variant.
        int backgroundColorId = item.getCompletionStatus() == 0 ? R.color.color_main_blue : R.color.color_main_blue_70;
        // Rows without tips hide the icon with GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(item.getTips())) {
            binding.iconImage.setVisibility(View.VISIBLE);
            binding.iconImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTipPopup(view.getContext(), view);
                }
            });
        } else {
            binding.iconImage.setVisibility(View.GONE);
        }
        binding.actionButton.setBackgroundColor(ContextColorHelper.INSTANCE.getColor(
                binding.getRoot().getContext(),
                backgroundColorId
        ));
        // Only status 1 disables the button, so a status such as 2 shows the lighter color yet
        // stays clickable.
        binding.actionButton.setEnabled(item.getCompletionStatus() != 1);
        binding.actionButton.setText(item.getCopywriting());
        // The listener receives the position captured at bind time. With no listener set, the tap
        // does nothing.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = PublicTryTaskItemBinding
                .inflateTryTaskItemDefault(LayoutInflater.from(parent.getContext()));
        BindingViewHolder viewHolder = new BindingViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    /**
     * Created on the first tip tap at 247dp wide and reused afterwards. The view's context must be
     * an Activity, or the cast throws ClassCastException.
     */
    AnchoredPopupWindow tipPopup;
    private void showTipPopup(Context context, View anchor) {
        if (null == tipPopup) {
            tipPopup = new AnchoredPopupWindow((Activity) context,
                    DensityUtils.dpToPx(247.0F),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Fresh content is inflated without a parent on every tap, then handed to the popup with
        // the new anchor before it is shown.
        View content = LayoutInflater.from(context)
                .inflate(R.layout.publict_try_pop_tip, null);
        tipPopup.setupContent(content, anchor);
        tipPopup.showPopup();
    }
}
