package com.obtavel.android.ui.item.listener;

/**
 * The list item click callbacks under the package some pages import them from.
 */
public interface OnItemClickListener2 extends com.obtavel.android.ui.recycler.listener.OnItemClickListener2 {
}
