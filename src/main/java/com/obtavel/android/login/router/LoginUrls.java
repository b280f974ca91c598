package com.obtavel.android.login.router;

import com.obtavel.android.data.CommonParams;

/**
 * @描述： 登录模块的接口URL
 */
public class LoginUrls {

  // 接口host
  private static final String HOST = CommonParams.apiHost;

  /**
   * 获取短信验证码或者语音验证码
   */
  public static final String SEND_SMS_URL = HOST + "/api/v1/csg.user.sendsms.sendsms";

  /**
   * 手机号登录
   */
  public static final String MOBILE_LOGIN_URL = HOST + "/api/v1/csg.user.mobilelogin.login";

  /**
   * 完善个人信息
   */
  public static final String ADD_USER_INFO_URL = HOST + "/api/v1/csg.user.info.adduserinfo";

  /**
   * 账号登录
   */
  public static final String ACCOUNT_LOGIN_URL = HOST + "/api/v1/csg.user.accountlogin.login";

  /**
   * 获取验证码接口
   */
  public static final String GET_CAPTCHA_URL = HOST + "/api/v1/csg.user.captchacode.getcode";

  /**
   * 找回密码接口
   */
  public static final String FIND_PASSWORD_URL = HOST + "/api/v1/csg.user.findpassword.submit";

  /**
   * 发送邮件或者短信接口
   */
  public static final String SEND_SMS_OR_EMAIL_URL = HOST
      + "/api/v1/csg.user.sendsmsoremail.send";

  /**
   * 获取个人用户信息
   */
  public static final String GET_USER_INFO_URL = HOST + "/api/v1/csg.user.info.getuserinfo";

  /**
   * 获取个人社区列表
   */
  public static final String COMMUNITY_LIST_URL = HOST + "/api/v1/csg.community.init.list";

  /**
   * 加入社区
   */
  public static final String JOIN_COMMUNITY_URL = HOST + "/api/v1/csg.community.init.join";
  /**
   * 绑定手机号
   */
  public static final String BIND_PHONE_URL = HOST + "/api/v1/csg.user.bindphone.bindphone";



}
