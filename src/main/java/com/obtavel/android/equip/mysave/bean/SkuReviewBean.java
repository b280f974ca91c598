/*
 * A plain mutable holder for one review tied to a SKU: six private fields, each read and written
 * by a getter and setter with no checks or conversions. A new instance has skuId 0 and every
 * String field null.
 */
package com.obtavel.android.equip.mysave.bean;

/**
 * 清单点评-
 */

public class SkuReviewBean {
    private int skuId;
    private String reviewId;
    private String reviewScore;
    private String reviewContent;
    private String reviewScoreName;
    /**
     * Kept as a String here, while ProductBean stores isBought as an int, so values copied across
     * need parsing.
     */
    private String isBought;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getReviewId() {
        return reviewId;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public String getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(String reviewScore) {
        this.reviewScore = reviewScore;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public String getIsBought() {
        return isBought;
    }

    public void setIsBought(String isBought) {
        this.isBought = isBought;
    }

    public String getReviewScoreName() {
        return reviewScoreName;
    }

    public void setReviewScoreName(String reviewScoreName) {
        this.reviewScoreName = reviewScoreName;
    }
}
