package com.obtavel.android.view.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh layout of the personal and news pages: SmartRefreshLayout's, under the
 * package those layouts name.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }
}
