/*
 * Plain holder of five text values for one comment: content, picture, navigation URL, tag string
 * and user name. Every getter returns the stored field unchanged and every setter overwrites it
 * without checks, so each value stays null until set. It is nested in MyEquipmentResultInfo as
 * commentHot.
 */
package com.obtavel.android.equip.mysave.bean;

public class CommentHotBean {
    private String commentContent;
    private String commentGoodPic;
    private String commentNavigateUrl;
    private String commentShowTagStr;
    private String commentUserName;

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentGoodPic() {
        return commentGoodPic;
    }

    public String getCommentNavigateUrl() {
        return commentNavigateUrl;
    }

    public String getCommentShowTagStr() {
        return commentShowTagStr;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentGoodPic(String commentGoodPic) {
        this.commentGoodPic = commentGoodPic;
    }

    public void setCommentNavigateUrl(String commentNavigateUrl) {
        this.commentNavigateUrl = commentNavigateUrl;
    }

    public void setCommentShowTagStr(String commentShowTagStr) {
        this.commentShowTagStr = commentShowTagStr;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }
}
