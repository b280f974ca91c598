/*
 * Holds one user's authorization result from a social platform as plain strings; OauthHelper fills
 * it through the setters and callers read it back through the getters.
 */
package com.obtavel.android.ui.login;

/**
 * 用户授权信息
 *
 */
public class UserOauthInfo {

    /**
     * Values are kept as the platform delivered them; expiresIn is text and is not parsed into a
     * number here.
     */
    private String uid, name, gender, iconUrl, accessToken, expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getGender() {
        return gender;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }



}
