package com.obtavel.android.checkprice.model;

/**
 * The address of a product's detail page.
 */
public class ProductDetailUrl {
    private String url;

    public ProductDetailUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
