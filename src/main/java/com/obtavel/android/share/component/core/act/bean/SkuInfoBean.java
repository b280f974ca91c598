/*
 * Flat data holder of eleven String fields for one entry, kept in PkSkuBean's skuInfo field; it
 * only stores and returns values, with no parsing or validation.
 */
package com.obtavel.android.share.component.core.act.bean;

public class SkuInfoBean {

    /**
     * formatStyle, mark, priceTag and rankTag are free text here; this class enforces no set of
     * allowed values.
     */
    private String formatStyle;
    private String mallPriceFrom;
    private String mallPriceIcon;
    private String mark;
    /**
     * Price values are kept as text, so any numeric use or formatting must parse them elsewhere; a
     * null or non-numeric value passes through unchanged.
     */
    private String price;
    private String priceTag;
    private String rankTag;
    /**
     * Also text rather than a number, so identifiers compare by string equality and leading zeros
     * are kept.
     */
    private String skuId;
    private String skuName;
    private String skuPic;
    private String skuSubtitle;

    public String getFormatStyle() {
        return formatStyle;
    }

    public String getMallPriceFrom() {
        return mallPriceFrom;
    }

    public String getMallPriceIcon() {
        return mallPriceIcon;
    }

    public String getMark() {
        return mark;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceTag() {
        return priceTag;
    }

    public String getRankTag() {
        return rankTag;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSkuPic() {
        return skuPic;
    }

    public String getSkuSubtitle() {
        return skuSubtitle;
    }

    public void setFormatStyle(String formatStyle) {
        this.formatStyle = formatStyle;
    }

    public void setMallPriceFrom(String mallPriceFrom) {
        this.mallPriceFrom = mallPriceFrom;
    }

    public void setMallPriceIcon(String mallPriceIcon) {
        this.mallPriceIcon = mallPriceIcon;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceTag(String priceTag) {
        this.priceTag = priceTag;
    }

    public void setRankTag(String rankTag) {
        this.rankTag = rankTag;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuPic(String skuPic) {
        this.skuPic = skuPic;
    }

    public void setSkuSubtitle(String skuSubtitle) {
        this.skuSubtitle = skuSubtitle;
    }
}
