/*
 * Plain bean for one user review of a product, with no logic beyond getters and setters. Dates,
 * grade, likes and purchase price are all stored as Strings exactly as supplied, so any date
 * parsing, number formatting or sorting belongs to the code that reads them. picture is the only
 * list; it stays null until set, and the setter keeps the caller's reference without copying.
 */
package com.obtavel.android.checkprice.model;

import java.util.List;

public class UserReview {
    /**
     * A String, so no date format is enforced here and ordering reviews by it needs parsing first.
     */
    private String dataTime;
    private String nickName;
    /**
     * Stored as text; a count would have to be parsed before use.
     */
    private String like;
    private String goodPoint;
    private String revId;
    private String summary;
    private String userFace;
    private String reply;
    private String userId;
    /**
     * The grade is kept as text with no range check in this class.
     */
    private String grade;
    private String haoshuo;
    private String badPoint;
    private String title;
    /**
     * The purchase time, price and place form one group and may each be null independently.
     */
    private String buyProTime;
    private String buyProPrice;
    private String buyProPlace;
    private String editorLevel;
    /**
     * Null until setPicture is called; callers should handle both a null and an empty list.
     */
    private List<String> picture;

    public String getBadPoint() {
        return badPoint;
    }

    public String getBuyProPlace() {
        return buyProPlace;
    }

    public String getBuyProPrice() {
        return buyProPrice;
    }

    public String getBuyProTime() {
        return buyProTime;
    }

    public String getDataTime() {
        return dataTime;
    }

    public String getEditorLevel() {
        return editorLevel;
    }

    public String getGoodPoint() {
        return goodPoint;
    }

    public String getGrade() {
        return grade;
    }

    public String getHaoshuo() {
        return haoshuo;
    }

    public String getLike() {
        return like;
    }

    public String getNickName() {
        return nickName;
    }

    public List<String> getPicture() {
        return picture;
    }

    public String getReply() {
        return reply;
    }

    public String getRevId() {
        return revId;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getUserFace() {
        return userFace;
    }

    public String getUserId() {
        return userId;
    }

    public void setBadPoint(String badPoint) {
        this.badPoint = badPoint;
    }

    public void setBuyProPlace(String buyProPlace) {
        this.buyProPlace = buyProPlace;
    }

    public void setBuyProPrice(String buyProPrice) {
        this.buyProPrice = buyProPrice;
    }

    public void setBuyProTime(String buyProTime) {
        this.buyProTime = buyProTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public void setEditorLevel(String editorLevel) {
        this.editorLevel = editorLevel;
    }

    public void setGoodPoint(String goodPoint) {
        this.goodPoint = goodPoint;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setHaoshuo(String haoshuo) {
        this.haoshuo = haoshuo;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setRevId(String revId) {
        this.revId = revId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserFace(String userFace) {
        this.userFace = userFace;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
