/*
 * A plain mutable holder for one user's profile and account fields. Each field has a getter and a
 * setter and there is no validation, so every value is whatever the last setter call stored.
 */
package com.obtavel.android.login.bean;

public class ZolUserInfo {

    /**
     * Text fields start as null and stay null until they are set. Callers reading them must handle
     * null.
     */
    private String userId;
    /**
     * The int fields sid, isBindPhone and sex start at 0 when never set, so 0 cannot be told apart
     * from an absent value.
     */
    private int sid;
    private String nickName;
    private String photo;
    private String phone;
    private String introduce;
    private String email;
    private String birthday;
    /**
     * Kept as an int rather than a boolean. The class attaches no meaning to its values.
     */
    private int isBindPhone;
    private String backPic;
    private String photoRelative;
    private String inviteCode;
    private int sex;
    /**
     * Stored separately from sex, and nothing here keeps the two in agreement.
     */
    private String sexDes;
    private String registerDate;
    /**
     * Held as a plain string and returned as it is by its getter.
     */
    private String bindToken;


    /**
     * Each getter returns the stored value directly, with no defaulting or conversion.
     */
    public String getBackPic() {
        return backPic;
    }

    public String getBindToken() {
        return bindToken;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getIsBindPhone() {
        return isBindPhone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhotoRelative() {
        return photoRelative;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public int getSex() {
        return sex;
    }

    public String getSexDes() {
        return sexDes;
    }

    public int getSid() {
        return sid;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Each setter accepts any value, including null or empty strings, and overwrites the previous
     * one.
     */
    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public void setBindToken(String bindToken) {
        this.bindToken = bindToken;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsBindPhone(int isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoRelative(String photoRelative) {
        this.photoRelative = photoRelative;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSexDes(String sexDes) {
        this.sexDes = sexDes;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
