package com.obtavel.android.hotSale.bean;

/**
 * The title of a hot sale list, handed from the list to the tab page that shows it.
 */
public class HotSaleTitle {
    private final String title;

    public HotSaleTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
