/*
 * Keeps the signed-in user's profile and session as static getters and setters over MMKV keys,
 * plus one flag read from the "Active_info" shared preferences. Several methods share a key, so a
 * write through one is read through another: getPhone, getPhoneNumber, setPhone and
 * savePhoneNumber all use "phone_number", and getToken and getSessionId read what saveSession
 * writes. saveLoginResult is the combined write after login: session, then user id, then profile.
 */
package com.obtavel.android.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.login.bean.ZolUserInfo;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.ui.login.LoginKeys;
import com.obtavel.android.util.StringUtils;

public class UserInfoStore {
    public static Context appContext = MAppliction.getInstance();
    public static boolean loginFlag = false;
    public static int requestCode = 12346;

    public static String getHomepageUrl() {
        return MmkvStore.getString("homepage_url");
    }

    public static String getPhoneNumber() {
        return MmkvStore.getString("phone_number");
    }

    public static String getBirthday() {
        return MmkvStore.getString("birthday");
    }

    public static String getBindEmail() {
        return MmkvStore.getString("bind_email");
    }

    /**
     * Maps the stored number to a platform: 1 Sina, 2 QQ, 3 WeChat, 4 Baidu; any other value, such
     * as 0, gives the site's own login.
     */
    public static String getAuthLoginType() {
        switch (MmkvStore.getInt("authlogin")) {
            case 1:
                return LoginKeys.PLATFORM_SINA;
            case 2:
                return LoginKeys.PLATFORM_QQ;
            case 3:
                return LoginKeys.PLATFORM_WEIXIN;
            case 4:
                return LoginKeys.PLATFORM_BAIDU;
            default:
                return LoginKeys.PLATFORM_SITE;
        }
    }

    public static String getIntroduce() {
        return MmkvStore.getString("introduce");
    }

    public static String getInvitationCode() {
        return MmkvStore.getString("invitation_code");
    }

    public static String getLoginBindingToken() {
        return MmkvStore.getString("login_binding_token");
    }

    public static String getLoginToken() {
        return MmkvStore.getString("login_token");
    }

    public static String getPhone() {
        return MmkvStore.getString("phone_number");
    }

    public static String getPhotoUrl() {
        return MmkvStore.getString("photo_url");
    }

    public static String getUserSex() {
        return MmkvStore.getString("usersex");
    }

    public static Integer getSid() {
        return MmkvStore.getInt("sid");
    }


    public static String getSsid() {
        return MmkvStore.getString("Ssid");
    }

    /** The session id, which the server calls Ssid. */
    public static String getSessionId() {
        return getSsid();
    }

    /**
     * Same stored value as getLoginToken, which saveSession also writes.
     */
    public static String getToken() {
        return getLoginToken();
    }

    public static String getUsername() {
        return MmkvStore.getString("username");
    }

    public static String getUserId() {
        return MmkvStore.getString("userid");
    }

    public static boolean isShanYanProtocolAccepted() {
        boolean value = MmkvStore.getInstance().getBoolean("shan_yan_protocol");
        return value;
    }

    /**
     * True only when "active_user_type" holds exactly "0"; a missing key reads as "1" and gives
     * false.
     */
    public static boolean isActiveUserType() {
        SharedPreferences sharedPreferences = MAppliction
                .getInstance().getSharedPreferences("Active_info", Context.MODE_PRIVATE);
        String userType = sharedPreferences.getString("active_user_type", "1");
        if (TextUtils.isEmpty(userType) || !"0".equals(userType)) {
            return false;
        }
        return true;
    }

    /**
     * True if any one of login token, user id or Ssid is blank, so a partly cleared session counts
     * as incomplete.
     */
    public static boolean isSessionIncomplete() {
        return (StringUtils.isBlank(getLoginToken()) || StringUtils.isBlank(getUserId()) || StringUtils.isBlank(getSsid()));
    }

    public static void savePhoneNumber(String phoneNumber) {
        MmkvStore.putValue("phone_number", phoneNumber);
    }

    public static void savePhotoUrl(String photoUrl) {
        MmkvStore.putValue("photo_url", photoUrl);
    }

    public static void saveUserSex(String usersex) {
        MmkvStore.putValue("usersex", usersex);
    }

    public static void saveShanYanProtocol(boolean isAccepted) {
        MmkvStore.putValue("shan_yan_protocol", isAccepted);
    }

    public static void saveSid(int sid) {
        MmkvStore.putValue("sid", sid);
    }

    public static void saveLoginToken(String token) {
        MmkvStore.putValue("login_token", token);
    }

    /**
     * 更新session
     *
     * @param ssession
     */
    public static void saveSession(String ssession) {
        // An empty or null value logs out by removing the user id along with all three session
        // keys. A non-empty value is written to Ssid, login token and binding token alike, while
        // the user id is left unchanged.
        if (TextUtils.isEmpty(ssession)) {
            MmkvStore.remove("userid");
            MmkvStore.remove("Ssid");
            MmkvStore.remove("login_token");
            MmkvStore.remove("login_binding_token");
        } else {
            MmkvStore.putValue("Ssid", ssession);
            saveLoginToken(ssession);
            MmkvStore.putValue("login_binding_token", ssession);
        }
    }

    public static void setPhone(String phone) {
        MmkvStore.putValue("phone_number", phone);
    }

    /**
     * Writes thirteen keys. Sex is stored as text, so 1 becomes "1", and the phone goes to both
     * "phone_number" and "bind_phone". A null argument throws on the first getter.
     */
    public static void saveUserInfo(ZolUserInfo zolUserInfo) {
        MmkvStore.putValue("userid", zolUserInfo.getUserId());
        MmkvStore.putValue("username", zolUserInfo.getNickName());
        MmkvStore.putValue("usersex", "" + zolUserInfo.getSex());
        MmkvStore.putValue("phone_number", zolUserInfo.getPhone());
        MmkvStore.putValue("bind_phone", zolUserInfo.getPhone());
        MmkvStore.putValue("homepage_url", zolUserInfo.getBackPic());
        MmkvStore.putValue("photo_url", zolUserInfo.getPhoto());
        MmkvStore.putValue("bind_email", zolUserInfo.getEmail());
        MmkvStore.putValue("invitation_code", zolUserInfo.getInviteCode());
        MmkvStore.putValue("login_binding_token", zolUserInfo.getBindToken());
        MmkvStore.putValue("introduce", zolUserInfo.getIntroduce());
        MmkvStore.putValue("birthday", zolUserInfo.getBirthday());
        MmkvStore.putValue("sid", zolUserInfo.getSid());
    }

    public static void saveUsername(String username) {
        MmkvStore.putValue("username", username);
    }

    /**
     * Order matters here. saveSession writes ssid to the binding token, then saveUserInfo replaces
     * it with the profile's bind token. With an empty ssid, saveSession removes "userid" and
     * saveUserId stores userId again right after. A null profile stops after the session and user
     * id.
     */
    public static void saveLoginResult(ZolUserInfo zolUserInfo, String ssid, String userId) {
        saveSession(ssid);
        saveUserId(userId);

        if (zolUserInfo == null)
            return;

        saveUserInfo(zolUserInfo);
    }

    public static void saveUserId(String userid) {
        MmkvStore.putValue("userid", userid);
    }

    public static void saveHomepageUrl(String homepageUrl) {
        MmkvStore.putValue("homepage_url", homepageUrl);
    }

    public static void saveBirthday(String birthday) {
        MmkvStore.putValue("birthday", birthday);
    }

    public static void saveIntroduce(String introduce) {
        MmkvStore.putValue("introduce", introduce);
    }

    public static void saveInvitationCode(String invitationCode) {
        MmkvStore.putValue("invitation_code", invitationCode);
    }

}
