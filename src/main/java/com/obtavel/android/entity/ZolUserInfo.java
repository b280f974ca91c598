package com.obtavel.android.entity;

/**
 * The same login answer as AuthUser, filled by JsonParser.parseZolUserInfo under its own setter
 * names.
 */
public class ZolUserInfo extends AuthUser {

    public void setUserId(String userId) {
        setUserid(userId);
    }

    public void setNickName(String nickName) {
        setNickname(nickName);
    }

    public void setPhone_number(String phoneNumber) {
        setPhone(phoneNumber);
    }

    public void setPhotoUrl(String photoUrl) {
        setPhoto(photoUrl);
    }
}
