/*
 * A ScrollView that reports its vertical scroll offset and its height through ScrollListener.
 * PictureRootView uses these to decide whether a drag moves the panel or scrolls the content.
 */
package com.obtavel.android.renew.news.ui.view.picture;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.obtavel.android.renew.news.ui.view.picture.listener.ScrollListener;

public class PictureScrollView extends ScrollView implements ScrollListener {

    public PictureScrollView(Context context) {
        super(context);
    }

    @Override
    public int getScrollHeight() {
        return getScrollY();
    }

    @Override
    public int getScrollViewHeight() {
        return getHeight();
    }

    public PictureScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public PictureScrollView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
}
