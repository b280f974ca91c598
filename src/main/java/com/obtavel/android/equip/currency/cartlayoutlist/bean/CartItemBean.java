/*
 * Holds one product row of the grouped cart, adding SKU, price, picture, quantity, link and review
 * data to the category fields of CartTitleItem.
 */
package com.obtavel.android.equip.currency.cartlayoutlist.bean;

import com.obtavel.android.equip.currency.cartlayout.bean.CartTitleItem;

/**
 * A product row (itemType 2) of the grouped cart: the chosen SKU, its review and whether it is
 * checked for the list.
 */
public class CartItemBean extends CartTitleItem {

    private String skuName;
    /**
     * Kept as text; the list shows an empty string when it is null.
     */
    private String price;
    private String mark;
    /**
     * Numeric SKU id; CurrencyListAdapter passes it as text to the review panel.
     */
    private int skuId;
    private String reviewGoodRate;
    private String skuPic;
    private String productId;
    private int skuNum;
    /**
     * When null, tapping the row in CurrencyListAdapter does nothing.
     */
    private String navigateUrl;
    /**
     * Boxed, so it can be null, unlike the int fields, which default to 0.
     */
    private Integer quoteContentId;
    private int optimal;
    /**
     * 1 means bought. The review pager treats any other value as not bought and writes back only 1
     * or 0.
     */
    private int bought;
    /**
     * When blank, the list shows the review label instead of this text.
     */
    private String reviewContent;
    /**
     * A score kept as text. The review pager parses it with GoScoreUtil.parseScore, where blank or
     * non-numeric text gives 0, and writes back whole star counts, so 3.5 stars is saved as "3".
     */
    private String reviewScore;
    /**
     * Written by the row's check box in CurrencyListAdapter, so the user's choice survives
     * rebinding.
     */
    private boolean checked;
    private String tag;
    private int choose;
    private boolean evaluate;

    public String getSkuName() { return skuName; }
    public void setSkuName(String skuName) { this.skuName = skuName; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getMark() { return mark; }
    public void setMark(String mark) { this.mark = mark; }
    public int getSkuId() { return skuId; }
    public void setSkuId(int skuId) { this.skuId = skuId; }
    public String getReviewGoodRate() { return reviewGoodRate; }
    public void setReviewGoodRate(String reviewGoodRate) { this.reviewGoodRate = reviewGoodRate; }
    public String getSkuPic() { return skuPic; }
    public void setSkuPic(String skuPic) { this.skuPic = skuPic; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public int getSkuNum() { return skuNum; }
    public void setSkuNum(int skuNum) { this.skuNum = skuNum; }
    public String getNavigateUrl() { return navigateUrl; }
    public void setNavigateUrl(String navigateUrl) { this.navigateUrl = navigateUrl; }
    public Integer getQuoteContentId() { return quoteContentId; }
    public void setQuoteContentId(Integer quoteContentId) { this.quoteContentId = quoteContentId; }
    public int getOptimal() { return optimal; }
    public void setOptimal(int optimal) { this.optimal = optimal; }
    public int getBought() { return bought; }
    public void setBought(int bought) { this.bought = bought; }
    public String getReviewContent() { return reviewContent; }
    public void setReviewContent(String reviewContent) { this.reviewContent = reviewContent; }
    public String getReviewScore() { return reviewScore; }
    public void setReviewScore(String reviewScore) { this.reviewScore = reviewScore; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    /** 1 while the review panel shows this product, else 0. */
    public int getChoose() { return choose; }
    public void setChoose(int choose) { this.choose = choose; }
    /** Whether the product has a review (bought, text or a score). */
    public boolean isEvaluate() { return evaluate; }
    public void setEvaluate(boolean evaluate) { this.evaluate = evaluate; }
}
