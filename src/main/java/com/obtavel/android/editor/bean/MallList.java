/*
 * One mall's offer for a product. It holds shop name and type, logo, price with its mark, coupon
 * and reduction texts, a gift flag, tags and its own navigate URL, all kept as plain strings or
 * lists.
 */
package com.obtavel.android.editor.bean;

import java.util.List;

public class MallList {
    private String couponText;
    private String depositReduceText;
    /**
     * The price is text, like in CardInfo, and no parsing or formatting happens here.
     */
    private String finalPrice;
    private String finalPriceMark;
    private List<GoodsTag> goodsTag;
    /**
     * The gift flag is a String, so no true/false meaning is enforced by this class.
     */
    private String isGift;
    private String logoIconUrl;
    private String mallPriceTagType;
    private String mallShopName;
    private String mallShopTypeName;
    private String navigateUrl;
    /**
     * Kept apart from couponText and depositReduceText, and each text is set and read on its own.
     */
    private String reduceText;

    public String getCouponText() {
        return this.couponText;
    }

    public String getDepositReduceText() {
        return this.depositReduceText;
    }

    public String getFinalPrice() {
        return this.finalPrice;
    }

    public String getFinalPriceMark() {
        return this.finalPriceMark;
    }

    /**
     * Returns the stored list directly, so edits by the caller show up in this object.
     */
    public List<GoodsTag> getGoodsTag() {
        return this.goodsTag;
    }

    public String getIsGift() {
        return this.isGift;
    }

    public String getLogoIconUrl() {
        return this.logoIconUrl;
    }

    public String getMallPriceTagType() {
        return this.mallPriceTagType;
    }

    public String getMallShopName() {
        return this.mallShopName;
    }

    public String getMallShopTypeName() {
        return this.mallShopTypeName;
    }

    public String getNavigateUrl() {
        return this.navigateUrl;
    }

    public String getReduceText() {
        return this.reduceText;
    }

    public void setCouponText(String couponText) {
        this.couponText = couponText;
    }

    public void setDepositReduceText(String depositReduceText) {
        this.depositReduceText = depositReduceText;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFinalPriceMark(String finalPriceMark) {
        this.finalPriceMark = finalPriceMark;
    }

    /**
     * Keeps the given list by reference, with no copy and no null check.
     */
    public void setGoodsTag(List<GoodsTag> goodsTag) {
        this.goodsTag = goodsTag;
    }

    public void setIsGift(String isGift) {
        this.isGift = isGift;
    }

    public void setLogoIconUrl(String logoIconUrl) {
        this.logoIconUrl = logoIconUrl;
    }

    public void setMallPriceTagType(String mallPriceTagType) {
        this.mallPriceTagType = mallPriceTagType;
    }

    public void setMallShopName(String mallShopName) {
        this.mallShopName = mallShopName;
    }

    public void setMallShopTypeName(String mallShopTypeName) {
        this.mallShopTypeName = mallShopTypeName;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setReduceText(String reduceText) {
        this.reduceText = reduceText;
    }
}
