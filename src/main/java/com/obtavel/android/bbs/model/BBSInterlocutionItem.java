/*
 * Several names lead to the same field. askId is read by getAskId, getAskid and getSessionId and
 * written by setAskId and setAskid; title is read by getTitle and getQuestion. Callers using any
 * of these spellings see one value.
 */
package com.obtavel.android.bbs.model;

/**
 * A question of the bbs question and answer list, also kept as a greenDAO row to mark questions
 * read: ask id, title, latest reply, reply count and picture.
 */
public class BBSInterlocutionItem {

    /**
     * Because the ask id also answers getSessionId, code that looks an item up by session id is
     * matching on the ask id.
     */
    private String askId;
    private String replyImg;
    private String title;
    private String replyCount;
    private String replyContent;
    private String id;
    private String replyInfo;

    public String getAskId() {
        return askId;
    }

    public String getAskid() {
        return askId;
    }

    public String getSessionId() {
        return askId;
    }

    public void setAskId(String askId) {
        this.askId = askId;
    }

    public void setAskid(String askId) {
        this.askId = askId;
    }

    public String getImageUrl() {
        return replyImg;
    }

    public void setReplyImg(String replyImg) {
        this.replyImg = replyImg;
    }

    public String getQuestion() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    /**
     * getReplyText returns what setReplyContent stored. id and replyInfo can be set here but not
     * read back.
     */
    public String getReplyText() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplyInfo(String replyInfo) {
        this.replyInfo = replyInfo;
    }
}
