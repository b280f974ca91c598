package com.obtavel.android.search.model;

/**
 * The banner ad of the search results: its image, type and the page it opens.
 */
public class SearchBannerAdItem {
    private String imgsrc;
    private String type;
    private String url;

    public String getImgsrc() {
        return imgsrc;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
