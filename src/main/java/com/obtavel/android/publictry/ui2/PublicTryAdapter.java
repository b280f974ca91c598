/*
 * Adapter with one view type that binds each PublicTryItem to a data-bound card, forcing its cover
 * image to a square of itemWidth. Items live in a single list that callers grow with appendItems
 * or prependItems, or empty with clearItems. Each of these sends the matching notification, so
 * only the changed range is redrawn after an insert.
 */
package com.obtavel.android.publictry.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.databinding.PublicTryListItemBinding;
import com.obtavel.android.publictry.bean.PublicTryItem;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.TextBoldUtil;
import com.obtavel.android.util.image.Utils;

import java.util.ArrayList;
import java.util.List;

public class PublicTryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Half the screen width after subtracting 20dp. For example, a 1080px screen at density 3
     * gives (1080 - 60) / 2 = 510px, fixed when the class loads.
     */
    public static final int itemWidth = (int) ((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(20.0F)) / 2f);

    private List items = new ArrayList();

    /**
     * addAll returns false for an empty list, so nothing is notified. Otherwise the range starts
     * at the old size: 10 held plus 5 added notifies from index 10 for 5 items.
     */
    public void appendItems(List items) {
        if (this.items.addAll(items)) {
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }

    /**
     * Returns the held list itself, so edits made through it send no notification.
     */
    public List getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public void prependItems(List items) {
        if (this.items.addAll(0, items)) {
            notifyItemRangeInserted(0, items.size());
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PublicTryListItemBinding binding = (PublicTryListItemBinding) ((BindingViewHolder) holder).getBinding();
        ViewGroup.LayoutParams lp = binding.coverImage.getLayoutParams();
        lp.width = lp.height = itemWidth;
        TextBoldUtil.setBold(binding.priceText);
        binding.coverImage.setLayoutParams(lp);
        binding.setPublicTryItem(((PublicTryItem) items.get(position)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = PublicTryListItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        BindingViewHolder holder = null;
        if (binding != null) {
            holder = new BindingViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }
        return holder;
    }

}
