/*
 * Wraps a single search keyword so NewsTopViewModel can post it on the EventBus when exactly one
 * ad keyword arrives.
 */
package com.obtavel.android.renew.news.ui.v750.bindingadapter;

public class SearchKeywordEvent {
    public SearchKeywordEvent(String text) {
        this.text = text;
    }

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
