/*
 * Carries the fields used to show one price: a numeric price, several preformatted price strings,
 * tag codes and names, a mall source and icon, and a mark. It holds plain values with getters and
 * setters and does no formatting or checking of its own. It can be built empty and filled through
 * setters, or built from the three strings that a point-price display needs.
 */
package com.obtavel.android.checkprice.newcheckprice.sku;

public class ShowPriceInfo {
    private int bottomTag;
    private String formatPointPart;
    private String formatPointPrice;
    private String formatPrice;
    private int formatStyle;
    private String mallPriceFrom;
    private String mallPriceIcon;
    private String mark;
    /**
     * Kept as an int beside the formatted strings; nothing in this class converts between the two
     * forms, so callers must keep them consistent.
     */
    private int price;
    private int priceTag;
    private String priceTagName;
    private String referPointPrice;

    public int getBottomTag() {
        return this.bottomTag;
    }

    public String getFormatPointPart() {
        return this.formatPointPart;
    }

    public String getFormatPointPrice() {
        return this.formatPointPrice;
    }

    public String getFormatPrice() {
        return this.formatPrice;
    }

    public int getFormatStyle() {
        return this.formatStyle;
    }

    public String getMallPriceFrom() {
        return this.mallPriceFrom;
    }

    public String getMallPriceIcon() {
        return this.mallPriceIcon;
    }

    public String getMark() {
        return this.mark;
    }

    public int getPrice() {
        return this.price;
    }

    public int getPriceTag() {
        return this.priceTag;
    }

    public String getPriceTagName() {
        return this.priceTagName;
    }

    public String getReferPointPrice() {
        return this.referPointPrice;
    }

    public void setBottomTag(int bottomTag) {
        this.bottomTag = bottomTag;
    }

    public void setFormatPointPart(String formatPointPart) {
        this.formatPointPart = formatPointPart;
    }

    public void setFormatPointPrice(String formatPointPrice) {
        this.formatPointPrice = formatPointPrice;
    }

    public void setFormatPrice(String formatPrice) {
        this.formatPrice = formatPrice;
    }

    public void setFormatStyle(int formatStyle) {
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

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceTag(int priceTag) {
        this.priceTag = priceTag;
    }

    public void setPriceTagName(String priceTagName) {
        this.priceTagName = priceTagName;
    }

    public void setReferPointPrice(String referPointPrice) {
        this.referPointPrice = referPointPrice;
    }

    /**
     * Leaves every field at its default value: 0 for the ints and null for the strings, until
     * setters fill them.
     */
    public ShowPriceInfo() {
    }

    /**
     * Sets only mark, formatPointPrice and referPointPrice. The int fields stay 0 and the other
     * strings stay null, so code reading formatPrice or priceTagName must handle null.
     */
    public ShowPriceInfo(String mark, String formatPointPrice, String referPointPrice) {
        this.mark = mark;
        this.formatPointPrice = formatPointPrice;
        this.referPointPrice = referPointPrice;
    }
}
