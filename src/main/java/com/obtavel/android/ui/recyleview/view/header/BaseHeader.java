/*
 * Abstract RelativeLayout whose constructors each inflate the layout from getLayoutId into the
 * view itself, so a subclass only has to supply a layout resource.
 */
package com.obtavel.android.ui.recyleview.view.header;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class BaseHeader extends RelativeLayout {


    public BaseHeader(Context context) {
        super(context);
        inflateLayout(context);

    }

    public BaseHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BaseHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        inflate(context, getLayoutId(), this);
    }

    /**
     * Called from the superclass constructor before any subclass field initializers have run.
     * Implementations must therefore return a value that doesn't depend on subclass instance
     * state.
     */
    protected abstract int getLayoutId();
}
