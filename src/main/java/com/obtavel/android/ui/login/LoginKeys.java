/*
 * Gathers the string keys for storing and reading login and profile data, along with the field
 * names in third-party authorization results, platform names, a URL format and some integer codes.
 * Every member is static and used without an instance. Saved values are found only by their exact
 * key, so changing any key string, including its current spelling, leaves earlier stored values
 * unreadable.
 */
package com.obtavel.android.ui.login;

/**
 * 数据存储的key
 *
 */
public class LoginKeys {


    /** 邀请码 */
    public static final String INVITATION_CODE = "invitation_code";

    /** 头像链接 */
    public static final String PHOTO_URL = "photo_url";

    /** 主页链接 */
    public static final String HOMEPAGE_URL = "homepage_url";

    /** QQ号 */
    public static final String QQ_NUMBER = "qq_number";

    /** 是否已经登录 */
    public final static String LOGIN = "Login";

    /** 是否已经签到 */
    public final static String SIGN_IN = "SignIn";

    /** 签到状态 */
    public final static String SIGN_IN_STATE = "SignInState";

    /** 是否已经绑定邮箱 */
    public final static String BIND_EMAIL = "bind_email";

    /** 是否已经绑定手机 */
    public final static String BIND_PHONE = "bind_phone";

    /** 登录之后的 ssid */
    public final static String SSID = "Ssid";

    /** 登录之后的Token值 */
    public final static String LOGIN_TOKEN = "login_token";

    /** 登录之后的用户名或者邮箱地址 */
    public final static String LAST_LOGIN_ACCOUNT = "last_login_account";

    /** 登录之后的绑定token */
    public final static String LOGIN_BINDING_TOKEN = "login_binding_token";

    /** 生日 */
    public static final String BIRTHDAY = "birthday";

    /** sid */
    public static final String SID = "sid";

    /** 简介 */
    public static final String INTRODUCE = "introduce";

    /** 是否设置过登录密码 */
    public static final String LOGIN_IS_PWD = "login_is_pwd";

    /** 经验等级 */
    public static final String LOGIN_LEVEL = "login_level";

    /** 短信登录C值*--设置密码更换手机号时使用*/
    public static final String MESSAGE_LOGIN_COUNT = "messsage_login_count";

    /** 短信登录手机号码*--设置密码更换手机号时使用*/
    public static final String MESSAGE_LOGIN_PHONE_NUMBER = "messsage_login_phone_number";

    /** 用户勋章 我已签到*/
    public static final String LOGIN_MEDAL_SIGN_MAN = "login_medal_sign_man";
    /** 用户勋章 送修达人*/
    public static final String LOGIN_MEDAL_DRIVER = "login_medal_driver";
    /** 用户勋章 老板干着*/
    public static final String LOGIN_MEDAL_BOSS = "login_medal_boss";

    /** 用户勋章 我已签到  索引*/
    public static final String LOGIN_MEDAL_SIGN_MAN_INDEX = "login_medal_sign_man_index";
    /** 用户勋章 送修达人 索引*/
    public static final String LOGIN_MEDAL_DRIVER_INDEX = "login_medal_driver_index";
    /** 用户勋章 老板干着 索引*/
    public static final String LOGIN_MEDAL_BOSS_INDEX = "login_medal_boss_index";

    /**
     * Field names in the profile map that a social platform returns; OauthHelper uses them to read
     * the uid, name, gender, icon URL, access token and expiry.
     */
    public static final String KEY_UID = "uid";
    public static final String KEY_NAME = "name";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_ICON_URL = "iconurl";
    public static final String KEY_ACCESS_TOKEN = "accessToken";
    public static final String KEY_EXPIRES_IN = "expires_in";
    public static final String KEY_AUTH_LOGIN = "authlogin";
    public static final int SOURCE_TYPE_1 = 1;
    public static final int SOURCE_TYPE_2 = 2;
    public static final int SOURCE_TYPE_3 = 3;
    public static final int SOURCE_TYPE_4 = 4;
    public static final int SOURCE_TYPE_5 = 5;

    /** 支持授权的平台类型*/
    public static String PLATFORM_SITE = "zol";
    public static String PLATFORM_QQ = "qq";
    public static String PLATFORM_SINA = "sina";
    public static String PLATFORM_BAIDU = "baidu";
    public static String PLATFORM_WEIXIN = "weixin";

    /**是否显示删除按钮*/
    public static String SHOW_DEL_BTN_FLAG = "isShowDelBtn";

    /**
     * Keys with the "sina_" prefix keep this platform's authorization data (token, uid, name,
     * expiry and photo URL) apart from the general login keys.
     */
    public static final String SINA_OAUTH = "sina_oauth";

    public static final String SINA_TOKEN = "sina_token";
    public static final String SINA_UID = "sina_uid";
    public static final String SINA_NAME = "sina_name";
    public static final String SINA_EXPIRES_IN = "sina_expires_in";
    public static final String SINA_PHOTO_URL = "sina_photo_url";
    /**请求绑定邮箱手机的请求码*/
    public static final int REQUEST_CODE_BIND = 101;
    /** 第三方绑定ipad的获取地址*/
    public static String BIND_IPAD_URL_FORMAT = "https://service.example/user/bind_ipad.inc.php?token=%s&openid=%s&apitype=%s&oauth_token=%s&auto=1&oauth_token_secret=%s&ostype=and&add_token=1";

    public static final String USER_LOGIN_TAG = "UserLogin";

    /**
     * Keys for the user id, username, mark, sex and phone number values, next to the "UserLogin"
     * tag.
     */
    public static final String USER_ID = "userid";
    public static final String USERNAME = "username";
    public static final String MARK = "mark";
    public static final String USER_SEX = "usersex";
    public static final String PHONE_NUMBER = "phone_number";
}
