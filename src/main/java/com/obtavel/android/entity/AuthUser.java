/*
 * Holds the signed-in user's login answer as plain fields, each filled by its own setter.
 * ZolUserInfo extends it and routes its differently named setters into these same fields.
 */
package com.obtavel.android.entity;

/**
 * The signed-in user as the login service answers for an ssid (JsonParser.authUser).
 */
public class AuthUser {

    private String userid;
    private String nickname;
    private String ssid;
    private String phone;
    private String sex;
    private String photo;
    private String bindEmail;
    private String bindPhone;
    private String qq;
    private String inviteCode;
    /**
     * Kept as an int exactly as given, with no range check here. It stays 0 until setIsPwd is
     * called.
     */
    private int isPwd;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setBindEmail(String bindEmail) {
        this.bindEmail = bindEmail;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setQQ(String qq) {
        this.qq = qq;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsPwd(int isPwd) {
        this.isPwd = isPwd;
    }
}
