/*
 * Two callbacks, each carrying a boolean flag and a message string.
 */
package com.obtavel.android.listener;

public interface PriceStatusListener {
    void onPriceLoaded(boolean b, String msg);

    void onPriceFailed(boolean b, String msg);
}
