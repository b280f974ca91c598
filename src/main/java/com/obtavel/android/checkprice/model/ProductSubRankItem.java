/*
 * Plain bean for one sub-ranking group, holding its names, its product list, its manufacturer
 * entries, an expanded flag, a more-link URL and an int type, with no logic beyond getters and
 * setters.
 */
package com.obtavel.android.checkprice.model;

import java.util.List;

public class ProductSubRankItem {
    private String showName;
    private String name;
    private List<ProductPlain> productPlains;
    private List<ProductRankManuItem> productRankManuItems;
    /**
     * Starts false, so a new group is collapsed until setOpen(true) is called.
     */
    private boolean isOpen;
    private String moreUrl;
    /**
     * Defaults to 0 when never set; the values it takes are not defined in this class.
     */
    private int type;

    public String getMoreUrl() {
        return moreUrl;
    }

    public String getName() {
        return name;
    }

    public List<ProductPlain> getProductPlains() {
        return productPlains;
    }

    public List<ProductRankManuItem> getProductRankManuItems() {
        return productRankManuItems;
    }

    public String getShowName() {
        return showName;
    }

    public int getType() {
        return type;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * The list reference is stored as given, so later changes by the caller show through
     * getProductPlains.
     */
    public void setProductPlains(List<ProductPlain> productPlains) {
        this.productPlains = productPlains;
    }

    public void setProductRankManuItems(List<ProductRankManuItem> productRankManuItems) {
        this.productRankManuItems = productRankManuItems;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
