/*
 * Collects request templates for messages, medals, grades, tasks, collections, asks, profile pages
 * and user info, which callers complete with String.format. Templates built only from literals and
 * UserApi's literal base strings are compile-time constants, so reading them initializes neither
 * class. Templates ending in VS_PARAM or RequestParamUtil.getVersionParams() are fixed once, when
 * this class initializes, from DeviceInfo and RequestParamUtil at that moment.
 */
package com.obtavel.android.network.api;

import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.util.RequestParamUtil;

/**
 * 用户、登录、注册、账号、资料、个人中心相关接口
 */
public class UserUrls {

    public static final String PRIVACY_URL = "http://apicloud.portal.example/index.php?c=Public_Privacy";
    public static final String WEIBO_URL = "https://m.weibo.cn/u/1000000001";

    public static final String FUWU_LOGIN_URL = "https://open-api.portal.example/api/v1/csg.user.login.fuwu";
    public static final String BAOHU_LOGIN_URL = "https://open-api.portal.example/api/v1/csg.user.login.baohu";

    /**
     * This private copy has the same value as UserApi's private LIB_BASE_URL.
     */
    private static final String LIB_BASE_URL = "http://lib.wap.portal.example/";

    public static final String MY_BBS_URL = LIB_BASE_URL + "bbs/my";
    /**
     * page goes into %d, so callers must pass an int or Integer, not a String.
     */
    public static final String MY_MESSAGE_URL = UserApi.DIRECT_BASE_URL + "bbs/my/getMyMessage.php?v=1.0&ssid=%s&page=%d";
    public static final String ADD_INVITE_CODE_URL = UserApi.DIRECT_BASE_URL + "bbs/my/addInviteCode.php";
    public static final String DAOGOU_MY_LIST_URL = UserApi.APICLOUD_BASE_URL + "article/Daogou/MyList/V1?userId=%s&page=%s&ci=740";

    public static final String MY_REPLY_URL = UserApi.DIRECT_BASE_URL + "bbs/myReply.php?v=1.0&userid=%s";
    public static final String MY_BOOK_URL = UserApi.DIRECT_BASE_URL + "bbs/myBook.php?v=1.0&userid=%s";
    public static final String MY_TAG_URL = UserApi.APICLOUD_BASE_URL + "User/MyTag/V1?ci=and766&userId=%s";

    /**
     * type and actType use %d and need integers. The remaining four slots are %s.
     */
    public static final String JINDOU_URL = UserApi.DIRECT_BASE_URL + "user/updateUserExperience.php?ssid=%s&type=%d&actType=%d&articleid=%s&token=%s&t=%s";
    /**
     * MEDAL_URL, GRADE_URL and MY_MEDAL_URL carry a fixed vs value in place of VS_PARAM.
     */
    public static final String MEDAL_URL = UserApi.DIRECT_BASE_URL + "bbs/getMedal.php?&ssid=%s&v=2.0&vs=502";

    public static final String GRADE_URL = UserApi.DIRECT_BASE_URL + "bbs/myGrade.php?&v=2.0&vs=502";

    public static final String MY_MEDAL_URL = UserApi.DIRECT_BASE_URL + "bbs/myMedal.php?&v=2.0&vs=502";

    /**
     * 请求参数 版本号
     **/
    public static final String VS_PARAM = "vs=and" + DeviceInfo.getInstance().appVersionCode;

    /**
     * These three task templates take only ssid. Their version query is fixed at class
     * initialization.
     */
    public static final String CALENDAR_CHECK_URL = UserApi.DIRECT_BASE_URL + "bbs/my/calendarCheck.php?ssid=%s&v=4&" + VS_PARAM + RequestParamUtil.getVersionParams();
    public static final String USER_COUNT_URL = UserApi.DIRECT_BASE_URL + "bbs/my/getUserCount.php?ssid=%s&v=4&" + VS_PARAM + RequestParamUtil.getVersionParams();
    public static final String MY_TASK_URL = UserApi.DIRECT_BASE_URL + "bbs/my/getMyTask.php?ssid=%s&v=4&" + VS_PARAM + RequestParamUtil.getVersionParams();
    /**
     * Slots in order: ssid, int page, type, int perNum. The V1 variant differs only by v=1.0.
     */
    public static final String MY_COLLECTION_URL = UserApi.DIRECT_BASE_URL + "bbs/my/getMyCollection.php?ssid=%s&page=%d&type=%s&perNum=%d&" + VS_PARAM;
    public static final String MY_COLLECTION_V1_URL = UserApi.DIRECT_BASE_URL + "bbs/my/getMyCollection.php?v=1.0&ssid=%s&page=%d&type=%s&perNum=%d&" + VS_PARAM;


    public static final String USER_INDEX_URL = UserApi.DIRECT_BASE_URL + "ipj/userIndex/?v=3.0&authorid=%s&" + VS_PARAM;
    public static final String USER_BACKPIC_URL = UserApi.DIRECT_BASE_URL + "bbs/getUserBackpic1.0.php?userid=%s&" + VS_PARAM;

    public static final String JINDOU_URL_ALT = UserUrls.LIB_BASE_URL + "jindou/jindou.php?v=1.0&ssid=%s&" + VS_PARAM;

    public static final String MY_ASK_URL = UserUrls.LIB_BASE_URL + "ask/myask.php?v=2.0&ssid=%s&" + VS_PARAM;
    public static final String MY_REPLY_ASK_URL = UserUrls.LIB_BASE_URL + "ask/myreply.php?v=2.0&ssid=%s&" + VS_PARAM;

    /**
     * PRAISE_URL takes page, ssid and imei in that order. MESSAGE_LIST_URL inserts messageType
     * after page.
     */
    public static final String PRAISE_URL = UserApi.DIRECT_BASE_URL + "bbs/getPraise.php?v=1.0&page=%s&ssid=%s&imei=%s&" + VS_PARAM;
    public static final String MESSAGE_URL = UserApi.DIRECT_BASE_URL + "bbs/getMessage.php?v=1.0&ssid=%s&" + VS_PARAM;
    public static final String MESSAGE_LIST_URL = UserApi.DIRECT_BASE_URL + "bbs/getMessageList.php?v=1.0&page=%s&messageType=%s&ssid=%s&imei=%s&" + VS_PARAM;

    /**
     * The vs value is built inline the same way as VS_PARAM, and ssid is the only slot.
     */
    public static final String USER_INFO_URL = UserApi.APICLOUD_BASE_URL + "User/UserInfoBySSID/V3?&ssid=%s&ci=750&vs=and" + DeviceInfo.getInstance().appVersionCode;


}
