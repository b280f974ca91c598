/*
 * Wraps one row of a multi-type list. getItemType returns the stored type so a multi-item adapter
 * can choose a layout, and the payload fields carry that row's data (label, classify list, banners
 * or new-product block).
 */
package com.obtavel.android.checkprice.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CSGProductItem implements MultiItemEntity {

    /**
     * Row type codes. The type field starts at 0, so an item whose type is never set reports
     * PRODUCT_CLASS.
     */
    public static final int PRODUCT_CLASS = 0;
    public static final int BANNER = 1;
    public static final int MOUDLE = 2;
    public static final int NEW_PRODUCT = 3;
    public static final int RECOMMENT = 4;
    public static final int ACTIVITY_CHANNEL = 5;
    public static final int PRODUCT_LIST = 6;


    private int type;
    private CSGLableItem csgLable;
    private List<CSGProductClassify> csgProductClassify;
    private List<CSGBanner> csgBanner;
    private CSGNewProduct csgNewProduct;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CSGLableItem getCsgLable() {
        return csgLable;
    }

    public void setCsgLable(CSGLableItem csgLable) {
        this.csgLable = csgLable;
    }

    public List<CSGProductClassify> getCsgProductClassify() {
        return csgProductClassify;
    }

    public void setCsgProductClassify(List<CSGProductClassify> csgProductClassify) {
        this.csgProductClassify = csgProductClassify;
    }

    public List<CSGBanner> getCsgBanner() {
        return csgBanner;
    }

    public void setCsgBanner(List<CSGBanner> csgBanner) {
        this.csgBanner = csgBanner;
    }


    public CSGNewProduct getCsgNewProduct() {
        return csgNewProduct;
    }

    public void setCsgNewProduct(CSGNewProduct csgNewProduct) {
        this.csgNewProduct = csgNewProduct;
    }


    /**
     * Returns the same value as getType. setType is the only way to change it.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
