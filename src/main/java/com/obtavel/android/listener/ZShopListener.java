/*
 * Extends PriceMenuListener, so implementers must also handle menu callbacks; adds shop click and
 * shop-name callbacks.
 */
package com.obtavel.android.listener;

import android.view.View;

import com.obtavel.android.checkprice.model.ZShopItem;

public interface ZShopListener extends PriceMenuListener {
    void onShopClick(View v, ZShopItem item);

    void onShopNameClick(String api);
}
