/*
 * Row holder that onCreateViewHolder creates, tied to the adapter instance by the qualified super
 * call.
 */
package com.obtavel.android.checkprice.adapter;

import android.view.View;

class ProductCompareScrollHolder extends ProductCompareAdapter.CompareRowHolder {

    public ProductCompareScrollHolder(ProductCompareAdapter adapter, View itemView) {
        adapter.super(itemView);
    }
}
