/*
 * Reports when a load starts, completes or fails, without carrying any data.
 */
package com.obtavel.android.bbs.ui.view;

public interface BBSViewCallback {
    void onLoadStarted();
    void onLoadCompleted();
    void onLoadFailed();
}
