package com.obtavel.android.side.been;

/**
 * The author of a community post: name, avatar and user id.
 */
public class CommunityUserInfo {
    private String name;
    private String picUrl;
    private String userId;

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

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
