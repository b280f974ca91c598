/*
 * Horizontal, single-row RecyclerView that lists sub-topic names as selectable rows and reports
 * taps to a SubSelectListener. setItems installs the adapter once. A layout-change listener then
 * marks the first row selected as soon as it is laid out, without notifying the listener. Taps
 * update the adapter's current and previous positions and rebind the previous row so it is redrawn
 * unselected. The adapter reaches the view only through a weak reference, and detaching from the
 * window drops both the listener and the layout-change hook.
 */
package com.obtavel.android.side.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.side.model.SubTopic;
import com.obtavel.android.statistics.StatisticsAgent;
import com.obtavel.android.ui.recyleview.layout_manager.OneRowLinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class HotSubView extends RecyclerView implements View.OnLayoutChangeListener {

    private SubSelectListener selectListener;
    /**
     * Set once the first row has been auto-selected, so later layout passes don't select it again.
     */
    private boolean hasSelected;

    public interface SubSelectListener {
        void onSubSelected(SubTopic topic);
    }

    public HotSubView(Context context) {
        super(context);
        init();
    }

    public HotSubView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotSubView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        selectListener = null;
        // After detaching, automatic first-row selection stops; re-attaching does not add the hook
        // back, because init runs only from the constructors.
        removeOnLayoutChangeListener(this);
        super.onDetachedFromWindow();
    }

    // selects the first item once it has been laid out
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (!hasSelected) {
            HotSubAdapter adapter = (HotSubAdapter) getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                LayoutManager layoutManager = getLayoutManager();
                if (layoutManager != null) {
                    // findViewByPosition returns null until row 0 is laid out; the check then
                    // waits for a later layout change.
                    View view = layoutManager.findViewByPosition(0);
                    if (view != null) {
                        hasSelected = true;
                        view.setSelected(true);
                        // This is the adapter's first selection, so both of its positions become
                        // 0.
                        adapter.setSelectedPosition(0);
                    }
                }
            }
        }
    }


    private void init() {
        setItemAnimator(new DefaultItemAnimator());
        setLayoutManager(new OneRowLinearLayoutManager(getContext(), HORIZONTAL, false));
        addOnLayoutChangeListener(this);
    }

    public void setSelectSubListener(SubSelectListener listener) {
        selectListener = listener;
    }

    public void setItems(List<SubTopic> items) {
        // Only the first non-empty list creates an adapter; later calls, and null or empty lists,
        // change nothing.
        if (getAdapter() == null && items != null && !items.isEmpty()) {
            setAdapter(new HotSubAdapter(this, items));
        }
    }

    private static class HotSubAdapter extends RecyclerView.Adapter<HotSubAdapter.SubViewHolder> {
        private List<SubTopic> items;
        /**
         * Held weakly, so the adapter does not keep the view reachable; once the reference is
         * cleared, notifySelected does nothing.
         */
        private WeakReference<HotSubView> viewRef;
        /**
         * -1 means no selection yet; the previous position starts at -1 as well.
         */
        private int selectedPosition = -1;
        private int lastSelectedPosition = -1;
        private int itemLeftMargin;

        public HotSubAdapter(HotSubView view, List<SubTopic> items) {
            viewRef = new WeakReference<>(view);
            this.items = items;
            itemLeftMargin = MAppliction.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_10);
        }

        @Override
        public SubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SubViewHolder(View.inflate(parent.getContext(), R.layout.item_sild_hot_sub_layout, null));
        }

        @Override
        public void onBindViewHolder(SubViewHolder holder, final int position) {
            final SubTopic item = items.get(position);
            // Both branches write the margin because recycled holders keep the one from their
            // previous position; the first row gets 0 and every other row dp_10, so space appears
            // only between rows.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.titleView.getLayoutParams();
            if (position == 0) {
                params.leftMargin = 0;
            } else {
                params.leftMargin = itemLeftMargin;
            }
            holder.titleView.setText(item.getName());
            // lastSelectedPosition is checked first; when both positions are equal, that row
            // binds as selected.
            if (position == lastSelectedPosition && position != selectedPosition) {
                holder.titleView.setSelected(false);
            } else {
                holder.titleView.setSelected(position == selectedPosition);
            }
            holder.titleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped view is marked directly; the previous row is cleared by the
                    // rebind that setSelectedPosition triggers.
                    v.setSelected(true);
                    setSelectedPosition(position);
                    notifySelected(item);

                    StatisticsAgent.StatisticsEvents.onHotSubClick(item.getName());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null or empty list reports 0 rows.
            return items == null || items.isEmpty() ? 0 : items.size();
        }

        static class SubViewHolder extends ViewHolder {
            private TextView titleView;

            public SubViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.text);
            }
        }

        // the first selection sets both positions; later ones refresh the previously selected item
        protected void setSelectedPosition(int position) {
            // Example: after row 0 is auto-selected, tapping 3 sets last to 0 and selected to 3
            // and rebinds row 0 as unselected; tapping 3 again sets both to 3 and rebinds row 3,
            // which stays selected.
            if (selectedPosition >= 0 || lastSelectedPosition >= 0) {
                lastSelectedPosition = selectedPosition;
                selectedPosition = position;
                notifyItemChanged(lastSelectedPosition);
            } else {
                selectedPosition = position;
                lastSelectedPosition = position;
            }
        }

        private void notifySelected(SubTopic item) {
            if (viewRef != null) {
                HotSubView view = viewRef.get();
                if (view != null && view.selectListener != null) {
                    view.selectListener.onSubSelected(item);
                }
            }
        }
    }
}
