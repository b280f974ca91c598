/*
 * Holds one recognised content entry, made of an integer id, a title and a navigation URL, through
 * getters and setters with no other logic.
 */
package com.obtavel.android.editor.bean;

public class DiscernItem {
    private int contentId;
    private String contentTitle;
    private String navigateUrl;

    public int getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }
}
