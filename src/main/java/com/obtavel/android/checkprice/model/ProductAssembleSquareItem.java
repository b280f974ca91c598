/*
 * Holds one square entrance, built in one step by the four-argument constructor, which is the only
 * constructor, so name, type, image and url are all supplied together. The setters still allow
 * each value to be changed afterwards.
 */
package com.obtavel.android.checkprice.model;

/**
 * An entrance of the DIY square: its name, type (1 my configs, 2 ranking, 3 DIY), icon and link.
 */
public class ProductAssembleSquareItem {
    private String name;
    private int type;
    /**
     * image is an int, unlike the string picture links elsewhere in this package, so it stores a
     * numeric value rather than an address.
     */
    private int image;
    private String url;

    public ProductAssembleSquareItem(String name, int type, int image, String url) {
        this.name = name;
        this.type = type;
        this.image = image;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
