/*
 * Plain holder of a product's review summary, with a getter and setter pair per field and no
 * logic. The grade, rank and both counts are kept as strings, so any arithmetic or comparison on
 * them needs parsing first. The tag lists, the characteristics and the user review are held by
 * reference.
 */
package com.obtavel.android.checkprice.model;

import java.util.List;

/**
 * The review summary of a product: grade, counts, good and bad tags, characteristics and a user review.
 */
public class ProductReview {
    /**
     * Every field starts null until its setter runs, the lists included, so readers check for null
     * before iterating.
     */
    private String grade;
    private String gradeDesc;
    private String rank;
    private String allNum;
    private String reviewNum;
    /**
     * Held as a string, not a boolean, so callers compare its text rather than test it.
     */
    private String isHaveCharacter;
    private List<String> goodTag;
    private List<String> bad;
    private List<ColumnMode> characteristic;
    private UserReview userReview;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGradeDesc() {
        return gradeDesc;
    }

    public void setGradeDesc(String gradeDesc) {
        this.gradeDesc = gradeDesc;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getAllNum() {
        return allNum;
    }

    public void setAllNum(String allNum) {
        this.allNum = allNum;
    }

    public String getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(String reviewNum) {
        this.reviewNum = reviewNum;
    }

    public String getIsHaveCharacter() {
        return isHaveCharacter;
    }

    public void setIsHaveCharacter(String isHaveCharacter) {
        this.isHaveCharacter = isHaveCharacter;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through it change this
     * review.
     */
    public List<String> getGoodTag() {
        return goodTag;
    }

    public void setGoodTag(List<String> goodTag) {
        this.goodTag = goodTag;
    }

    public List<String> getBad() {
        return bad;
    }

    public void setBad(List<String> bad) {
        this.bad = bad;
    }

    public List<ColumnMode> getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(List<ColumnMode> characteristic) {
        this.characteristic = characteristic;
    }

    public UserReview getUserReview() {
        return userReview;
    }

    public void setUserReview(UserReview userReview) {
        this.userReview = userReview;
    }
}
