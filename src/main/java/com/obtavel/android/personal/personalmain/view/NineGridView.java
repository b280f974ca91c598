/*
 * Cells come from the adapter when setAdapter runs, and existing child views are offered back for
 * reuse. onMeasure forces every cell to the size given by setImageSize and sizes the grid to the
 * columns and rows actually used. onLayout places child i at column i % 3 and row i / 3. Until
 * setImageSize is called, the cell size is 0 and nothing shows.
 */
package com.obtavel.android.personal.personalmain.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obtavel.android.util.DensityUtils;

/**
 * Lays out up to nine images from its adapter in rows of three cells, 4dp apart; a tap on a cell
 * reports its position to the image click listener.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    public interface Adapter<T> {
        View getView(int position, View convertView);

        T getItem(int position);

        int getCount();
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }

    /**
     * Converted to pixels once, at construction. The spacing only goes between cells, never around
     * the outer edges.
     */
    private final int spacing = DensityUtils.dpToPx(4);
    /**
     * Zero until setImageSize runs, so cells measure and lay out at 0 by 0 before then.
     */
    private int cellWidth;
    private int cellHeight;
    private Adapter<?> adapter;
    private OnImageClickListener onImageClickListener;

    public NineGridView(Context context) {
        super(context);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The size of each cell, in pixels. */
    public void setImageSize(int width, int height) {
        cellWidth = width;
        cellHeight = height;
        requestLayout();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    /** Shows the adapter's first nine images, reusing the cells already shown. */
    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            // Child i is offered to the adapter as convertView. If the adapter returns that same
            // view, it stays in place; otherwise the new view replaces it at the same index.
            View old = i < getChildCount() ? getChildAt(i) : null;
            View cell = adapter.getView(i, old);
            if (cell != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(cell, i);
            }
            // A copy of i, because the lambda needs an effectively final value. The reported
            // position is the cell's index among the first nine images.
            final int position = i;
            cell.setOnClickListener(v -> {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(position, v);
                }
            });
        }
        // Drops cells left over from a longer earlier adapter. A null adapter gives count 0 and
        // removes every child.
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.onImageClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        // Only the columns in use count toward the width: 2 images give 2 columns, and 4 images
        // give 3 columns.
        int columns = Math.min(count, COLUMNS);
        // Rounds up, so 4 images give (4 + 2) / 3 = 2 rows and 9 images give 3 rows.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        // For example, 3 columns of 100px with 12px spacing gives 3 * 100 + 2 * 12 = 324px before
        // padding.
        int width = columns == 0 ? 0 : columns * cellWidth + (columns - 1) * spacing;
        int height = rows == 0 ? 0 : rows * cellHeight + (rows - 1) * spacing;
        // resolveSize lets the parent's spec cap or override the computed size, but the cells keep
        // their fixed size either way.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // For example, child 4 sits at column 1, row 1, so its left edge is paddingLeft +
            // cellWidth + spacing.
            int left = getPaddingLeft() + (i % COLUMNS) * (cellWidth + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cellHeight + spacing);
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
