package com.obtavel.android.side.been;

/**
 * The author of a community post: name and avatar.
 */
public class CommunityUserInfo {
    private String name;
    private String picUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
