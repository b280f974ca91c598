/*
 * Adds delivery of a loaded item list to the load-state callbacks.
 */
package com.obtavel.android.bbs.ui.view;

import java.util.ArrayList;

public interface BBSListCallback <T> extends BBSViewCallback{
    void onListLoaded(ArrayList<T> data);
}
