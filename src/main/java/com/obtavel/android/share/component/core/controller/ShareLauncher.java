/*
 * Controls the share flow from a host activity. Setters store the activity weakly, along with the
 * share config, the fast-share platform, a result listener, two ShareModeListener setters and the
 * advance switch. shareNormal, shareAdvanced (and its alias shareAdvancedNow) or shareFast each
 * validate, notify the mode setters, register on EventBus and lifecycle callbacks, and start their
 * own activity with the data in the intent. shareByConfig picks normal or advanced by whether the
 * config has an advance model. Bus events on the main thread pass share start and end to the
 * listener and mode changes to the normal page setter; release() clears the callbacks and
 * unregisters.
 */
package com.obtavel.android.share.component.core.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obtavel.android.MAppliction;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.act.AdvancedShareActivity;
import com.obtavel.android.share.component.core.act.FastShareActivity;
import com.obtavel.android.share.component.core.act.NormalShareActivity;
import com.obtavel.android.share.component.core.listener.ActivityLifecycleReleaser;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.share.component.core.event.CallbackEvent;
import com.obtavel.android.share.component.core.event.EmptyEvent;
import com.obtavel.android.share.component.core.event.ShareModeEvent;
import com.obtavel.android.share.component.core.event.ShareTypeMessage;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分享控制，底层统一调用 <br/>
 * 页面点击按钮后的后续分享逻辑
 * <p>
 * 使用方法为：先设置分享类型，在设置分享数据<br/>
 * 一次性支持智能、普通、快捷分享，且只能有一种，快捷分享要设置分享平台
 */
public class ShareLauncher implements Releasable {
    /**
     * 总体的分享数据
     */
    private ShareConstructor shareConfig;
    /**
     * May be null; every use is guarded by a null check.
     */
    private ShareListener<ShareType, ShareResult> shareListener;
    /**
     * 分享平台
     */
    private ShareType platform;
    /**
     * 智能分享开关
     */
    private boolean advanceSwitch;
    /**
     * Activity生命周期释放
     */
    private ActivityLifecycleReleaser<ShareLauncher> lifecycleHelper;
    /**
     * 宿主Activity弱引用
     */
    private WeakReference<Activity> activityRef;
    /**
     * 宿主进行智能界面切换的方式
     */
    private ShareModeListener advanceModeSetter;
    /**
     * 宿主进行普通界面切换的方式
     */
    private ShareModeListener normalPageModeSetter;


    /**
     * 分享数据的校验
     *
     * @throws ShareException
     */
    private void checkShareConfig() throws ShareException {
        // Every share path needs both the config and its normal model, the advanced path included.
        ShareChecks.checkNotNull(shareConfig);
        ShareChecks.checkNotNull(shareConfig.getNormalModel());
    }

    /**
     * 宿主Activity与分享数据的校验
     *
     * @throws ShareException
     */
    private void checkActivity() throws ShareException {
        ShareChecks.checkNotNull(activityRef.get());
        checkShareConfig();

    }

    /**
     * Runs after each share result event, even when the listener is missing.
     */
    private void postCloseEvent() {
        EventBus.getDefault().post(new EmptyEvent());
        //释放分享的底层库资源
        ShareHelper2.releaseShareApi();
    }

    /**
     * The guarded register and the replacement of any earlier lifecycle releaser let several share
     * calls on one launcher run without a double-registration error.
     */
    private void registerBus() {
        if (!EventBus.getDefault().isRegistered(this))

        {
            EventBus.getDefault().register(this);
        }
        //随宿主Activity生命周期释放
        if (!ShareChecks.isNull(lifecycleHelper)) {
            MAppliction.getInstance().unregisterActivityLifecycleCallbacks(lifecycleHelper);
        }
        lifecycleHelper = new ActivityLifecycleReleaser<ShareLauncher>(this);
        MAppliction.getInstance().

                registerActivityLifecycleCallbacks(lifecycleHelper);
    }

    private void startAdvancedActivity() {
        Activity activity = activityRef.get();
        // The advanced screen gets the switch flag and the whole config.
        Intent intent = new Intent(activity, AdvancedShareActivity.class);
        intent.putExtra("key_share_switch_advance", advanceSwitch);
        intent.putExtra("key_share", shareConfig);
        activity.startActivity(intent);
    }

    private void startFastActivity() {
        Activity activity = activityRef.get();
        Intent intent = new Intent(activity, FastShareActivity.class);
        Bundle data = new Bundle();
        // The fast screen gets only the normal model and the platform, bundled under one extra,
        // unlike the other two screens, which receive the whole config.
        data.putParcelable("key_share", shareConfig.getNormalModel());
        data.putParcelable("key_fast_share_platefrom", platform);
        intent.putExtra("key_fast_share", data);
        activity.startActivity(intent);
    }

    private void startNormalActivity() {
        Activity activity = activityRef.get();
        Intent intent = new Intent(activity, NormalShareActivity.class);
        intent.putExtra("key_share", shareConfig);
        activity.startActivity(intent);
    }

    /**
     * 生命周期保持同步
     */
    private void unregisterBus() {
        if (EventBus.getDefault().isRegistered(this))

        {
            EventBus.getDefault().unregister(this);
        }
        MAppliction.getInstance().

                unregisterActivityLifecycleCallbacks(lifecycleHelper);

    }

    /**
     * 对外启动分享接口，外部启动分享起来更方便，底层集合所有的分享类型<br/>
     * 从UI界面开始<br/>
     *
     * @param activity 宿主Activity 软应用，需要控制当前context
     */
    public static ShareLauncher create(Activity activity) {
        // If the activity is null, the check fails, the exception is printed, and activityRef
        // stays null.
        ShareLauncher helper = new ShareLauncher();
        try {
            ShareChecks.checkNotNull(activity);
            helper.activityRef = new WeakReference<Activity>(activity);
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return helper;
    }

    /**
     * 宿主配置快捷分享的平台
     */
    public ShareLauncher setPlatform(ShareType platform) {
        // A null platform keeps the previous value; if none was ever set, shareFast fails its
        // platform check.
        try {
            ShareChecks.checkNotNull(platform);
            this.platform = platform;
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 宿主设置的回调监听
     */
    public ShareLauncher setShareListener(ShareListener<ShareType, ShareResult> shareListener) {
        // Unlike the other setters there is no null check, so passing null clears the listener.
        this.shareListener = shareListener;
        return this;
    }

    /**
     * 宿主设置分享数据
     */
    public ShareLauncher setShareConfig(ShareConstructor data) {
        try {
            ShareChecks.checkNotNull(data);
            this.shareConfig = data;
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 根据分享数据启动智能分享或普通分享
     */
    public void shareByConfig() {
        try {
            ShareChecks.checkNotNull(shareConfig);
            // Example: a config whose advance model is null runs shareNormal; any non-null advance
            // model runs shareAdvanced.
            if (ShareChecks.isNull(shareConfig.getAdvanceModel())) {
                shareNormal();
            } else {
                shareAdvanced();
            }

        } catch (ShareException e) {
            e.printStackTrace();
        }


    }

    /**
     * 启动智能分享
     * C层检查，配置内容完整,注册Eventbus，启动act
     */
    public void shareAdvanced() {
        // All checks run before any setter is notified or the bus is registered, so a failed check
        // leaves the modes and registrations unchanged. The advance setter then gets
        // ADVANCE_ONLY_IMG while the normal page setter gets NORMAL.
        try {
            checkActivity();
            ShareChecks.checkNotNull(shareConfig.getAdvanceModel());
            if (!ShareChecks.isNull(advanceModeSetter)) {
                advanceModeSetter.shareMode(ShareMode.ADVANCE_ONLY_IMG);
            }
            if (!ShareChecks.isNull(normalPageModeSetter)) {
                normalPageModeSetter.shareMode(ShareMode.NORMAL);
            }
            registerBus();
            startAdvancedActivity();
        } catch (ShareException e) {
            e.printStackTrace();
        }

    }

    /**
     * 手动设置智能分享界面的切换状态监控<br/>
     * V层根据此回调来切换p层具体的界面
     */
    public ShareLauncher setAdvanceModeSetter(ShareModeListener setter) {
        this.advanceModeSetter = setter;
        return this;
    }

    /**
     * 启动普通分享
     * C层检查，配置内容完整,注册Eventbus，启动act
     */
    public void shareNormal() {
        // Both mode setters receive NORMAL here; no advance model is needed.
        try {
            checkActivity();
            if (!ShareChecks.isNull(advanceModeSetter)) {
                advanceModeSetter.shareMode(ShareMode.NORMAL);
            }
            if (!ShareChecks.isNull(normalPageModeSetter)) {
                normalPageModeSetter.shareMode(ShareMode.NORMAL);
            }
            registerBus();
            startNormalActivity();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置智能分享的开关
     */
    public ShareLauncher setAdvanceSwitch(boolean isOpen) {
        this.advanceSwitch = isOpen;
        return this;
    }

    /**
     * 启动立即分享<br/>
     * 智能分享的重载
     */
    public void shareAdvancedNow() {
        shareAdvanced();
    }

    /**
     * 启用快捷分享界面、<br/>
     * 只会现在对应的分享的平台<br/>
     * C层检查，配置内容完整,注册Eventbus，启动act
     */
    public void shareFast() {
        // The platform is checked before the activity and config. The mode setters are not
        // notified on this path.
        try {
            ShareChecks.checkNotNull(platform);
            checkActivity();
            registerBus();
            startFastActivity();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }


    /**
     * 手动设置图片加载后普通分享界面的切换状态监控<br/>
     * V层根据此回调来切换p层具体的界面
     */
    public ShareLauncher setNormalModeSetter(ShareModeListener setter) {
        this.normalPageModeSetter = setter;
        return this;
    }


    /**
     * 释放分享资源，
     * 释放资源与对应的Activity生命周期保持一致
     */
    @Override
    public void release() {
        // platform, advanceSwitch and activityRef are kept, so a later call still has them, though
        // it must set the config again.
        shareConfig = null;
        shareListener = null;
        advanceModeSetter = null;
        normalPageModeSetter = null;
        unregisterBus();

    }

    /**
     * 分享结束后的后续操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEnd(CallbackEvent callback) {
        try {
            ShareChecks.checkNotNull(callback);
            if (!ShareChecks.isNull(shareListener)) {
                shareListener.share(callback.getListener());
            }
        } catch (ShareException e) {
            e.printStackTrace();
        }
        // Outside the try, so the close event and API release happen even when the callback check
        // fails or no listener is set.
        postCloseEvent();

    }

    /**
     * 点击分享平台后的分享平台回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareStart(ShareTypeMessage message) {
        try {
            ShareChecks.checkNotNull(message);
            if (!ShareChecks.isNull(shareListener)) {
                shareListener.start(message.getShareType());
            }
        } catch (ShareException e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置智能分享界面的状态的监听<br/>
     * 切换为普通分享界面的Event<br/>
     * P层界面展示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchShareState(ShareModeEvent state) {
        // The mode must be non-null, and only the normal page setter receives it; the advance
        // setter is not told about switches.
        try {
            ShareChecks.checkNotNull(state);
            ShareChecks.checkNotNull(state.getMode());
            if (!ShareChecks.isNull(normalPageModeSetter)) {
                normalPageModeSetter.shareMode(state.getMode());
            }
        } catch (ShareException e) {
            e.printStackTrace();
        }

    }

}
