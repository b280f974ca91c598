package com.obtavel.android.news.refresh.ad.focusmap;

import android.text.TextUtils;

import com.obtavel.android.renew.news.model.NewsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the links of the items that the focus map (the news header carousel) shows now, so that
 * its ads are refreshed against the current list. The pager hands each new list in.
 */
public final class FocusMapAdRefresher {

    private static final FocusMapAdRefresher INSTANCE = new FocusMapAdRefresher();

    private final List<String> adUrls = new ArrayList<>();

    private FocusMapAdRefresher() {
    }

    public static FocusMapAdRefresher getInstance() {
        return INSTANCE;
    }

    public synchronized void updateAdUrls(List<NewsItem> focusList) {
        adUrls.clear();
        for (NewsItem item : focusList) {
            // The parser keeps an item's link ("url") in its thumbnail field.
            if (item != null && !TextUtils.isEmpty(item.getThumbnail())) {
                adUrls.add(item.getThumbnail());
            }
        }
    }
}
