/*
 * Callback reporting whether the item at a position is now open or closed.
 */
package com.obtavel.android.renew.news.ui.v750.bindingadapter;

public interface ToggleListener {
    void onToggle(boolean isOpen, int position);
}
