/*
 * Callback told whether a view has become visible to the user.
 */
package com.obtavel.android.searchnew.ui;

public interface OnViewShowListener {
    void onViewShow(boolean isVisibleToUser);
}
