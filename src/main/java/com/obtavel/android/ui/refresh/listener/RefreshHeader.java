package com.obtavel.android.ui.refresh.listener;

/**
 * The pull-to-refresh header of a list: it follows the pull, decides on release whether to
 * refresh, and closes when the refresh completes.
 */
public interface RefreshHeader {

    void onPull(float offset);

    /** Whether the release starts a refresh. */
    boolean onRelease();

    void onRefreshComplete();
}
