/*
 * Holds the fields of a WeChat user info answer, each filled through its own setter; the setters
 * store what they are given with no checks, so a field stays null, or 0 for sex, until its setter
 * runs.
 */
package com.obtavel.android.wxapi;

/**
 * WeChat's answer to a user info request.
 */
public class UserToken {
    private String openid;
    private String nickname;
    /**
     * Kept as a plain int, so an answer that never sets it leaves the default 0.
     */
    private int sex;
    private String language;
    private String city;
    private String province;
    private String country;
    private String headimgurl;
    /**
     * The setter stores the caller's array reference itself, so later changes to that array show
     * up here.
     */
    private String[] privilege;
    private String unionid;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setPrivilege(String[] privilege) {
        this.privilege = privilege;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
