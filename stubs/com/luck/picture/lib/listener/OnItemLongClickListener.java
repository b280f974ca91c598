// Stand-in for a listener of the customised PictureSelector the project was built on (not served;
// PictureSelector v2.7.3-rc10 is, without it): an item was long-pressed.
package com.luck.picture.lib.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
}
