/*
 * Shows compare history entries through data binding, where the generated binding fills each row
 * from a ListDTO. The list is owned by the adapter and grows only through appendItems and
 * prependItems. Each of these sends a range-insert notification instead of a full refresh.
 */
package com.obtavel.android.checkprice.adapter.brand;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.checkprice.bean.ProductCompareHistoryItem;
import com.obtavel.android.databinding.ProductCompareHistoryListviewBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-bound list of compare history entries.
 */
public class HistoryBrandAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    /**
     * The listener is stored here; it has the selection callback type from BrandSelectAdapter.
     */
    public BrandSelectAdapter.OnBrandSelectListener listener;

    public interface OnHistoryItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Starts empty rather than null, so appendItems and prependItems can add to it without a null
     * check.
     */
    private List<ProductCompareHistoryItem.ListDTO> items = new ArrayList<>();

    public void appendItems(List items) {
        // addAll returns false for an empty input, so nothing is notified; with 5 existing and 3
        // appended, the insert covers positions 5 to 7.
        if (this.items.addAll(items)) {
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }

    public void prependItems(List items) {
        // New entries go to the front, so every existing row moves down by the inserted count.
        if (this.items.addAll(0, items)) {
            notifyItemRangeInserted(0, items.size());
        }
    }

    public List<ProductCompareHistoryItem.ListDTO> getItems() {
        // The live list is returned, so changes made through it skip the adapter's notifications.
        return this.items;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        ProductCompareHistoryListviewBinding productCompareHistoryListviewBinding = (ProductCompareHistoryListviewBinding) holder.getBinding();
        productCompareHistoryListviewBinding.setListItem(items.get(position));
        // The binding is applied at once so the row shows the new item within this bind pass
        // rather than a frame later.
        productCompareHistoryListviewBinding.executePendingBindings();
    }

    @Override
    @NonNull
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is kept on the holder so onBindViewHolder can fetch it without looking up
        // views again.
        ProductCompareHistoryListviewBinding binding = ProductCompareHistoryListviewBinding.inflate(LayoutInflater.from(parent.getContext()));
        BindingViewHolder viewHolder = new BindingViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setListener(BrandSelectAdapter.OnBrandSelectListener listener) {
        this.listener = listener;
    }
}
