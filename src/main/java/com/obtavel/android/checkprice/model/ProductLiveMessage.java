package com.obtavel.android.checkprice.model;

/**
 * Event: the message to show after a live or sale reservation changed.
 */
public class ProductLiveMessage {
    private final String message;

    public ProductLiveMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
