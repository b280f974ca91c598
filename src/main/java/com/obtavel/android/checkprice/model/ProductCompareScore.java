/*
 * Holds a review count and a score, both as Strings that callers must parse before any arithmetic.
 */
package com.obtavel.android.checkprice.model;

public class ProductCompareScore {
    private String reviewNumber;//评论数量
    private String score;//评分

    public String getReviewNumber() {
        return reviewNumber;
    }

    public String getScore() {
        return score;
    }

    public void setReviewNumber(String reviewNumber) {
        this.reviewNumber = reviewNumber;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
