/*
 * Tracks login state and opens the login screen. A user counts as logged in when UserInfoStore
 * holds a non-empty ssid, and the ensure methods open the login page and return false otherwise.
 * Two separate debounce paths guard opening. launchLoginForResult defers to ClickThrottle and
 * routes through LoginRouter. startLoginForResult uses the static isLoginAllowed flag, which is
 * cleared on launch and restored by a 1000 ms RxJava timer. onLoginSuccess and logout each end
 * with AppDataRepository.syncUserSession: one after posting login events, the other after wiping
 * stored profile keys and caches.
 */
package com.obtavel.android.personal.login.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.MAppliction;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.bbs.cache.JsonParser;
import com.obtavel.android.event.BrandInfo2;
import com.obtavel.android.chat.event.TriState;
import com.obtavel.android.data.AppDataRepository;
import com.obtavel.android.login.router.LoginRouter;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.LogInActivity;
import com.obtavel.android.personal.modle.LevelEvent;
import com.obtavel.android.personal.modle.ReadHistoryLoginEvent;
import com.obtavel.android.personal.msg.service.MsgService;
import com.obtavel.android.subscribe.counter.SubscribeCounter;
import com.obtavel.android.util.ClickThrottle;
import com.obtavel.android.util.NewsSubscribeHelper;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Helper class for managing login status and navigation.
 * <p>
 * 功能：限制同一时间只能打开一个登录页面
 */
public class LoginHelper {

    // 防抖时间间隔：1000ms，防止快速连续点击打开多个登录页面
    private static final int DEBOUNCE_INTERVAL = 1000;

    // 防抖标志：是否允许打开登录页面
    // true: 可以打开登录页面
    // false: 正在打开登录页面，需要等待
    private static boolean isLoginAllowed = true;

    /**
     * Check whether user has logged in.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(UserInfoStore.getSsid());
    }

    /**
     * If not logged in, jump to login page and return false.
     */
    public static boolean ensureLogin(Activity activity) {
        // When ClickThrottle is still inside its interval, launchLogin opens nothing, yet false is
        // still returned, so callers cannot assume the page appeared.
        if (TextUtils.isEmpty(UserInfoStore.getSsid())) {
            launchLogin(activity);
            return false;
        }
        return true;
    }

    /**
     * If not logged in, jump to login page with request code and return false.
     */
    public static boolean ensureLoginForResult(Activity activity, int requestCode) {
        if (TextUtils.isEmpty(UserInfoStore.getSsid())) {
            launchLoginForResult(activity, requestCode);
            return false;
        }
        return true;
    }

    /**
     * 登录成功后的处理：发送登录相关事件并启动消息服务
     */
    public static void onLoginSuccess() {
        // 1. 发送登录成功事件
        EventBus.getDefault().post(TriState.createActive());

        // 2. 通知订阅计数模块
        EventBus.getDefault().post(new SubscribeCounter(SubscribeCounter.defaultValue));
        NewsSubscribeHelper.sendFollowRequest();

        // 3. 启动消息服务
        MsgService.startService2();

        // 4. 更新等级和历史记录
        EventBus.getDefault().post(new LevelEvent());
        EventBus.getDefault().post(new ReadHistoryLoginEvent());
        EventBus.getDefault().post(new BrandInfo2());

        // 5. 同步推送开关
        MAppliction.getInstance().savePushSwitch(true);
        // The saved push switch is set to true first, then the push status is synced with the same
        // value.
        MAppliction.getInstance().syncPushStatus(true);

        // 6. 同步用户会话
        AppDataRepository.syncUserSession();
    }


    /**
     * 登出逻辑：清除本地存储的用户信息和缓存数据
     */
    public static void logout() {
        // 1. 清除本地存储的用户信息
        MmkvStore.remove("username");
        // Only the keys listed here are removed; any other MmkvStore key is kept across logout.
        MmkvStore.remove("userid");
        MmkvStore.remove("photo_url");
        MmkvStore.remove("homepage_url");
        MmkvStore.remove("combinetime");
        MmkvStore.remove("usersex");
        MmkvStore.remove("phone_number");
        MmkvStore.remove("qq_number");
        MmkvStore.remove("invitation_code");
        MmkvStore.remove("bind_email");
        MmkvStore.remove("bind_phone");
        MmkvStore.remove("login_binding_token");
        MmkvStore.remove("introduce");
        MmkvStore.remove("birthday");
        MmkvStore.remove("sid");

        // 2. 清除UserInfoStore
        UserInfoStore.saveSession(null);
        // Session and sid are reset to null and 0 after the stored keys are removed.
        UserInfoStore.saveSid(0);

        // 3. 清除本地JSON缓存
        JsonParser.clearLocalData(MAppliction.getInstance());
        // 4. 清除仓库数据
        BbsDataHelper.clearStoreWithoutBook(MAppliction.getInstance());
        // Runs last, after all the stores above are cleared, matching the final step of
        // onLoginSuccess.
        AppDataRepository.syncUserSession();
    }

    public static void navigateToLogin() {
        // Opens the login page by ARouter path, bypassing both debounce checks and passing no
        // request code.
        ARouter.getInstance().build("/login/activity").navigation();
    }

    /**
     * 跳转到登录页面（使用默认请求码）
     *
     * @param activity 当前 Activity
     */
    public static void launchLogin(Activity activity) {
        launchLoginForResult(activity, UserInfoStore.requestCode);
    }

    /**
     * 跳转到登录页面并指定请求码
     *
     * @param activity    当前 Activity
     * @param requestCode 请求码（用于在 onActivityResult 中识别）
     */
    public static void launchLoginForResult(Activity activity, int requestCode) {
        // A null activity is ignored, and the caller gets no signal.
        if (activity == null) return;
        // 防止快速连续点击打开多个登录页面
        if (ClickThrottle.isIntervalElapsed()) {
            // Calls inside the ClickThrottle interval are dropped silently, not queued.
            LoginRouter.navigateToLoginForResult(activity, requestCode);
        }
    }

    /**
     * 启动登录但不指定请求码（使用默认的 -1）
     *
     * @param activity 当前 Activity
     * @param intent   启动 LogInActivity 的 Intent（可携带额外数据）
     */
    public static void startLogin(Activity activity, Intent intent) {
        // With a request code of -1, startActivityForResult delivers no result to
        // onActivityResult.
        startLoginForResult(activity, intent, -1);
    }

    /**
     * 启动登录并指定请求码
     * <p>
     * 功能：
     * 1. 防抖逻辑：确保同时只有一个登录页面
     * 2. 启动 LogInActivity 并传递请求码和数据
     * 3. 1000ms 后重置防抖标志，允许再次打开登录页面
     *
     * @param activity    当前 Activity
     * @param intent      启动 LogInActivity 的 Intent
     * @param requestCode startActivityForResult 的请求码
     */
    public static void startLoginForResult(Activity activity, Intent intent, int requestCode) {
        if (activity == null) return;
        // 防抖检查：如果当前标志为 false（正在打开登录页面），则直接返回
        if (!isLoginAllowed) {
            // A second call within 1000 ms of a launch returns here: calls at 0 ms and 400 ms open
            // one page, and a call at 1100 ms opens another.
            return;
        }
        // 设置标志为 false，表示正在打开登录页面
        isLoginAllowed = false;

        // 启动计时器，1000ms 后重置标志，允许下一个登录页面打开
        Flowable.timer(DEBOUNCE_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Flowable.timer emits on RxJava's computation scheduler by default, so
                        // the flag is restored off the main thread.
                        isLoginAllowed = true;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Resetting on error as well keeps the flag from staying false, which
                        // would block every later launch through this method.
                        isLoginAllowed = true;
                    }
                });

        // setClass replaces any component already in the intent, so extras are kept but the target
        // is always LogInActivity. The flag is cleared and the timer started before the intent is
        // touched, so if this step fails the flag still resets after 1000 ms.
        intent.setClass(activity, LogInActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

}
