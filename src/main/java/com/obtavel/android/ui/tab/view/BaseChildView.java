/*
 * Base for tab child views: each constructor inflates the subclass's layout into contentView,
 * centered at wrap-content size, before the subclass constructor body runs. Subclasses supply the
 * layout id and may override the no-op setters, so callers can drive any tab child through the
 * same calls.
 */
package com.obtavel.android.ui.tab.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseChildView extends RelativeLayout {
    protected View contentView;

    /**
     * Called from the superclass constructor, so an override must not rely on its own instance
     * fields, which are not yet initialized. Returning 0 skips inflation and leaves contentView
     * null.
     */
    protected abstract int getLayoutId();

    public BaseChildView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            contentView = inflate(context,layoutId,null);
            RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            contentView.setLayoutParams(params);
            addView(contentView, params);
        }
    }

    public void setImgAndColor(int resId,int id){}

    public void setRedPointVisible(boolean visible) {

    }

    public BaseChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseChildView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
