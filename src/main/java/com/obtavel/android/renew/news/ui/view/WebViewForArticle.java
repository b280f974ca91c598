/*
 * A WebView that reports each scroll change as a pixel delta to one optional callback, set through
 * setOnScrollChangedCallback.
 */
package com.obtavel.android.renew.news.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 咨询详情页面中的WebView
 */
public class WebViewForArticle extends WebView {
    private OnScrollChangedCallback scrollCallback;

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return scrollCallback;
    }

    @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Deltas are new minus old offsets: scrolling from top 100 to 160 reports dy = 60, and
        // scrolling back up gives negative values. Without a callback, nothing is reported.
        if(scrollCallback != null) scrollCallback.onScrolled(l-oldl, t-oldt);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.scrollCallback = callback;
    }

    public WebViewForArticle(Context context) {
        super(context);
    }

    public WebViewForArticle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewForArticle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebViewForArticle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public interface OnScrollChangedCallback {
        /**
         * dx and dy are the horizontal and vertical changes in pixels since the previous scroll
         * position.
         */
        void onScrolled(int dx, int dy);
    }
}
