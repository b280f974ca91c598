/*
 * A text view that draws its background through RoundViewDelegate; both setBackgroundColor forms
 * change the delegate's fill colour instead of the platform background, and each layout reapplies
 * rounding based on the view's height.
 */
package com.obtavel.android.widget.roundview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆角部分view
 */

public class RoundTextView extends AppCompatTextView {

    private RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }
    /**
     * Routes the colour into the delegate so rounding, stroke and clipping are kept; passing 0
     * makes the delegate use its gradient colours instead.
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        delegate.setFillColor(color);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        delegate = new RoundViewDelegate(this, context, attrs);
    }


    public RoundViewDelegate getGradientDrawableDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // After layout the height is known, so half-height mode can pass e.g. 30 for a 60-pixel
        // view.
        if (delegate.isRectangle()) {
            delegate.setCornerRadius(getHeight() / 2);
        } else {
            delegate.updateBackground();
        }
    }
    /**
     * Color.parseColor throws IllegalArgumentException on strings it cannot parse.
     */
    public void setBackgroundColor(String color){
        delegate.setFillColor(Color.parseColor(color));
    }
}
