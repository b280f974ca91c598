package com.obtavel.android.mvp.event;

/**
 * Posted when a product's sku has been confirmed for comparison; carries the product's id.
 */
public class ProductConfirmEvent {
    private final String productId;

    public ProductConfirmEvent(String productId) {
        this.productId = productId;
    }
}
