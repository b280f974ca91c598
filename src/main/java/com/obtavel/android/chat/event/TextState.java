package com.obtavel.android.chat.event;

/**
 * An event carrying one text, such as the date picked on the reading calendar.
 */
public class TextState {
    private final String text;

    public TextState(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
