/*
 * Row holder for RecyclerView lists that keeps a row's data-binding object next to its root view,
 * so an adapter can fetch that binding again when binding the row.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding binding;

    public BindingViewHolder(View itemView) {
        super(itemView);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }
}
