package com.obtavel.android.renew.news.ui.v750.view.fragments.model;

/**
 * Posted on the EventBus to switch the news pager to the channel with this id.
 */
public class TextModel {

    private final String text;

    public TextModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
