package com.obtavel.android.bbs.model;

/**
 * A web page entry shown in the bbs list: title, picture and address.
 */
public class BbsH5Info {

    private String imageUrl;
    private String title;
    private String url;
    private String id;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setId(String id) {
        this.id = id;
    }
}
