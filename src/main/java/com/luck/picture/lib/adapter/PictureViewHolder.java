/*
 * A RecyclerView row holder that also carries the ViewDataBinding its row was inflated from, so
 * bind code can reach the row's child views directly.
 */
package com.luck.picture.lib.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PictureViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null until setBing is called after construction, because the constructor only receives the
     * root view.
     */
    private ViewDataBinding bing;

    public ViewDataBinding getBing() {
        return bing;
    }

    public void setBing(ViewDataBinding bing) {
        this.bing = bing;
    }

    public PictureViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
