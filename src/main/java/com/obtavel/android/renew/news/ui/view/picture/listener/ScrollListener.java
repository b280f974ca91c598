/*
 * Gives PictureRootView a scroll view's vertical offset and its height for the drag rules.
 */
package com.obtavel.android.renew.news.ui.view.picture.listener;

public interface ScrollListener {
    int getScrollHeight();

    int getScrollViewHeight();
}
