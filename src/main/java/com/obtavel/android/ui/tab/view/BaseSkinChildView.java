/*
 * Adds a skin flag and a helper that builds a selected/normal image selector on top of the
 * inflating base view.
 */
package com.obtavel.android.ui.tab.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public abstract class BaseSkinChildView extends BaseChildView {
    /**
     * Read by the subclasses' refreshSkin: while it is false they fall back to their default skin.
     */
    protected boolean skinApplied;

    public BaseSkinChildView(Context context) {
        super(context);
    }

    public boolean isSkinApplied() {
        return skinApplied;
    }

    protected void setSelectorDrawable(ImageView imageView, Drawable selectedDrawable, Drawable normalDrawable) {
        StateListDrawable selectDrawable = new StateListDrawable();
        // The selected state must be added before the empty state set, because a StateListDrawable
        // picks the first matching entry and the empty set matches every state.
        selectDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        selectDrawable.addState(new int[]{}, normalDrawable);
        imageView.setImageDrawable(selectDrawable);
    }

    public BaseSkinChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSkinChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseSkinChildView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
