/*
 * A LinearLayout that hands its background to RoundViewDelegate and refreshes it after each
 * layout, so corner rounding can follow the measured height.
 */
package com.obtavel.android.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 圆角部分view
 */

public class RoundLinearLayout extends LinearLayout {

    private RoundViewDelegate delegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        delegate = new RoundViewDelegate(this, context, attrs);
    }

    /**
     * LinearLayout's four-argument constructor needs API 21; the delegate is built the same way as
     * in the other constructors.
     */
    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyle, int row) {
        super(context, attrs, defStyle, row);

        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getGradientDrawableDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Half-height mode recomputes the radius from getHeight on every layout, e.g. 40 gives 20;
        // otherwise the background is rebuilt with the stored radii.
        if (delegate.isRectangle()) {
            delegate.setCornerRadius(getHeight() / 2);
        } else {
            delegate.updateBackground();
        }
    }


}
