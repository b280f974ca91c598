/*
 * Single-method callback passing the clicked View with an integer view type.
 */
package com.obtavel.android.listener;

import android.view.View;

public interface ItemClickListener2 {
    void onItemClick(View view, int viewType);
}
