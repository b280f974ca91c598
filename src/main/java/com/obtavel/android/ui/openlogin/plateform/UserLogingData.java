/*
 * Carries the outcome of a third-party login: a success flag, the login token, the user profile
 * and the login type. The constructor sets all four together, and setters can change them later.
 * It implements Serializable, so it can be passed where serialized data is needed, and ZolUserInfo
 * must also be serializable for a non-null userInfo to serialize.
 */
package com.obtavel.android.ui.openlogin.plateform;

import com.obtavel.android.login.bean.ZolUserInfo;

import java.io.Serializable;

public class UserLogingData implements Serializable {
    private String  loginToken;

    private ZolUserInfo userInfo;

    private boolean loginSuccess;

    private String loginType;

    /**
     * Argument order differs from field order: success comes first, then token and user info, and
     * the login type is taken from bindedType.
     */
    public UserLogingData(boolean success,String logToken,ZolUserInfo zolUserInfo,String bindedType) {
        this.loginSuccess=success;
        this.loginToken=logToken;
        this.userInfo=zolUserInfo;
        this.loginType=bindedType;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getLoginType() {
        return loginType;
    }

    public ZolUserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    /**
     * The parameter is named accessToken, but it replaces the login token.
     */
    public void setLoginToken(String accessToken) {
        this.loginToken = accessToken;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setUserInfo(ZolUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
