/*
 * Holds an author's display data as five String fields with plain getters and setters; nothing is
 * validated or converted, so unset fields read null.
 */
package com.obtavel.android.publictry.ui.photography.bean;

public class AuthorInfo {
    private String authorConcern;
    private String userAvatar;
    /**
     * Kept as a String, so no date parsing or format check happens here; callers get back exactly
     * what was set.
     */
    private String time;
    private String userId;
    private String userName;

    public String getAuthorConcern() {
        return authorConcern;
    }

    public void setAuthorConcern(String authorConcern) {
        this.authorConcern = authorConcern;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
