/*
 * Lays out RecyclerView items in a line while sizing the RecyclerView itself from the heights of
 * its items. onMeasure walks every adapter item and has measureChild obtain, measure and recycle
 * each item's view, reading the result back through the shared childSizes array. Vertical lists
 * sum the item heights, horizontal lists take the first item's height, and an EXACTLY height spec
 * overrides the computed value.
 */
package com.obtavel.android.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "FullyLinearLayoutManager";

    /**
     * Reused scratch buffer filled by measureChild: index 0 holds the last measured item's width
     * plus left and right margins, index 1 its height plus top and bottom margins.
     */
    private int[] childSizes = new int[2];

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * 测量LinearLayoutManager所指定的子View大小
     * int widthSpec :指定子View的宽限制
     * int heightSpec :指定子View的高限制
     * int[] sizes:存储子View的宽和高：0-宽 1-高
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] sizes) {
        try {
            // Gets a view bound to this position, possibly creating it; it is handed back to the
            // recycler after measuring so the measure pass leaves no extra view held.
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Child specs subtract the manager's padding from the parent spec and apply the
                // item's own layout width and height, as a ViewGroup does for its children.
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                sizes[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;//左右边距
                sizes[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;//上下边距
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            // Any failure is only printed; sizes then keeps what it held before, so the caller
            // reads the previous item's numbers.
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int height = 0;
        // Every item is bound and measured on each measure pass, so the cost grows with the item
        // count.
        for (int i = 0; i < state.getItemCount(); i++) {
            //我们在上面已经定义好了int 数组childSizes,此方法的目的就是设置childSizes[0] = width childSizes[1] = height 值
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSizes);
            // Horizontal takes item 0's height only; vertical accumulates, e.g. items of 40, 60
            // and 50 px give 150.
            if (getOrientation() == HORIZONTAL) {
                if (i == 0) {
                    height = childSizes[1];
                }
            } else {
                height += childSizes[1];
            }
        }
        //判断RecyclerView高度模式.
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(widthSpec, height);
    }
}
