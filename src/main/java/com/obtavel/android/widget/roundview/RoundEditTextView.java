/*
 * A text view whose background is a GradientDrawable built by RoundViewDelegate from the
 * round-view XML attributes; every layout pass either rounds the ends to half the height or
 * rebuilds the background with the configured radii.
 */
package com.obtavel.android.widget.roundview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆角部分view
 */

public class RoundEditTextView extends AppCompatTextView {

    private RoundViewDelegate delegate;

    public RoundEditTextView(Context context) {
        this(context, null);
    }

    public RoundEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Created after super so the delegate can read this view's attributes and set its
        // background.
        delegate = new RoundViewDelegate(this, context, attrs);
    }
    public RoundViewDelegate getGradientDrawableDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (delegate.isRectangle()) {
            delegate.setCornerRadius(getHeight() / 2);
        } else {
            delegate.updateBackground();
        }
    }
    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot read as a colour.
     */
    public void setBackgroundColor(String color){
        delegate.setFillColor(Color.parseColor(color));
    }
}
