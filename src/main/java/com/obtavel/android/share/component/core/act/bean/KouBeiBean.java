/*
 * Mutable data holder with no logic: four text fields and one float, each reached through a plain
 * getter and setter. PkSkuBean keeps one instance of it in its koubei field.
 */
package com.obtavel.android.share.component.core.act.bean;

public class KouBeiBean {

    private String beatRate;
    private String reviewAverageScore;
    private String reviewNum;
    /**
     * The only numeric field, a float so fractional values can be held. It reads 0 until set,
     * while the String fields read null.
     */
    private float scoreStarsNumber;
    private String subName;

    public String getBeatRate() {
        return beatRate;
    }

    public String getReviewAverageScore() {
        return reviewAverageScore;
    }

    public String getReviewNum() {
        return reviewNum;
    }

    public float getScoreStarsNumber() {
        return scoreStarsNumber;
    }

    public String getSubName() {
        return subName;
    }

    public void setBeatRate(String beatRate) {
        this.beatRate = beatRate;
    }

    public void setReviewAverageScore(String reviewAverageScore) {
        this.reviewAverageScore = reviewAverageScore;
    }

    public void setReviewNum(String reviewNum) {
        this.reviewNum = reviewNum;
    }

    public void setScoreStarsNumber(float scoreStarsNumber) {
        this.scoreStarsNumber = scoreStarsNumber;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }
}
