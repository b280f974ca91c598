package com.obtavel.android.ui.pictour.relativeproduct.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The panel inside a ScrollParentView. needScroll tells whether a downward drag moves the panel
 * (true) or is left to the list inside it (false).
 */
public class ScrollChildView extends LinearLayout {
    private int dataSize;
    private boolean needScroll = true;

    public ScrollChildView(Context context) {
        super(context);
    }

    public ScrollChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDateSize(int size) {
        dataSize = size;
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    public boolean isNeedScroll() {
        return needScroll;
    }
}
