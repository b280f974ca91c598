package com.obtavel.android.manager;

import android.text.TextUtils;

/**
 * UserInfoStore under the name many pages use, with their names for its values. Logged in means
 * a session id (Ssid) is stored.
 */
public class UserManager extends UserInfoStore {

    /** The request code of the login page. */
    public static final int LOGIN_REQUEST_CODE = 12346;
    public static final int loginCode = LOGIN_REQUEST_CODE;
    /** Request code of the login that the sign page protocol opens for a logged-out user. */
    public static final int SIGN_PAGE = 12347;

    /** The user id read when the snapshot was taken. */
    public final String userId;

    private UserManager() {
        userId = getUserId();
    }

    /** A snapshot of the stored user. */
    public static UserManager getInstance() {
        return new UserManager();
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getSsid());
    }

    public static boolean isLoggedOut() {
        return !isLogin();
    }

    public static boolean isNotLogin() {
        return !isLogin();
    }

    public static boolean needLogin() {
        return !isLogin();
    }

    public static String getUserid() {
        return getUserId();
    }

    public static String getUserToken() {
        return getLoginToken();
    }

    public static String getNickName() {
        return getUsername();
    }

    public static String getUserName() {
        return getUsername();
    }

    public static String getLoginType() {
        return getAuthLoginType();
    }

    public static String getAvatarUrl() {
        return getPhotoUrl();
    }

    public static void setPhoto(String photoUrl) {
        savePhotoUrl(photoUrl);
    }

    public static void setNickName(String nickName) {
        saveUsername(nickName);
    }
}
