/*
 * Keeps its own copy of the items, one tab view per item in a single horizontal LinearLayout, and
 * the selected index. Changing the items or the split setting rebuilds every tab from scratch.
 * Changing the selection only rebinds the existing tabs with the new index. bindTab runs for every
 * tab on each build and on each selection, so subclasses must draw both the selected and the
 * unselected look there.
 */
package com.obtavel.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally scrolling row of tabs, one HorizontalNavigationItemView per item. Subclasses
 * fill each tab in bindTab. Tapping a tab selects it and tells the ChannelSelectListener.
 */
public abstract class HorizontalNavigationBar<T> extends HorizontalScrollView {

    public interface ChannelSelectListener {
        void onChannelSelected(int position);
    }

    /**
     * items and tabs stay aligned by index, so tab i shows item i. Split lines live only in the
     * container, never in tabs.
     */
    private final List<T> items = new ArrayList<>();
    private final List<HorizontalNavigationItemView> tabs = new ArrayList<>();
    private LinearLayout container;
    private int selectedPosition;
    private boolean channelSplit;
    private ChannelSelectListener channelSelectListener;

    public HorizontalNavigationBar(Context context) {
        this(context, null);
    }

    public HorizontalNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Fills the tab at position; selectedPosition is the tab that is selected now. */
    public abstract void bindTab(HorizontalNavigationItemView itemView, int position, int selectedPosition);

    public T getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        // Keeps the selection inside the new list. An empty list also resets it to 0, even though
        // no tab then exists.
        if (selectedPosition >= items.size()) {
            selectedPosition = 0;
        }
        buildTabs();
    }

    /** With split on, a thin line stands between neighbouring tabs. */
    public void setChannelSplit(boolean channelSplit) {
        this.channelSplit = channelSplit;
        buildTabs();
    }

    public void setChannelSelectListener(ChannelSelectListener listener) {
        this.channelSelectListener = listener;
    }

    /** Selects the tab at position and scrolls it into the middle; out of range is ignored. */
    public void setCurrentChannelItem(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < tabs.size(); i++) {
            bindTab(tabs.get(i), i, selectedPosition);
        }
        View tab = tabs.get(position);
        // Scrolls so the tab's centre meets the bar's centre, clamped at 0 for tabs near the
        // start; HorizontalScrollView clamps the far end itself. Example: with a bar 1080 wide and
        // a tab at left 900 and width 200, the scroll is 900 - (1080 - 200) / 2 = 460.
        smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
    }

    private void buildTabs() {
        container.removeAllViews();
        tabs.clear();
        for (int i = 0; i < items.size(); i++) {
            // A divider goes before every tab except the first, so n tabs get n - 1 lines. Each
            // line is 1px wide and fills the height, less a 10dp margin at top and bottom.
            if (channelSplit && i > 0) {
                View split = new View(getContext());
                split.setBackgroundColor(Color.parseColor("#E5E5E5"));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                int margin = (int) (10 * getResources().getDisplayMetrics().density);
                params.setMargins(0, margin, 0, margin);
                container.addView(split, params);
            }
            // The click listener captures this final copy of i, so each tab selects its own
            // position.
            final int position = i;
            HorizontalNavigationItemView tab = new HorizontalNavigationItemView(getContext());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab is selected before the listener is told, so the listener sees the
                    // bar already updated. setCurrentChannelItem never calls the listener, so a
                    // selection made from code stays silent.
                    setCurrentChannelItem(position);
                    if (channelSelectListener != null) {
                        channelSelectListener.onChannelSelected(position);
                    }
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            tabs.add(tab);
            // A rebuild binds with the current selectedPosition, so it keeps the highlighted tab
            // but does not scroll to it.
            bindTab(tab, i, selectedPosition);
        }
    }
}
