/*
 * Holds one product review entry as plain fields: identifiers, nick name and face image, title,
 * content, merit and shortcoming text, a picture list, counts, a star rating, a time and a like
 * flag. Every value except the picture list and isLike is a String, including the counts and the
 * star rating, so callers parse them before doing arithmetic. Nothing is validated; unset fields
 * stay null, and isLike starts as false.
 */
package com.obtavel.android.checkprice.model;

import java.util.List;

public class ProductCommentItem {
    /**
     * A count kept as text, as are goodNum and replyNum; Integer.parseInt on a null or empty value
     * throws, so check the value before converting it.
     */
    private String articleNum;
    private String content;
    private String goodNum;
    private String haoshuoUrl;
    private String id;
    private String inputTime;
    /**
     * A String flag, not a boolean; nothing here reads its value.
     */
    private String isHaoShuo;
    private String longRevId;
    private String merit;
    private String nickName;
    /**
     * Null until setPic runs; getPic returns the stored list itself, so edits made through it
     * change this item.
     */
    private List<String> pic;
    private String proId;
    private String proName;
    private String replyNum;
    private String shortcoming;
    /**
     * Star rating as text; no range is enforced here.
     */
    private String star;
    private String subcateId;
    private String title;
    private String userFace;
    /**
     * The accessors are isLike() and setLike(boolean), so JavaBeans introspection names the
     * property like; a new item starts at false, and only setLike changes it.
     */
    private boolean isLike; // 喜欢或者不喜欢

    public String getArticleNum() {
        return articleNum;
    }

    public String getContent() {
        return content;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public String getHaoshuoUrl() {
        return haoshuoUrl;
    }

    public String getId() {
        return id;
    }

    public String getInputTime() {
        return inputTime;
    }

    public String getIsHaoShuo() {
        return isHaoShuo;
    }

    public String getLongRevId() {
        return longRevId;
    }

    public String getMerit() {
        return merit;
    }

    public String getNickName() {
        return nickName;
    }

    public List<String> getPic() {
        return pic;
    }

    public String getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public String getShortcoming() {
        return shortcoming;
    }

    public String getStar() {
        return star;
    }

    public String getSubcateId() {
        return subcateId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserFace() {
        return userFace;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setArticleNum(String articleNum) {
        this.articleNum = articleNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public void setHaoshuoUrl(String haoshuoUrl) {
        this.haoshuoUrl = haoshuoUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputTime(String inputTime) {
        this.inputTime = inputTime;
    }

    public void setIsHaoShuo(String isHaoShuo) {
        this.isHaoShuo = isHaoShuo;
    }

    /**
     * Changes only the local flag; nothing here sends the change anywhere.
     */
    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLongRevId(String longRevId) {
        this.longRevId = longRevId;
    }

    public void setMerit(String merit) {
        this.merit = merit;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }

    public void setShortcoming(String shortcoming) {
        this.shortcoming = shortcoming;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setSubcateId(String subcateId) {
        this.subcateId = subcateId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserFace(String userFace) {
        this.userFace = userFace;
    }
}
