package com.obtavel.android.video.model;

/**
 * EventBus event asking the current page to open the floating comment-detail panel for one root
 * comment (sent when the web comment list links to "zolxb://content/commentDetail"). senseCode /
 * sceneCode tag the page that sent it, so only that page reacts.
 */
public class FloatCommentDetail {

    private String contentId;
    private String commentRootId;
    private String webUrl;
    private String toUserId;
    private String toUserSid;
    private String sourcePage;
    private String toUserName;
    private int senseCode;
    private long sceneCode;

    public FloatCommentDetail(String contentId, String commentRootId, String webUrl, String toUserId,
                              String toUserSid, String sourcePage, String toUserName) {
        this.contentId = contentId;
        this.commentRootId = commentRootId;
        this.webUrl = webUrl;
        this.toUserId = toUserId;
        this.toUserSid = toUserSid;
        this.sourcePage = sourcePage;
        this.toUserName = toUserName;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCommentRootId() {
        return commentRootId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getToUserSid() {
        return toUserSid;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public String getToUserName() {
        return toUserName;
    }

    public int getSenseCode() {
        return senseCode;
    }

    public void setSenseCode(int senseCode) {
        this.senseCode = senseCode;
    }

    public long getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(long sceneCode) {
        this.sceneCode = sceneCode;
    }
}
