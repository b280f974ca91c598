package com.obtavel.android.news;

import com.obtavel.android.renew.news.model.NewsItem;

/**
 * A news list row that carries a native ad (the ad SDK's object) in place of an article; the list
 * binds it through the video ad holder.
 */
public class NewsValueHolder extends NewsItem {

    private final Object value;

    public NewsValueHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
