/*
 * Maps every wrapper position by one arithmetic: refreshRows() plus headerViews come first, then
 * innerCount() items, then footerViews, and subtracting getHeaderCount() gives the inner position.
 * Inner change events are relayed through innerObserver with the same shift, while header, footer
 * and refresh changes redraw the whole list. Header and footer rows are fixed View instances
 * rather than inflated ones, so each gets its own view type and is detached from any old parent
 * before a holder takes it. Grid and staggered layouts give these extra rows the full width.
 */
package com.obtavel.android.ui.recyleview.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.ui.recycler.listener.OnItemClickListener;
import com.obtavel.android.ui.recyleview.view.refresh.BaseFreshHeader;
import com.obtavel.android.ui.recyleview.view.refresh.DefaultFreshHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list's adapter for LRecyclerView: the pull-to-refresh header first (while pull refresh is
 * on), then the added header views, the inner adapter's items, and the added footer views.
 * getHeaderCount() counts the refresh header row too, so an adapter position less the header count
 * is the inner item's position.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Own view types sit at the bottom of the int range, away from ordinary inner types: the
     * refresh header at MIN_VALUE, header i at MIN_VALUE + 1 + i and footer j at MIN_VALUE + 1001
     * + j, which keeps header and footer types apart while there are at most 1000 headers.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1001;

    /** The columns an inner item takes in a grid. */
    public interface SpanSizeLookup {
        /**
         * Receives the inner item's position, not the wrapper's, as the grid lookup subtracts the
         * header count first.
         */
        int getSpanSize(int position);
    }

    private RecyclerView.Adapter innerAdapter;
    private BaseFreshHeader refreshHeader;
    private boolean pullRefreshEnabled = true;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private SpanSizeLookup spanSizeLookup;

    /**
     * Shifts each inner range by the current header count; with pull refresh on and two header
     * views, inner items inserted at 0 are announced at 3. Moves are sent as a full change rather
     * than shifted.
     */
    private final RecyclerView.AdapterDataObserver innerObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    /**
     * The default refresh header is created here, so the refresh row shows unless
     * setRefreshHeader(null) or setPullRefreshEnabled(false) removes it.
     */
    public LRecyclerViewAdapter(Context context, RecyclerView.Adapter innerAdapter) {
        this.refreshHeader = new DefaultFreshHeader(context);
        setInnerAdapter(innerAdapter);
    }

    /**
     * Moves the observer from the old adapter to the new one, so only the current inner adapter's
     * events are relayed; a null adapter leaves the middle section empty.
     */
    public void setInnerAdapter(RecyclerView.Adapter adapter) {
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(innerObserver);
        }
        innerAdapter = adapter;
        if (innerAdapter != null) {
            innerAdapter.registerAdapterDataObserver(innerObserver);
        }
        notifyDataSetChanged();
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public RecyclerView.Adapter getAdapter() {
        return innerAdapter;
    }

    public BaseFreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    public void setRefreshHeader(BaseFreshHeader header) {
        refreshHeader = header;
        notifyDataSetChanged();
    }

    /**
     * Notifies only on a real change, because the refresh row going on or off shifts every
     * position by one.
     */
    public void setPullRefreshEnabled(boolean enabled) {
        if (pullRefreshEnabled != enabled) {
            pullRefreshEnabled = enabled;
            notifyDataSetChanged();
        }
    }

    /**
     * Redraws all rows because click handlers are attached in bindClicks during binding.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        notifyDataSetChanged();
    }

    /**
     * Read each time the grid lookup from onAttachedToRecyclerView runs, so no notify is sent
     * here.
     */
    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
    }

    /**
     * Null and already added views are ignored, so each view appears once, in the order added.
     */
    public void addHeaderView(View view) {
        if (view != null && !headerViews.contains(view)) {
            headerViews.add(view);
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View view) {
        if (headerViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    /** The first added header view, or null. */
    public View getHeaderView() {
        return headerViews.isEmpty() ? null : headerViews.get(0);
    }

    public void addFooterView(View view) {
        if (view != null && !footerViews.contains(view)) {
            footerViews.add(view);
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View view) {
        if (footerViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    /** The first added footer view, or null. */
    public View getFooterView() {
        return footerViews.isEmpty() ? null : footerViews.get(0);
    }

    private int refreshRows() {
        return pullRefreshEnabled && refreshHeader != null ? 1 : 0;
    }

    /** The rows above the inner items: the refresh header and the added headers. */
    public int getHeaderCount() {
        return refreshRows() + headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    private int innerCount() {
        return innerAdapter == null ? 0 : innerAdapter.getItemCount();
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < getHeaderCount();
    }

    /**
     * Footers start after the headers and inner items; 1 refresh row, 2 headers and 5 items put
     * the first footer at position 8.
     */
    public boolean isFooter(int position) {
        return position >= getHeaderCount() + innerCount() && position < getItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + innerCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int refresh = refreshRows();
        if (position < refresh) {
            return TYPE_REFRESH_HEADER;
        }
        if (position < getHeaderCount()) {
            // One type per header view, so a holder built for a type carries that header's view;
            // with the refresh row on, position 1 is header 0 with type MIN_VALUE + 1.
            return TYPE_HEADER + position - refresh;
        }
        int inner = position - getHeaderCount();
        if (inner < innerCount()) {
            return innerAdapter.getItemViewType(inner);
        }
        return TYPE_FOOTER + inner - innerCount();
    }

    @Override
    public long getItemId(int position) {
        int inner = position - getHeaderCount();
        if (innerAdapter != null && inner >= 0 && inner < innerCount()) {
            return innerAdapter.getItemId(inner);
        }
        return RecyclerView.NO_ID;
    }

    /**
     * Covers the refresh, header and footer type ranges; any other type belongs to the inner
     * adapter.
     */
    private boolean isOwnType(int viewType) {
        return viewType >= TYPE_REFRESH_HEADER && viewType < TYPE_FOOTER + footerViews.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            return new ViewHolder(detach(refreshHeader));
        }
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
            return new ViewHolder(detach(headerViews.get(viewType - TYPE_HEADER)));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footerViews.size()) {
            return new ViewHolder(detach(footerViews.get(viewType - TYPE_FOOTER)));
        }
        // Any other type is the inner adapter's own, so it creates the holder.
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * A view given to a holder must have no parent, so a fixed header or footer view is taken out
     * of any group it is still in.
     */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int inner = position - getHeaderCount();
        // Refresh, header and footer rows hold ready-made views and are not bound.
        if (inner < 0 || inner >= innerCount()) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, inner);
        bindClicks(holder, inner);
    }

    /**
     * Like the plain bind, but passes the payloads on for partial updates.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        final int inner = position - getHeaderCount();
        if (inner < 0 || inner >= innerCount()) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, inner, payloads);
        bindClicks(holder, inner);
    }

    /**
     * The listeners read the holder's position at click time instead of using inner, so inserts or
     * removals since binding still give the current inner position. A long click is consumed only
     * when a listener receives it.
     */
    private void bindClicks(final RecyclerView.ViewHolder holder, final int inner) {
        if (onItemClickListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (onItemClickListener != null && current != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, current - getHeaderCount());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (onItemClickListener == null || current == RecyclerView.NO_POSITION) {
                return false;
            }
            onItemClickListener.onItemLongClick(v, current - getHeaderCount());
            return true;
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (innerAdapter != null) {
            innerAdapter.onAttachedToRecyclerView(recyclerView);
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Gives refresh, header and footer rows the whole span count, say 3 of 3; inner items take
        // 1 column, or what spanSizeLookup returns for their inner position. This replaces any
        // lookup set on the grid before.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeader(position) || isFooter(position)) {
                        return grid.getSpanCount();
                    }
                    return spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(position - getHeaderCount());
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (innerAdapter != null) {
            innerAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // Checks both type and position, so a holder of an inner type is not taken for an extra
        // row; extra rows in a staggered grid become full-span, and only inner holders reach the
        // inner adapter.
        if (isOwnType(holder.getItemViewType()) && (isHeader(position) || isFooter(position))) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else if (innerAdapter != null) {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Holders of the refresh, header and footer types were not created by the inner adapter,
        // so their events are kept from it.
        if (!isOwnType(holder.getItemViewType()) && innerAdapter != null) {
            innerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!isOwnType(holder.getItemViewType()) && innerAdapter != null) {
            innerAdapter.onViewRecycled(holder);
        }
    }

    /**
     * Holds one of the fixed refresh, header or footer views.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
