/*
 * Holds one question with its reply: ids, the asker's userID and nickname, title, expert, reply
 * content, reply count, reply image and replys. Every field is a string stored unchanged, with no
 * parsing or checks, so counts stay text and any field can be null when read.
 */
package com.obtavel.android.checkprice.model;

/**
 * A question about a product with its reply.
 */
public class ProductAskItem {
    private String id;
    private String askId;
    /**
     * Spelled userID with a capital D, so the accessors are getUserID and setUserID, unlike the
     * getUserId pattern used elsewhere in this package.
     */
    private String userID;
    private String title;
    private String nickName;
    private String expert;
    private String replyContent;
    /**
     * replyCount is text; as strings, "10" sorts before "9", so it has to be parsed before counts
     * are compared.
     */
    private String replyCount;
    private String replyImg;
    /**
     * replys is a separate string from replyContent and replyCount, and nothing here keeps them
     * consistent with each other.
     */
    private String replys;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAskId() {
        return askId;
    }

    public void setAskId(String askId) {
        this.askId = askId;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getExpert() {
        return expert;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getReplyImg() {
        return replyImg;
    }

    public void setReplyImg(String replyImg) {
        this.replyImg = replyImg;
    }

    public String getReplys() {
        return replys;
    }

    public void setReplys(String replys) {
        this.replys = replys;
    }
}
