/*
 * Measures a wrap-height grid by measuring only item 0 and treating every row as that item's
 * height, margins included. An exact height or an empty list falls back to the normal grid
 * measure.
 */
package com.obtavel.android.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid that sizes the RecyclerView from its items, for grids inside a scrolling parent: its
 * height is the rows times the first item's height, margins included.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int count = state.getItemCount();
        if (count == 0 || View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int itemHeight = 0;
        try {
            View view = recycler.getViewForPosition(0);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Each column gets an equal share of the width, e.g. 1080 / 4 = 270 px, so the child
            // is measured at its real column width.
            int width = View.MeasureSpec.getSize(widthSpec) / getSpanCount();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0, p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, p.height);
            view.measure(childWidthSpec, childHeightSpec);
            itemHeight = view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
            // The measured view goes back to the recycler so that the later layout pass can reuse
            // it.
            recycler.recycleView(view);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Ceiling division: 10 items in 4 spans gives (10 + 3) / 4 = 3 rows.
        int rows = (count + getSpanCount() - 1) / getSpanCount();
        setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), rows * itemHeight + getPaddingTop() + getPaddingBottom());
    }
}
