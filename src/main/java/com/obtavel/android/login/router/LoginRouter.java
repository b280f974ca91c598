/*
 * Opens login-module screens through ARouter by path. Each method builds a route for one path
 * constant and may attach a Bundle under the "bundle" extra. It then starts the screen either
 * plainly or for a result from the given activity.
 */
package com.obtavel.android.login.router;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * @描述：  跳转登录的路由
 */
public class LoginRouter {

    /**
     *  登陆模块 登录 路由地址
     */
    public static final String LOGIN_ACTIVITY_PATH="/login/activity";

    /**
     * 登陆模块 绑定手机号 路由地址
     */
    public static final String BIND_PHONE_PATH="/login/bind/phone";

    /**
     * 登陆模块 功能导航 路由地址
     */
    public static final String GUIDE_PATH="/login/guide";

    /**
     * 登陆模块 密码登录 路由地址
     */
    public static final String NORMAL_LOGIN_PATH="/login/nomal/activity";

    /**
     * 登陆模块 忘记密码 路由地址
     */
    public static final String RESET_PASSWORD_PATH="/login/reset/password";




    /**
     * Target screens must read their options from the Bundle stored under this extra name, not
     * from top-level extras.
     */
    public static final String BUNDLE_KEY="bundle";


    public static void navigateToLogin(){
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(LOGIN_ACTIVITY_PATH).navigation();
    }

    /**
     * The result comes back to the given activity's onActivityResult with this requestCode.
     */
    public static void navigateToLoginForResult(Activity activity,int requestCode){
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(LOGIN_ACTIVITY_PATH).navigation(activity,requestCode);
    }

    public static void navigateToBindPhone(boolean isRegisterPage){
        Bundle bundle=new Bundle();
        // Stored inside the bundle, so the target reads the "bundle" extra first and then its
        // "register" boolean.
        bundle.putBoolean("register",isRegisterPage);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(BIND_PHONE_PATH).withBundle(BUNDLE_KEY,bundle).navigation();
    }

    public static void navigateToGuide(){
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(GUIDE_PATH).navigation();
    }

    public static void navigateToNormalLoginForResult(AppCompatActivity activity,int requestCode){
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(NORMAL_LOGIN_PATH).navigation(activity,requestCode);
    }

    public static void navigateToNormalLogin(AppCompatActivity activity,int requestCode,int loginType){
        Bundle bundle=new Bundle();
        // Uses the same path and result handling as navigateToNormalLoginForResult, plus a
        // "login_type" int inside the bundle.
        bundle.putInt("login_type",loginType);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(NORMAL_LOGIN_PATH).withBundle(BUNDLE_KEY,bundle).navigation(activity,requestCode);
    }

    public static void navigateToResetPassword(){
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(RESET_PASSWORD_PATH).navigation();
    }


}
