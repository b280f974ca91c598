package com.obtavel.android.ui.event.model;

/**
 * The shop picture ad shown in the bottom tab bar: its picture, its ad id and the page it opens.
 */
public class PictureInfo {
    private final String imageUrl;
    private final String adId;
    private final String clickUrl;

    public PictureInfo(String imageUrl, String adId, String clickUrl) {
        this.imageUrl = imageUrl;
        this.adId = adId;
        this.clickUrl = clickUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAdId() {
        return adId;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
