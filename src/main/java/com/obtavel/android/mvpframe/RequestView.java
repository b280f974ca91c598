/*
 * Request and list-footer callbacks for a screen. onRequestEnd and onRequestError default to doing
 * nothing, so implementers supply only the other four.
 */
package com.obtavel.android.mvpframe;

import com.obtavel.android.ui.recyleview.view.LoadingFooter;

public interface RequestView {

    void onRequestFailed();

    void onRequestEmpty();

    void onRequestStart();

    void onFooterStateChanged(LoadingFooter.State state);

    default void onRequestEnd() {
    }

    default void onRequestError() {
    }
}
