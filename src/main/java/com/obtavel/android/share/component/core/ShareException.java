package com.obtavel.android.share.component.core;

/**
 * A share that can't start: its model or a part of it is missing.
 */
public class ShareException extends Exception {
    public ShareException(String message) {
        super(message);
    }
}
