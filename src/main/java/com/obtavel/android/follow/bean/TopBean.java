/*
 * Holds three display strings for the follow, login and hot prompts, with plain getters and
 * setters.
 */
package com.obtavel.android.follow.bean;

/**
 * 置顶model
 */
public class TopBean {
    /**
     * Each text is null until set; the class does no formatting.
     */
    private String followText;
    private String loginText;
    private String hotText;

    public String getFollowText() {
        return followText;
    }

    public void setFollowText(String followText) {
        this.followText = followText;
    }

    public String getLoginText() {
        return loginText;
    }

    public void setLoginText(String loginText) {
        this.loginText = loginText;
    }

    public String getHotText() {
        return hotText;
    }

    public void setHotText(String hotText) {
        this.hotText = hotText;
    }
}
