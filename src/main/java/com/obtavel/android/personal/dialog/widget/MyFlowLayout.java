package com.obtavel.android.personal.dialog.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right, wrapping to a new row when one does not fit. Collapsed
 * ({@link #expandState} false) it shows at most {@link #minLines} rows, expanded at most
 * {@link #maxLines}; {@link #getRow} tells how many children each laid-out row holds.
 */
public class MyFlowLayout extends ViewGroup {

    /** One laid-out row: the number of children in it. */
    public static class Row {
        public int count;
    }

    public int maxLines = Integer.MAX_VALUE;
    public int minLines = Integer.MAX_VALUE;
    public boolean expandState;

    private final List<Row> rows = new ArrayList<>();

    public MyFlowLayout(Context context) {
        super(context);
    }

    public MyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The row at index; throws IndexOutOfBoundsException past the last laid-out row. */
    public Row getRow(int index) {
        return rows.get(index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int limit = expandState ? maxLines : minLines;
        rows.clear();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        Row row = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (row == null || (x + w > width - getPaddingRight() && row.count > 0)) {
                if (row != null) {
                    y += rowHeight;
                }
                if (rows.size() == limit) {
                    break;
                }
                row = new Row();
                rows.add(row);
                x = getPaddingLeft();
                rowHeight = 0;
            }
            row.count++;
            x += w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, y + rowHeight + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int index = 0;
        int y = getPaddingTop();
        for (Row row : rows) {
            int x = getPaddingLeft();
            int rowHeight = 0;
            for (int i = 0; i < row.count; i++, index++) {
                View child = getChildAt(index);
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                x += child.getMeasuredWidth();
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            y += rowHeight;
        }
        for (; index < getChildCount(); index++) {
            getChildAt(index).layout(0, 0, 0, 0);
        }
    }
}
