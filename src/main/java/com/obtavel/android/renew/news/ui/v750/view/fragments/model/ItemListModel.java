package com.obtavel.android.renew.news.ui.v750.view.fragments.model;

import com.obtavel.android.renew.news.model.articlebean.NewestChannelBean;

import java.util.List;

/**
 * Posted on the EventBus by the channel grid: the channel index to show, and, when the order
 * changed, the new channel list.
 */
public class ItemListModel {

    private final int count;
    private final List<NewestChannelBean> items;

    public ItemListModel(int count) {
        this(null, count);
    }

    public ItemListModel(List<NewestChannelBean> items, int count) {
        this.items = items;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public List<NewestChannelBean> getItems() {
        return items;
    }
}
