/*
 * Header view holder for FastProductAdapter that also keeps a reference to the adapter that
 * created it.
 */
package com.obtavel.android.checkprice.adapter;

import android.view.View;

class FastHeaderHolder extends FastProductAdapter.HeaderHolder {

    final FastProductAdapter adapter;

    FastHeaderHolder(FastProductAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
