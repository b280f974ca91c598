package com.obtavel.android.checkprice.model;

/**
 * The local price inquiry entry of a product: its name and link.
 */
public class ProductLocalInquiry {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
