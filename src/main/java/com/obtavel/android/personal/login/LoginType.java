/*
 * Login choices that LoginPresenter's listener maps one-to-one onto LoginView click handlers.
 */
package com.obtavel.android.personal.login;

public enum LoginType {
    PHONE_LOGIN,
    /**
     * 更多登录方式按钮选项
     */
    MORE,
    /**
     * 微信登录
     */
    WEIXIN,
    /**
     * QQ登录
     */
    QQ,
    /**
     * 微博登录
     */
    WEIBO,

    CODE_LOGIN,
    /**
     * 用户名登录
     */
    ACCOUNT_LOGIN
}
