package com.obtavel.android.listener;

import java.util.ArrayList;

/**
 * Single callback handing over loaded products as an untyped ArrayList.
 */
public interface ProductDataCallback {
    void onDataLoaded(ArrayList products);
}
