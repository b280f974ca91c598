/*
 * Receives shop search results; a null list means the request or the parse failed.
 */
package com.obtavel.android.slide.net.callback;

import com.obtavel.android.model.ShopItem;

import java.util.List;

public interface ShopListCallback {
  public void onShopsLoaded(List<ShopItem> shops);
}
