package com.obtavel.android.ui.recycler.listener;

import android.view.View;

/**
 * The same item click callbacks, under the name most lists use, and the choice lists' report
 * that the clicked item became the selected one.
 */
public interface OnItemClickListener2 extends OnItemClickListener {

    default void onItemSelected(View view, int position) {
    }
}
