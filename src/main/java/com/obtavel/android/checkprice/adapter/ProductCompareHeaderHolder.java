/*
 * Header holder that onCreateHeaderViewHolder creates, bound to the adapter through the qualified
 * super call.
 */
package com.obtavel.android.checkprice.adapter;

import android.view.View;

class ProductCompareHeaderHolder extends ProductCompareAdapter.CompareHeaderHolder {
    public ProductCompareHeaderHolder(ProductCompareAdapter adapter, View item) {
        adapter.super(item);
    }
}
