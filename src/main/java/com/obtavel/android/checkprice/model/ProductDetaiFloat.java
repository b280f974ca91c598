/*
 * Holds a review count, a composite score, its ranking description and a mapped score text, all as
 * Strings set by callers; nothing here parses or checks them, so a null or non-numeric score
 * reaches the reader unchanged.
 */
package com.obtavel.android.checkprice.model;

public class ProductDetaiFloat {
    private String reviewNum; // 评论数
    private String rankTag; // 综合分描述
    private String score; // 综合分
    private String scoreDesc;// 综合评分映射表，例:超级好

    public String getRankTag() {
        return rankTag;
    }

    public String getReviewNum() {
        return reviewNum;
    }

    public String getScore() {
        return score;
    }

    public String getScoreDesc() {
        return scoreDesc;
    }

    public void setRankTag(String rankTag) {
        this.rankTag = rankTag;
    }

    public void setReviewNum(String reviewNum) {
        this.reviewNum = reviewNum;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScoreDesc(String scoreDesc) {
        this.scoreDesc = scoreDesc;
    }
}
