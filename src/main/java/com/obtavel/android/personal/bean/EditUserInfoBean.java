package com.obtavel.android.personal.bean;

/**
 * The user info that the profile page edits; the introduction is the part it shows and changes.
 */
public class EditUserInfoBean {
    private String introduce;

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
