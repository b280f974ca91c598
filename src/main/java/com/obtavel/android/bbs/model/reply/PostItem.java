/*
 * Plain holder for one reply, set field by field and read by the reply list. Several setters are
 * named differently from the fields they write: setHeadUrl, setIdentityLevel, setApprovalCount,
 * setName, setReplyUserId and setBest. Each getter matches its field. The image list starts empty
 * and is filled through getImages.
 */
package com.obtavel.android.bbs.model.reply;


import java.util.ArrayList;

/**
 * A reply to a question: who wrote it (id, name, avatar, level), what, when, pictures, likes,
 * replies, whether it is the best answer and its detail page.
 */
public class PostItem implements ListItem {

    private String avatar;
    private String content;
    private String date;
    /**
     * Never null: it is created empty and never replaced, so the reply's pictures are added to
     * this list.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Stays 0 until setIdentityLevel is called.
     */
    private int level;
    /**
     * Kept as text, not a number; nothing here parses or changes it.
     */
    private String likeCount;
    private String nickName;
    private String replyCount;
    private String replyDetailUrl;
    private String replyId;
    private String userId;
    /**
     * False until setBest is called.
     */
    private boolean bestAnswer;

    public String getAvatar() {
        return avatar;
    }

    /**
     * Writes avatar, which getAvatar reads back.
     */
    public void setHeadUrl(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public int getLevel() {
        return level;
    }

    public void setIdentityLevel(int level) {
        this.level = level;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setApprovalCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setName(String nickName) {
        this.nickName = nickName;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getReplyDetailUrl() {
        return replyDetailUrl;
    }

    public void setReplyDetailUrl(String replyDetailUrl) {
        this.replyDetailUrl = replyDetailUrl;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Writes the author's id that getUserId returns.
     */
    public void setReplyUserId(String userId) {
        this.userId = userId;
    }

    public boolean isBestAnswer() {
        return bestAnswer;
    }

    public void setBest(boolean bestAnswer) {
        this.bestAnswer = bestAnswer;
    }
}
