/*
 * Runs the one-key login flow for a LoginView and falls back to the other login modes when it
 * cannot go on. The constructor starts SDK initialization; when that reports 1022, initLogin
 * configures the auth page with loginListener and opens it, recording the agreement checkbox state
 * for the view. Once the user confirms, the token from the SDK's JSON result is exchanged with the
 * backend and the session is stored. onLoginFinished then reports the outcome to the view,
 * finishes it and releases the SDK. loginListener forwards each LoginType chosen on the auth page
 * to the matching view handler.
 */
package com.obtavel.android.personal.login.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.MAppliction;
import com.obtavel.android.login.api.LoginApi;
import com.obtavel.android.login.bean.ZolUserInfo;
import com.obtavel.android.login.router.LoginRouter;
import com.obtavel.android.login.stat.LoginStatHelper;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.personal.login.LoginType;
import com.obtavel.android.personal.login.listener.LoginListener;
import com.obtavel.android.personal.login.util.LoginViewFactory;
import com.obtavel.android.statistics.person.LoginStats;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.net.ApiClient;

import f.c.a.a;
import f.c.a.g.d_2;
import f.c.a.g.g_2;
import f.c.a.g.h_2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter {

    /**
     * Set once by the constructor and used without null checks by every callback below.
     */
    public LoginView view;

    // 登录回调监听
    public  LoginListener loginListener = new LoginListener() {
        @Override
        public void onLoginTypeSelected(LoginType loginType) {
            // A null or unlisted type matches no branch and is ignored.
            if (loginType == LoginType.WEIBO) { //新浪登录
                view.onSinaLoginClick();
            } else if (loginType == LoginType.WEIXIN) { //微信登录
                view.onWeixinLoginClick();
            } else if (loginType == LoginType.QQ) { //QQ登录
                view.onQQLoginClick();
            } else if (loginType == LoginType.MORE) { //其它方式登录
                view.onMoreLoginClick();
            } else if (loginType == LoginType.PHONE_LOGIN) {
                view.onPhoneLoginClick();
            } else if(loginType==LoginType.CODE_LOGIN){
                view.onCodeLoginClick();
            }else if(loginType==LoginType.ACCOUNT_LOGIN){
                view.onAccountLoginClick();
            }
        }
    };

    /**
     * If initSdk throws, onMoreLoginClick runs before this constructor returns, while
     * LogInActivity's presenter field is still null.
     */
    public LoginPresenter(LoginView view) {
        this.view = view;
        initSdk();
    }

    /**
     * Implemented by LogInActivity; the presenter drives it both from auth page buttons and from
     * SDK results.
     */
    public interface LoginView{
        void onQrCodeFail(boolean fromQrCodeFail);
        void finishLogin();
        void onSinaLoginClick();
        void onCodeLoginClick();
        void onWeixinLoginClick();
        long getOpenTime();
        void onAccountLoginClick();
        void onMoreLoginClick();
        void onQQLoginClick();
        void onPhoneLoginClick();
    }

    private void onLoginFinished(boolean success){
        // The QR-code hand-off is triggered before the view finishes, and the SDK is released
        // last; every outcome of the token exchange and every non-1000 confirm result comes
        // through here.
        view.onQrCodeFail(success);
        view.finishLogin();
        releaseSdk();
    }

    /**
     * 释放 sdk 相关资源
     */
    public void releaseSdk() {
        a.b().a();
        a.b().i();
    }

    /**
     * 初始化 Sdk，结果码为 1022 时继续一键登录流程，否则进入其它登录模式
     */
    public void initSdk() {
        try {
            a.b().e(new d_2() {
                @Override
                public void a(int resultCode, String result) {
                    if (resultCode == 1022) {
                        initLogin();
                    } else {
                        view.onMoreLoginClick();
                    }
                }
            });
        } catch (Exception e) {
            // An exception while starting initialization takes the same fallback as a result code
            // other than 1022.
            view.onMoreLoginClick();
        }
    }

    /**
     * 唤起授权页
     */
    public void startOneKeyLogin() {
        // Cleared before the page opens, so third-party logins in the view stay blocked until a
        // tcode 2 event reports the checkbox; status 0 saves false and any other value saves true.
        UserInfoStore.saveShanYanProtocol(false);

        a.b().k(new f.c.a.g.a() {
            @Override
            public void a(int tcode, int protocolCheckStatus, String message) {
                if (tcode == 2) {
                    // 记录协议勾选状态
                    UserInfoStore.saveShanYanProtocol(protocolCheckStatus != 0);
                }
                if (tcode == 1) {
                    LoginStats.sendSimLogin("view_detail",view.getOpenTime());
                }
            }
        });

        a.b().h(true, new h_2() {
            @Override
            public void a(int resultCode, String result) {
                try {
                    // The one-key button stat is recorded for every result; any code other than
                    // 1000 sends the user to the other login modes.
                    LoginStatHelper.trackRegisterLoginFunction(MAppliction.getInstance(),"本机号码一键登录按钮");
                    if (resultCode != 1000) {
                        view.onMoreLoginClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new g_2() {
            @Override
            public void a(int resultCode, String result) {
                try {
                    // Only 1000 goes on to the token exchange; 1011 also records a close stat, and
                    // every other code or exception ends the flow as a failure, which finishes the
                    // view.
                    if (resultCode == 1000) {
                        LoginStats.sendSimLogin("sim_login",view.getOpenTime());
                        loginWithSimToken(resultCode, result); //请求后台接口，完成登录操作
                    } else {
                        if (resultCode == 1011) {
                            LoginStats.sendSimLogin("close",view.getOpenTime());
                        }
                        onLoginFinished(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoginFinished(false);
                }
            }
        });
    }

    /**
     * 初始化登录页面
     */
    public void initLogin() {
        // The auth page is configured with loginListener before it is opened, so its buttons reach
        // the view's click handlers.
        a.b().l(LoginViewFactory.buildAuthPageConfig(MAppliction.getInstance(), loginListener));

        startOneKeyLogin();
    }

    /**
     * 通过 token 请求后台接口完成登录操作
     */
    private void loginWithSimToken(int resultCode, String result) {
        JSONObject object = null;
        // An unparseable result leaves object null, which ends the flow as failed; a parsed result
        // without a token fails the same way.
        try {
            object = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (object != null) {
            final String token = object.optString("token");
            if (TextUtils.isEmpty(token)) {
                onLoginFinished(false);
            } else {
                String url = UserApi.ONE_CLICK_LOGIN_URL;
                String appId = "YOUR_APP_ID";
                String appSecret = "YOUR_APP_KEY";

                JSONObject params = new JSONObject();
                try {
                    params.put("token", token);
                    params.put("appId", appId);
                    params.put("appKey", appSecret);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The request runs on the io scheduler and both consumers run on the main thread,
                // where the toasts and view calls are made.
                ApiClient.getInstance()
                        .create(LoginApi.class)
                        .loginByToken(url, token, appId, appSecret)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String result) throws Throwable {
                                int ret = JSON.parseObject(result).getIntValue("errcode");
                                String msg = JSON.parseObject(result).getString("errmsg");
                                // errmsg is toasted for every response, success or not.
                                ToastUtils.showLongToastText(MAppliction.getInstance(), msg);
                                // If errcode is nonzero or data is absent, the toast is shown
                                // and the flow finishes as failed.
                                if (ret == 0) { //登录成功
                                    com.alibaba.fastjson.JSONObject data = JSON.parseObject(result)
                                            .getJSONObject("data");
                                    if (data != null) {
                                        String uid = data.getString("userId");
                                        String session = data.getString("loginToken");
                                        boolean register = data.getBoolean("register");
                                        com.alibaba.fastjson.JSONObject userInfo = data.getJSONObject("userInfo");
                                        // The full profile is stored when userInfo maps to
                                        // ZolUserInfo; otherwise only the session token and user
                                        // id are kept.
                                        ZolUserInfo zolUserInfo = userInfo != null
                                                ? userInfo.toJavaObject(ZolUserInfo.class) : null;
                                        if (null != zolUserInfo) {
                                            UserInfoStore.saveLoginResult(zolUserInfo, session, uid);
                                        } else {
                                            UserInfoStore.saveSession(session);
                                            UserInfoStore.saveUserId(uid);
                                        }
                                        // A newly registered user is also sent to the guide before
                                        // the view finishes.
                                        if (register) {
                                            LoginRouter.navigateToGuide();
                                        }
                                        onLoginFinished(true);
                                        return;
                                    }
                                }
                                onLoginFinished(false);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                // A network or parse error ends the flow as failed.
                                onLoginFinished(false);
                            }
                        });
            }
        } else {
            onLoginFinished(false);
        }
    }
}
