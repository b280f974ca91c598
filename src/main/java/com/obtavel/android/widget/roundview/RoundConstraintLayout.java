/*
 * A ConstraintLayout whose background comes from a RoundViewDelegate built from the view's
 * attributes. After each layout, when the delegate reports isRectangle, its corner radius is set
 * to half the height; otherwise its background is updated. getGradientDrawableDelegate exposes the
 * delegate for changes in code.
 */
package com.obtavel.android.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout with the round-corner background of the other round views (RoundViewDelegate).
 */
public class RoundConstraintLayout extends ConstraintLayout {

    private final RoundViewDelegate delegate;

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getGradientDrawableDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (delegate.isRectangle()) {
            // For example, height 48 gives radius 24; integer division drops the half of an odd
            // height.
            delegate.setCornerRadius(getHeight() / 2);
        } else {
            delegate.updateBackground();
        }
    }
}
