/*
 * Holds one recommended shop offer: business and shop names, icons, price text, ids, a navigation
 * URL string, plain text tags and typed shop tags. Fields are mutable, with plain getters and
 * setters and no validation. ProductSkuRecomAdapter shows tag as text labels and turns shopTag
 * into chips, hiding each area when its list is null or empty.
 */
package com.obtavel.android.checkprice.newcheckprice.bean;

import java.util.List;

public class ProductSkuRecomBean {
    //商家名称
    private String businessName;
    //商家logo
    private String logoIcon;
    //商品价格
    private String price;
    //副标题
    private String priceDescribe;
    //价格状态
    private String priceMark;
    //商品id
    private String proId;
    //商家图标
    private String shopIcon;
    //店铺名称
    private String shopName;
    //店铺跳转地址
    private String shopNavigateUrl;
    //商家标签
    private List<ShopTagDTO> shopTag;
    //skuid
    private String skuId;
    //标签
    private List<String> tag;

    public String getBusinessName() {
        return businessName;
    }

    public String getLogoIcon() {
        return logoIcon;
    }

    /**
     * Price is kept as text; nothing here parses or formats it.
     */
    public String getPrice() {
        return price;
    }

    public String getPriceDescribe() {
        return priceDescribe;
    }

    public String getPriceMark() {
        return priceMark;
    }

    public String getProId() {
        return proId;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopNavigateUrl() {
        return shopNavigateUrl;
    }

    /**
     * Each entry's type picks its chip style in ProductSkuRecomAdapter: 1 is the lowest-price
     * button, and any other value is a plain text tag.
     */
    public List<ShopTagDTO> getShopTag() {
        return shopTag;
    }

    public String getSkuId() {
        return skuId;
    }

    /**
     * When non-empty, this list must be an ArrayList, because the adapter casts it before setting
     * the labels.
     */
    public List<String> getTag() {
        return tag;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setLogoIcon(String logoIcon) {
        this.logoIcon = logoIcon;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceDescribe(String priceDescribe) {
        this.priceDescribe = priceDescribe;
    }

    public void setPriceMark(String priceMark) {
        this.priceMark = priceMark;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopNavigateUrl(String shopNavigateUrl) {
        this.shopNavigateUrl = shopNavigateUrl;
    }

    public void setShopTag(List<ShopTagDTO> shopTag) {
        this.shopTag = shopTag;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    /**
     * One shop chip; type is a primitive int, so an unset type reads as 0 and renders as plain
     * text.
     */
    public static class ShopTagDTO {
        //tag的名称
        private String name;
        //tag的类型
        private int type;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
