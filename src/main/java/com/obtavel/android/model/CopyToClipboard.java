package com.obtavel.android.model;

/**
 * Posted after text was copied to the clipboard, with the message that tells the user so.
 */
public class CopyToClipboard {
    private final String message;

    public CopyToClipboard(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
