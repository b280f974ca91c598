/*
 * Holds one subject search result, which fastjson fills through its setters, and turns its counts
 * into display text; a click opens its navigateUrl through WebViewShouldUtil.
 */
package com.obtavel.android.community.bean;

import android.view.View;

import com.obtavel.android.util.WebViewShouldUtil;

public class CommunitySubjectBean {
    private String name;
    private String tag;
    private int type;
    private String contentNum;
    private String discussNum;
    private String navigateUrl;
    private int hasTag;

    /**
     * Appends a fixed display suffix to the raw count string, so a null count gives the text null
     * followed by the suffix.
     */
    public String getContentNum() {
        return contentNum + "篇内容";
    }

    public String getDiscussNum() {
        return discussNum + "人正在讨论";
    }

    public int getHasTag() {
        return hasTag;
    }

    public String getName() {
        return name;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    /**
     * A null view is ignored because its Context is needed to build the URL handler.
     */
    public void onClick(View v) {
        if (v == null) return;
        new WebViewShouldUtil(v.getContext()).handleUrl(getNavigateUrl());
    }

    public void setContentNum(String contentNum) {
        this.contentNum = contentNum;
    }

    public void setDiscussNum(String discussNum) {
        this.discussNum = discussNum;
    }

    public void setHasTag(int hasTag) {
        this.hasTag = hasTag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }
}
