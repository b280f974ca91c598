package com.obtavel.android.ui.recycler.listener;

/**
 * The same item click callbacks, under the name most lists use.
 */
public interface OnItemClickListener2 extends OnItemClickListener {
}
