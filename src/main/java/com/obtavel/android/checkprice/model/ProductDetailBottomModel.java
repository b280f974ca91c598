/*
 * Public fields with no accessors, read and written directly; isCollect and isBought are ints that
 * use 1 and 0.
 */
package com.obtavel.android.checkprice.model;

public class ProductDetailBottomModel {

    public int isCollect; // 是否已经收藏 1：收藏 0：非收藏

    public int isBought; // 用户是否购买 1:购买 0：非购买

    public PriceDirect priceDirect; // 价格直达相关

    public String mallOfferStatus;

    public String mallOffer;

    public String JDicon;  // 京东图标

    /**
     * An inner class, not a static one, so creating a PriceDirect needs an enclosing
     * ProductDetailBottomModel.
     */
    public class PriceDirect {
        public String navigateUrl;
        public String describe;
        public String priceDirectStatus;
        public String price;
    }
}
