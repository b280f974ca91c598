/*
 * A RelativeLayout whose background comes from RoundViewDelegate, rebuilt on each layout pass with
 * either half-height ends or the configured radii. It also accepts a colour string, which replaces
 * the delegate's fill colour and redraws at once.
 */
package com.obtavel.android.widget.roundview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

/**
 * 圆角部分view
 */

public class RoundRelativeLayout extends RelativeLayout {

    private RoundViewDelegate delegate;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        delegate = new RoundViewDelegate(this, context, attrs);
    }

    /**
     * The platform's four-argument RelativeLayout constructor exists only from API 21, hence the
     * annotation.
     */
    @RequiresApi(api = 21)
    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyle, int row) {
        super(context, attrs, defStyle, row);

        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getGradientDrawableDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // getHeight is only valid after super.onLayout, so the radius is taken here, e.g. height
        // 36 gives 18, rather than at construction.
        if (delegate.isRectangle()) {
            delegate.setCornerRadius(getHeight() / 2);
        } else {
            delegate.updateBackground();
        }
    }
    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse; a colour of 0
     * would switch the delegate back to its gradient.
     */
    public void setBackgroundColor(String color){
        delegate.setFillColor(Color.parseColor(color));
    }
}
