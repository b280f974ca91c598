/*
 * Holds one rebate application as ten plain text fields, each with a getter and a setter. Nothing
 * here checks or converts a value, so any field can be null.
 */
package com.obtavel.android.personal.wallet.wallet_apply.model;

/**
 * One of the user's rebate applications: the product and the article it came from, its prices,
 * its status and the hint shown with it.
 */
public class MyApplyItem {

    private String applyId;
    private String time;
    private String imageUrl;
    private String title;
    private String article;
    /**
     * Status is held as text rather than as an OrderStatus value, so nothing here limits it to the
     * known statuses.
     */
    private String status;
    /**
     * The three prices are strings as well: they stay text unless a caller parses them, and an
     * empty or malformed value is kept exactly as set.
     */
    private String originalPrice;
    private String rebatePrice;
    private String couponPrice;
    /**
     * The hint shown alongside the application; it stays null until set.
     */
    private String hintMsg;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getRebatePrice() {
        return rebatePrice;
    }

    public void setRebatePrice(String rebatePrice) {
        this.rebatePrice = rebatePrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getHintMsg() {
        return hintMsg;
    }

    public void setHintMsg(String hintMsg) {
        this.hintMsg = hintMsg;
    }
}
