/*
 * Holds one article's text, title, identifiers, share link and picture list as plain mutable
 * fields. Each getter and setter pair stores and returns its value unchanged, with no checks, so
 * null and empty values pass straight through. An unset int reads 0 and an unset reference reads
 * null.
 */
package com.obtavel.android.publictry.ui.photography.bean;

import java.util.List;

public class ArticleInfo{

    /**
     * Kept apart from pic, so it can differ from pic.size(); nothing here keeps the two in step.
     */
    private int totalPicNum;
    private String sharePic;
    private String content;
    private String title;
    private String contentId;
    private String shareUrl;
    private List<String> pic;

    public int getTotalPicNum() {
        return totalPicNum;
    }

    public void setTotalPicNum(int totalPicNum) {
        this.totalPicNum = totalPicNum;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<String> getPic() {
        return pic;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getPic.
     */
    public void setPic(List<String> pic) {
        this.pic = pic;
    }
}
