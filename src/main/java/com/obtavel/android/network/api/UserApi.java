/*
 * Holds the request templates for account, login, phone-binding, profile and personal-center
 * services, plus static helpers that call some of them. GET helpers fill a template with
 * String.format, sometimes append VS_PARAM and RequestParamUtil.getVersionParams(), and pass the
 * URL to NetConnect.getAndReport. The login, phone-code and registration helpers instead build a
 * JSON body from the DeviceInfo and NetworkMonitor singletons, add an MD5 token where needed, and
 * post it through NetConnect.postWithImei. Templates that read DeviceInfo, RequestParamUtil or
 * UserUrls are built once, when the class is first initialized, so they keep the values present at
 * that moment.
 */
package com.obtavel.android.network.api;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.api.ApiConfig;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.RequestParamUtil;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class UserApi {

    public static final String GRAPHIC_INTERFACE_URL = "https://service.portal.example/user/graphicInterface.php";
    public static final String SEND_BIND_PHONE_CODE_URL = "http://direct.wap.portal.example//user/sendBindPhoneCode.php?v=1.2";
    public static final String CHECK_UNBIND_PHONE_URL = "http://direct.wap.portal.example//user/checkCodUnbindPhone.php?v=1.2";
    public static final String CHECK_BIND_PHONE_URL = "http://direct.wap.portal.example//user/checkCodBindPhone.php?v=1.2";
    public static final String REBIND_PHONE_URL = "http://direct.wap.portal.example//user/reBindPhone.php?v=1.2";
    public static final String QUICK_LOGIN_URL = "http://service.portal.example/user/ajax/siteLogin/quickLogin.php";
    public static final String MODIFY_PWD_URL = "http://direct.wap.portal.example/user/modifyPwd.php";
    public static final String SET_PWD_URL = "http://direct.wap.portal.example/user/setPwd.php";

    public static final String APK_URL = "http://lib.wap.portal.example/ipj/apk/?v=1.0&apkUrl=%s";
    public static final String FAQ_URL = "http://lib.wap.portal.example/ipj/faq/?v=1.0";
    public static final String FAQ_VIEW_URL = "http://lib.wap.portal.example/ipj/faqView/?v=1.0&id=%s";

    public static final String TOPIC_NEWS_URL = "http://lib3.wap.portal.example/index.php?c=Advanced_TopicNews_V1&userid=%s&page=%s";

    public static final String CALENDAR_INDEX_URL = "https://apicloud.portal.example/Article/NewCalendar/Index/V1?&ci=%s&dateStr=%s";
    public static final String CALENDAR_BY_DATE_URL = "https://apicloud.portal.example/Article/NewCalendar/ByDate/V1?&ci=%s&dateStr=%s";
    public static final String CALENDAR_DETAIL_URL = "https://apicloud.portal.example/Article/NewCalendar/Detail/V1?&ci=%s&eventId=%s";

    public static final String ACTIVITY_CENTRE_URL = "https://apicloud.portal.example/Activity/ActivityCentre/V1?&ci=and702&page=%s";
    public static final String WINNER_LIST_URL = "https://apicloud.portal.example/Activity/ActivityCentre/V1?ci=and702&a=GetWinnerList";


    /**
     * Slots in order: the viewing user id, the profile user id, the signing parameters placed
     * directly after that id with no separator added here, and an int page for %d. buildMyVideoUrl
     * fills them in that order.
     */
    public static final String MY_VIDEO_URL = "https://apicloud.portal.example/User/MyVideo/V2?ci=and760&loginUserId=%s&userid=%s%s&page=%d";
    public static final String MY_VIDEO_LIKE_URL = "https://apicloud.portal.example/User/MyVideoLike/V1?ci=and763&userid=%s%s&page=%d";
    /**
     * All five slots are %s: user id, page, bare version code (the template already supplies the
     * "and" prefix), imei and ssid. buildMyAskUrl fills them.
     */
    public static final String MY_ASK_URL = "https://apicloud.portal.example//User/MyAsk/V1?ci=user_and_myask_7.6.6&userId=%s&page=%s&vs=and%s&imei=%s&ssid=%s";

    private static final String LIB_BASE_URL = "http://lib.wap.portal.example/";

    public static final String MY_ARTICLE_URL = "https://apicloud.portal.example//User/MyArticle/V1?ci=and766&userId=%s&page=%d";

    public static final String DIRECT_BASE_URL = "http://direct.wap.portal.example/";
    public static final String APICLOUD_BASE_URL = "https://apicloud.portal.example/";

    /**
     * Joining two string literals makes a compile-time constant, so UserUrls can use
     * DIRECT_BASE_URL and APICLOUD_BASE_URL without initializing this class.
     */
    public static final String MY_COMMENT_URL = DIRECT_BASE_URL + "ipj/myComment/?v=1.0&page=%s&replyStatus=%s&type=%s&userid=%s";
    public static final String USER_REPLY_COUNT_URL = LIB_BASE_URL + "ipj/user_reply_count.php?userid=%s";

    public static final String SAVE_INFO_URL = "https://direct.wap.portal.example/user/saveInfo.php";
    public static final String UPLOAD_FILE_URL = "http://service.portal.example/user/ajax/uploadfile.php";
    public static final String UPLOAD_BACKPIC_URL = DIRECT_BASE_URL + "bbs/uploadUserBackpic1.0.php";
    public static final String COMMENT_SUPPORT_URL = LIB_BASE_URL + "ipj/commentSupport/?v=1.0&docid=%s&replyid=%s&userid=%s";


    private static final String GET_PHONE_CODE_URL = "https://direct.wap.portal.example/user/getPhoneCode.php";
    private static final String CHECK_PHONE_CODE_URL = "https://direct.wap.portal.example/user/checkPhoneCode.php";
    private static final String PHONE_REGISTER_URL = "https://direct.wap.portal.example/user/phoneRegisterDo.php";
    public static final String LOGIN_NEW_URL = DIRECT_BASE_URL + "user_login_new.php";
    public static final String LOGIN_URL = "https://lib.wap.portal.example/user/doLogin.php?v=1.0";
    public static final String FORGET_PWD_URL = "http://m.portal.example/user/forget.php?fromClient=android";

    public static final String DEALER_LIST_URL = "http://m.portal-global.example/index.php?c=Shop_OrderManage&a=DealerList";

    public static final String RESERVATION_URL = "https://h5.portal-global.example/2167487/my/reservation.html?sence=app";
    public static final String ORDER_URL = "https://h5.portal-global.example/2167487/my/order.html?sence=app";


    public static final String SHARE_STR_URL = DIRECT_BASE_URL + "bbs/my/getShareStr.php?ssid=%s";

    public static final String SEND_SMS_URL = "http://apicloud.portal.example/User/SendSms/V1";
    public static final String CHECK_SMS_CODE_URL = "http://apicloud.portal.example/User/SendSms_doCheckSmsCode/V1";

    /**
     * 请求参数 版本号
     **/
    private static final String VS_PARAM = "vs=and" + DeviceInfo.getInstance().appVersionCode;

    /**
     * Reading UserUrls.VS_PARAM here initializes UserUrls while this class is still initializing.
     * UserUrls builds that string the same way as this class's private VS_PARAM.
     */
    public static final String HISTORY_READ_LIST_URL = "https://open-api.portal.example/api/v1/csg.history.readlist?userId=%s&param=%s&" + UserUrls.VS_PARAM;

    public static final String PUSH_CALENDAR_URL = "https://apicloud.portal.example/Push/Calendar/V1?ci=and720&date=%s&brand=%s&%s&" + UserUrls.VS_PARAM;

    /**
     * getVersionParams() runs only once, at class initialization, so every later call reuses that
     * result. The three %s slots are ssid, actType and docid, and fetchAddTask fills them.
     */
    public static final String ADD_TASK_URL = DIRECT_BASE_URL + "bbs/my/addTask.php?ssid=%s&actType=%s&docid=%s&v=4&" + VS_PARAM + RequestParamUtil.getVersionParams();

    /**
     * These API_HOST paths come in two kinds. Some have no placeholders and are used as they are.
     * The others take userId and then loginToken.
     */
    public static final String ONE_CLICK_LOGIN_URL = ApiConfig.API_HOST
            + "/api/v1/csg.user.oneclicklogin.login";
    public static final String HOME_INFO_URL = ApiConfig.API_HOST
            + "/api/v1/csg.user.creator.gethomeinfo?userId=%s&loginToken=%s";
    public static final String ACCOUNT_LIST_URL = ApiConfig.API_HOST
            + "/api/v1/csg.user.creator.getaccountList?userId=%s&loginToken=%s";
    public static final String ACCOUNT_RELIEVE_URL = ApiConfig.API_HOST
            + "/api/v1/csg.user.creator.setaccountrelieve";
    public static final String ACCOUNT_RELATION_URL = ApiConfig.API_HOST
            + "/api/v1/csg.user.creator.setaccountrelation";
    public static final String WECHAT_ACCOUNT_URL = ApiConfig.API_HOST
            + "/api/v1/csg.user.creator.setwechataccount";
    public static final String AUTHORIZE_URL = ApiConfig.API_HOST
            + "/api/v1/csg.user.creator.getauthorize?userId=%s&loginToken=%s";

    /**
     * 获取用户回复数
     */
    public static String getUserReplyCount(String userId) throws ClientProtocolException, IOException {
        // The template ends in a query value, so "&" is needed before the version pair. For
        // example, user 42 gives "...user_reply_count.php?userid=42&vs=and" followed by the
        // version code.
        StringBuilder builder = new StringBuilder(String.format(UserApi.USER_REPLY_COUNT_URL, userId));
        builder.append("&");
        builder.append(VS_PARAM);
        return NetConnect.getAndReport(builder.toString());
    }

    public static String getShareStr(String ssid) throws ClientProtocolException, IOException {
        StringBuilder builder = new StringBuilder(String.format(UserApi.SHARE_STR_URL, ssid));
        builder.append("&");
        builder.append(VS_PARAM);
        // Unlike getUserReplyCount, this helper also appends the version parameters directly after
        // VS_PARAM.
        builder.append(RequestParamUtil.getVersionParams());
        return NetConnect.getAndReport(builder.toString());
    }

    public static String buildMyVideoLikeUrl(int page, String userId) {
        return String.format(UserApi.MY_VIDEO_LIKE_URL, userId, RequestSigner.getSignParams(), page);
    }

    public static String buildMyAskUrl(String userId, int page) {
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        // The int page is formatted through %s, which gives its decimal text.
        // UserInfoStore.getSsid() is read at call time, not at class initialization.
        return String.format(UserApi.MY_ASK_URL, userId, page, deviceInfo.appVersionCode, deviceInfo.imei, UserInfoStore.getSsid());
    }


    public static String fetchCalendarCheck(String ssid) throws ClientProtocolException, IOException {
        // CALENDAR_CHECK_URL already carries the version query, so only the ssid is filled in and
        // nothing is appended.
        String url = String.format(UserUrls.CALENDAR_CHECK_URL, ssid);
        return NetConnect.getAndReport(url);
    }

    public static String buildMyVideoUrl(int page, String userId) {
        // The first slot comes from UserInfoStore.getUserId() at call time. The second comes from
        // the userId argument, and the signing parameters follow it directly.
        return String.format(UserApi.MY_VIDEO_URL, UserInfoStore.getUserId(), userId, RequestSigner.getSignParams(), page);
    }

    public static String fetchUserCount(String ssid) throws ClientProtocolException, IOException {
        String url = String.format(UserUrls.USER_COUNT_URL, ssid);
        return NetConnect.getAndReport(url);
    }


    public static String fetchWeixinAccessToken(String appId, String appSecret, String code, String grantType) throws ClientProtocolException, IOException {
        // The four values are joined into the query without URL encoding, so they must already be
        // URL-safe. The raw response string is returned to the caller.
        String wxUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + appId + "&secret=" + appSecret + "&code=" + code + "&grant_type=" + grantType;
        return NetConnect.getAndReport(wxUrl);
    }

    public static String fetchWeixinUserInfo(String accessToken, String openId) throws ClientProtocolException, IOException {
        String wxUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
        return NetConnect.getAndReport(wxUserInfoUrl);
    }


    // 登录
    public static String loginByPassword(String userid, String password) throws ClientProtocolException, IOException {
        JSONObject jsonObject = new JSONObject();
        // The token is the MD5 of userid, a fixed separator string and password, hashed through
        // HashUtil.md5. requestPhoneCode and registerByPhone use this class's md5 instead.
        String token = HashUtil.md5(userid + "*salt_placeholder*" + password);
        // A JSONException is only printed. The body is still posted, holding whatever fields were
        // put before the failure.
        try {
            jsonObject.put("userid", userid);
            jsonObject.put("password", password);
            jsonObject.put("token", token);
            jsonObject.put("vs", "and" + DeviceInfo.getInstance().appVersionCode);
            jsonObject.put("TERMINAL_TYPE", DeviceInfo.getInstance().platformCode);
            jsonObject.put("OS_TYPE", DeviceInfo.getInstance().productCode);
            // STATION_ID and COMMUNITY_CODE are both filled from the same networkType value.
            jsonObject.put("STATION_ID", DeviceInfo.getInstance().networkType);
            jsonObject.put("COMMUNITY_CODE", DeviceInfo.getInstance().networkType);
            jsonObject.put("IMEI_CODE", DeviceInfo.getInstance().imei);
            jsonObject.put("IMSI_CODE", DeviceInfo.getInstance().imsi);
            jsonObject.put("MAC_ADDRESS", NetworkMonitor.getInstance().wifiInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return NetConnect.postWithImei(LOGIN_URL, jsonObject.toString());
    }

    // 32位十六进制MD5，高位补0
    public static String md5(String text) {
        String hex = "";
        try {

            // If MD5 is unavailable, the exception is printed and the method returns the empty
            // string it started with.
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() with no argument encodes with the platform default charset, so the hash
            // depends on that charset for non-ASCII text.
            md.update(text.getBytes());
            byte b[] = md.digest();

            // Signum 1 reads the 16-byte digest as a non-negative number. toString(16) drops
            // leading zeros, so a digest whose first byte is 0x0a yields 31 characters, and the
            // loop prepends one "0" to reach 32 lowercase hex digits.
            hex = new BigInteger(1, b).toString(16);
            while (hex.length() < 32) {
                StringBuilder buf = new StringBuilder();
                buf.append("0");
                buf.append(hex);
                hex = buf.toString();
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hex;
    }

    // check 检查验证码是否正确
    public static String checkPhoneCode(String phoneNo, String code,
                                        Context context) throws ClientProtocolException, IOException {
        // This body carries the phone and code with the login device fields, but no password or
        // token.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phoneNo);
            jsonObject.put("code", code);
            jsonObject.put("vs", "and" + DeviceInfo.getInstance().appVersionCode);
            jsonObject.put("TERMINAL_TYPE", DeviceInfo.getInstance().platformCode);
            jsonObject.put("OS_TYPE", DeviceInfo.getInstance().productCode);
            jsonObject.put("STATION_ID", DeviceInfo.getInstance().networkType);
            jsonObject.put("COMMUNITY_CODE", DeviceInfo.getInstance().networkType);
            jsonObject.put("IMEI_CODE", DeviceInfo.getInstance().imei);
            jsonObject.put("IMSI_CODE", DeviceInfo.getInstance().imsi);
            jsonObject.put("MAC_ADDRESS", NetworkMonitor.getInstance().wifiInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return NetConnect.postWithImei(CHECK_PHONE_CODE_URL,
                jsonObject.toString());
    }

    // request 请求验证码
    public static String requestPhoneCode(String phoneNo, String password,
                                          Context context) throws ClientProtocolException, IOException {
        // Same token shape as loginByPassword (phone, separator string, password), but hashed by
        // this class's md5.
        String token = UserApi.md5(phoneNo + "*salt_placeholder*" + password);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phoneNo);
            jsonObject.put("password", password);
            jsonObject.put("token", token);
            jsonObject.put("vs", "and" + DeviceInfo.getInstance().appVersionCode);
            jsonObject.put("TERMINAL_TYPE", DeviceInfo.getInstance().platformCode);
            jsonObject.put("OS_TYPE", DeviceInfo.getInstance().productCode);
            jsonObject.put("STATION_ID", DeviceInfo.getInstance().networkType);
            jsonObject.put("COMMUNITY_CODE", DeviceInfo.getInstance().networkType);
            jsonObject.put("IMEI_CODE", DeviceInfo.getInstance().imei);
            jsonObject.put("IMSI_CODE", DeviceInfo.getInstance().imsi);
            jsonObject.put("MAC_ADDRESS", NetworkMonitor.getInstance().wifiInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return NetConnect.postWithImei(GET_PHONE_CODE_URL,
                jsonObject.toString());

    }

    // 注册
    public static String registerByPhone(String phoneNo, String password,
                                         String code, String nickName, String shareStr, String agent, Context context)
            throws ClientProtocolException, IOException {
        JSONObject jsonObject = new JSONObject();
        String token = UserApi.md5(phoneNo + "*salt_placeholder*" + password);
        try {
            jsonObject.put("phone", phoneNo);
            jsonObject.put("password", password);
            jsonObject.put("token", token);
            jsonObject.put("code", code);
            jsonObject.put("nickName", nickName);
            jsonObject.put("agent", agent);
            jsonObject.put("vs", "and" + DeviceInfo.getInstance().appVersionCode);
            // Registration sends a different device set from login: OS_LANG and SOFT_TYPE are
            // included, and IMEI, IMSI and station fields are not in the body.
            jsonObject.put("TERMINAL_TYPE", DeviceInfo.getInstance().platformCode);
            jsonObject.put("OS_TYPE", DeviceInfo.getInstance().productCode);
            jsonObject.put("OS_LANG", DeviceInfo.getInstance().language);
            jsonObject.put("SOFT_TYPE", DeviceInfo.getInstance().userAgent);
            jsonObject.put("MAC_ADDRESS", NetworkMonitor.getInstance().wifiInfo);

            // TextUtils.isEmpty is true for both null and "", so shareStr is sent only when it has
            // content.
            if (!TextUtils.isEmpty(shareStr)) {
                jsonObject.put("shareStr", shareStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return NetConnect.postWithImei(PHONE_REGISTER_URL,
                jsonObject.toString());
    }


    /**
     * 登录页pv打点
     */
    public static String reportLoginPageView(String userId, String type) throws IOException {
        StringBuilder builder = new StringBuilder("http://apppv.portal.example/pvhit.gif?");
        // The timestamp is milliseconds from Calendar, and ref is sent as an empty value.
        // StringBuilder.append of a null String writes the text "null", so token and pushType
        // always carry that text.
        builder.append("t=").append(Calendar.getInstance().getTimeInMillis())//时间戳
                .append("&url=").append("login")//页面唯一标识
                .append("&UserIMEI=").append(DeviceInfo.getInstance().imei)//手机的IMEI码
                .append("&ref=").append("")//页面内唯一模块标识
                .append("&userid=").append(userId)//当前用户的唯一标识
                .append("&loginType=").append(type)//登录类型
                .append("&osType=and")//系统类型
                .append("&token=").append((String) null)//token值
                .append("&pushType=").append((String) null);//推送类型
        // This request goes through getWithLog, not getAndReport like the other GET helpers.
        return NetConnect.getWithLog(builder.toString());
    }

    /**
     * 添加用户任务（分享等）
     */
    public static String fetchAddTask(String ssid, String actType, String docId) throws ClientProtocolException, IOException {
        String url = "";
        // A null actType throws NullPointerException here. For "shareArticle" the docId argument
        // is ignored and docid=0 is sent. For example, ("s1", "shareArticle", "123") yields
        // docid=0.
        if (actType.equals("shareArticle")) {
            url = String.format(UserApi.ADD_TASK_URL, ssid, actType, "0");
        } else {
            url = String.format(UserApi.ADD_TASK_URL, ssid, actType, docId);
        }
        return NetConnect.getAndReport(url);
    }

    public static String saveUserInfo(String userId, String t, String token, String nickName,
                                      String photoId, String sex, String phone, String qq) throws ClientProtocolException, IOException {

        // SAVE_INFO_URL has no query string, so the first parameter starts with "?".
        StringBuilder builder = new StringBuilder(UserApi.SAVE_INFO_URL);
        // Only the nickname is URL-encoded as UTF-8, and a null nickName throws
        // NullPointerException. The other values are appended raw, so a null among them becomes
        // the text "null".
        builder.append("?userid=").append(userId)
                .append("&t=").append(t)
                .append("&token=").append(token)
                .append("&nickname=").append(URLEncoder.encode(nickName, "UTF-8"))
                .append("&photo=").append(photoId)
                .append("&sex=").append(sex)
                .append("&phone=").append(phone)
                .append("&qq=").append(qq)
                .append("&").append(VS_PARAM)
                .append(RequestParamUtil.getVersionParams());
        return NetConnect.getAndReport(builder.toString());
    }
}
