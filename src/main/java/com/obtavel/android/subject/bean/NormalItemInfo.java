/*
 * Plain text item holding a title, a first label, content, and a discussion id and URL. getDes
 * joins the label and content, and showContent reports whether the content is non-empty.
 */
package com.obtavel.android.subject.bean;

import android.text.TextUtils;

public class NormalItemInfo {
    private String content;
    private int discussId;
    private String discussNavigateUrl;
    private String firstStr;
    private String title;

    public String getContent() {
        return content;
    }
    /**
     * Same join as the other item classes: firstStr, then a full-width colon, then content; a null
     * part appears as the text null.
     */
    public String getDes(){
        return firstStr+"："+content;
    }
    public int getDiscussId() {
        return discussId;
    }

    public String getDiscussNavigateUrl() {
        return discussNavigateUrl;
    }

    public String getFirstStr() {
        return firstStr;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDiscussId(int discussId) {
        this.discussId = discussId;
    }

    public void setDiscussNavigateUrl(String discussNavigateUrl) {
        this.discussNavigateUrl = discussNavigateUrl;
    }

    public void setFirstStr(String firstStr) {
        this.firstStr = firstStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * False for null or empty content, true otherwise, including content made only of whitespace.
     */
    public boolean showContent(){
        boolean show = !TextUtils.isEmpty(content);
        return show;
    }
}
