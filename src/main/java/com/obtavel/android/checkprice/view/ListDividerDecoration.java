/*
 * Paints a solid bar after each visible RecyclerView child: under the child in VERTICAL mode, or
 * to its right in any other mode. Colour and thickness come from the setters and apply to both
 * modes. The bar takes no layout space of its own and is painted over whatever lies past the
 * child's margin.
 */
package com.obtavel.android.checkprice.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义分割线
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 0;
    private int dividerColor;
    private Paint dividerPaint;
    /**
     * Serves as the bar thickness in both orientations. It starts at zero, so nothing shows until
     * setDividerHeight is called.
     */
    private int dividerHeight;

    public ListDividerDecoration() {
        this(VERTICAL);
    }

    public ListDividerDecoration(int orientation) {
        this.orientation = orientation;
        dividerPaint = new Paint();
    }

    protected void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts below the child's bottom margin and spans the parent's width inside
            // its padding.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    protected void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors drawVertical: the bar starts right of the child's right margin and spans the
            // parent's height inside its padding.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        dividerPaint.setColor(color);
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    /**
     * Runs after the children are drawn, so the bar sits on top of them. Any orientation value
     * other than VERTICAL takes the horizontal branch.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (orientation == VERTICAL) {
            drawVertical(c,parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
