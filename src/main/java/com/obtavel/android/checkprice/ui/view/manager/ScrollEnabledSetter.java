/*
 * Common switch, so callers can turn scrolling off on any of the nested layout managers.
 */
package com.obtavel.android.checkprice.ui.view.manager;

public interface ScrollEnabledSetter {
    void setScrollEnabled(boolean scrollEnabled);
}
