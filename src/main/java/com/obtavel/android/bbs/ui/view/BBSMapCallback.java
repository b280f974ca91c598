/*
 * Adds delivery of loaded string-to-string map data to the load-state callbacks.
 */
package com.obtavel.android.bbs.ui.view;

import java.util.Map;

public interface BBSMapCallback extends BBSViewCallback{
    void onMapLoaded(Map<String, String> data);
}
