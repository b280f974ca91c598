/*
 * Flows the visible children into rows. onMeasure walks them in order, starts a new row when the
 * next child plus spacing would pass the width inside the padding, and records how many children
 * each row holds in rowCounts. onLayout replays those counts to place the children, so it relies
 * on the last measure having seen the same children. getNumRows and getRowChildCount read the rows
 * of that measure.
 */
package com.obtavel.android.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right, starting a new row where the next child does not fit,
 * with horizontalSpacing between children and verticalSpacing between rows.
 */
public class WrapLayout extends ViewGroup {
    private int horizontalSpacing;
    private int verticalSpacing;
    /** How many children each row of the last measure holds. */
    private final List<Integer> rowCounts = new ArrayList<>();

    public WrapLayout(Context context) {
        this(context, null);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both spacings are 10dp turned into pixels; at density 2.0 each is 20px.
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpacing = Math.round(10 * density);
        verticalSpacing = Math.round(10 * density);
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public int getNumRows() {
        return rowCounts.size();
    }

    /** The number of children in row, 0 for a row that does not exist. */
    public int getRowChildCount(int row) {
        return row >= 0 && row < rowCounts.size() ? rowCounts.get(row) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        // An UNSPECIFIED width sets no limit, so no row break happens and all children share one
        // row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        // Cleared on each pass so only the latest measure's rows remain.
        rowCounts.clear();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        int inRow = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // A row always takes its first child, even one wider than the space, so such a child
            // sits alone in its row. Example: available 300, x 250, spacing 10 and child 60 give
            // 320 > 300, so the row closes and the child starts the next one.
            if (inRow > 0 && bounded && x + horizontalSpacing + childWidth > available) {
                rowCounts.add(inRow);
                height += rowHeight + verticalSpacing;
                x = 0;
                rowHeight = 0;
                inRow = 0;
            }
            // Spacing goes only between children, never before a row's first child.
            x += (inRow > 0 ? horizontalSpacing : 0) + childWidth;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            inRow++;
        }
        // Closes the last row; with no visible children there are no rows and the content height
        // is 0.
        if (inRow > 0) {
            rowCounts.add(inRow);
            height += rowHeight;
        }
        int wantedWidth = widest + getPaddingLeft() + getPaddingRight();
        int wantedHeight = height + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int index = 0;
        for (int count : rowCounts) {
            int left = getPaddingLeft();
            int rowHeight = 0;
            for (int placed = 0; placed < count && index < getChildCount(); index++) {
                View child = getChildAt(index);
                // GONE children are skipped without counting toward placed, as in onMeasure, so
                // index keeps pace with the measured children across rows.
                if (child.getVisibility() == GONE) {
                    continue;
                }
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + horizontalSpacing;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
                placed++;
            }
            top += rowHeight + verticalSpacing;
        }
    }
}
