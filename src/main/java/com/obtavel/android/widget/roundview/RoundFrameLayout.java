/*
 * A FrameLayout whose background is a GradientDrawable kept by RoundViewDelegate; each layout pass
 * either rounds the ends to half the current height or rebuilds the background from the configured
 * radii and colours.
 */
package com.obtavel.android.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 圆角部分view
 */

public class RoundFrameLayout extends FrameLayout {

    private RoundViewDelegate delegate;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        delegate = new RoundViewDelegate(this, context, attrs);
    }

    /**
     * FrameLayout's four-argument constructor needs API 21; the delegate is set up exactly as in
     * the other constructors.
     */
    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyle,int row) {
        super(context, attrs, defStyle,row);

        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getGradientDrawableDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // In half-height mode a 48-pixel-high layout passes 24, so the ends stay round when the
        // height changes; setCornerRadius also rebuilds the background.
        if (delegate.isRectangle()) {
            delegate.setCornerRadius(getHeight() / 2);
        } else {
            delegate.updateBackground();
        }
    }


}
