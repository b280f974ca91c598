/*
 * Holds one product's rating data: an image, a name, a float score, user count text, review tips
 * and an int isGoScore code. These are filled through the constructor or the setters. Helper
 * methods derive values for a view: whether the item takes clicks, the halved score, a text form
 * of the score and whether the tips show.
 */
package com.obtavel.android.wenda.bean;

import android.text.TextUtils;

public class ProductScoreBean {
    private String productImg;
    private String productName;
    private float productScore;
    private String scoreUserNum;
    private String reviewTips;
    private int isGoScore;

    /**
     * The only constructor, so every instance needs all six values; note that isGoScore comes
     * first.
     */
    public ProductScoreBean(int isGoScore, String productImg, String productName, float productScore, String scoreUserNum, String reviewTips) {
        this.isGoScore = isGoScore;
        this.productImg = productImg;
        this.productName = productName;
        this.productScore = productScore;
        this.scoreUserNum = scoreUserNum;
        this.reviewTips = reviewTips;
    }

    /**
     * True only for codes 1 and 3; 0, 2 and every other value give false.
     */
    public boolean canClick() {
        return isGoScore == 1 || isGoScore == 3;
    }


    public int getIsGoScore() {
        return isGoScore;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public float getProductScore() {
        return productScore;
    }

    /**
     * Halves the score; for example, 8.6 becomes 4.3 and 10 becomes 5.
     */
    public float getProductScoreFor2() {
        return productScore / 2;
    }


    public String getReviewTips() {
        return reviewTips;
    }

    public String getScoreUserNum() {
        return scoreUserNum;
    }

    /**
     * Concatenating a float zero would give 0.0, so zero, including negative zero because it also
     * equals 0, returns 0. Other values keep Java's float text, so 7.5 gives 7.5 and 8 gives 8.0.
     */
    public String productScoreStr() {
        if (productScore == 0) {
            return "0";
        }
        return "" + productScore;
    }




    public void setIsGoScore(int isGoScore) {
        this.isGoScore = isGoScore;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductScore(float productScore) {
        this.productScore = productScore;
    }

    public void setReviewTips(String reviewTips) {
        this.reviewTips = reviewTips;
    }

    public void setScoreUserNum(String scoreUserNum) {
        this.scoreUserNum = scoreUserNum;
    }


    /**
     * False when the review tips are null or empty.
     */
    public boolean showTips() {
        return !TextUtils.isEmpty(reviewTips);
    }



}
