/*
 * Builds and launches a share menu screen from a host activity. The builder-style setters store
 * the activity (weakly), the share models, the menu items, a dialog and two callbacks; a value
 * that fails its check is not stored and the earlier value stays. launch() registers this object
 * on the default EventBus and with the application's activity lifecycle callbacks, starts
 * MenuActivity with the data as intent extras, and then shows the dialog. Bus events arrive on the
 * main thread. A menu click goes to the menu callback and a share start or end goes to the share
 * listener; after a click or an end, a close event is posted and the share API is released.
 * release() clears the state and unregisters from both.
 */
package com.obtavel.android.share.component.core.controller;

import android.app.Activity;
import android.content.Intent;

import com.obtavel.android.MAppliction;
import com.obtavel.android.share.component.core.MenuType;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.act.MenuActivity;
import com.obtavel.android.share.component.core.listener.ActivityLifecycleReleaser;
import com.obtavel.android.share.component.core.event.CallbackEvent;
import com.obtavel.android.share.component.core.event.EmptyEvent;
import com.obtavel.android.share.component.core.event.MenuTypeEvent;
import com.obtavel.android.share.component.core.event.ShareTypeMessage;
import com.obtavel.android.share.component.core.model.MenuItem;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.WXAappletShareModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuShareLauncher implements Releasable {

    /**
     * Held weakly so the launcher does not keep the host activity alive; get() returns null once
     * that activity has been collected.
     */
    private WeakReference<Activity> activityRef;
    private NormalShareModel normalShare;
    /**
     * Optional; it is added to the menu intent only when it is not null.
     */
    private WXAappletShareModel wxAppletShare;
    private Showable dialog;
    /**
     * At most one instance stays registered, because registerBus unregisters the previous one
     * before it registers a new one.
     */
    private ActivityLifecycleReleaser<MenuShareLauncher> lifecycleCallbacks;
    private ArrayList<MenuItem> menuItems;
    private ShareListener<ShareType, ShareResult> shareListener;
    private ValueCallback2<MenuType> menuCallback;

    /**
     * Each check throws ShareException on failure, but the exception is only printed, so launch()
     * goes on to register and start the menu either way.
     */
    private void validateShareData() {
        try {
            //分享时需要有数据
            ShareChecks.checkNotNull(activityRef.get());
            ShareChecks.checkNotNull(normalShare);
            ShareChecks.checkListNotEmpty(menuItems);
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after a menu click or a share result has been handled, so the posted EmptyEvent and
     * the share API release follow each finished interaction.
     */
    private void postCloseEvent() {
        EventBus.getDefault().post(new EmptyEvent());
        ShareHelper2.releaseShareApi();
    }

    private void showDialog() {
        try {
            ShareChecks.checkNotNull(dialog);
            dialog.show();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * The isRegistered guard matters because greenrobot EventBus throws when the same subscriber
     * registers twice, so repeated launch() calls stay legal.
     */
    private void registerBus() {
        if (!EventBus.getDefault().isRegistered(this))

        {
            EventBus.getDefault().register(this);
        }
        if (lifecycleCallbacks != null) {
            MAppliction.getInstance().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        // A new releaser is made on every call and bound to this launcher; the old one was removed
        // just above, so releasers do not pile up across launches.
        lifecycleCallbacks = new ActivityLifecycleReleaser<MenuShareLauncher>(this);
        MAppliction.getInstance().

                registerActivityLifecycleCallbacks(lifecycleCallbacks);

    }

    private void startMenuActivity() {
        Activity activity = activityRef.get();
        Intent intent = new Intent(activityRef.get(), MenuActivity.class);
        // The menu screen receives the host's simple class name, the normal share model and the
        // menu item list as extras under fixed string keys.
        intent.putExtra("key_from_act", activity.getClass().getSimpleName());
        intent.putExtra("key_menu_normal_share", normalShare);
        intent.putParcelableArrayListExtra("key_menu_data", menuItems);
        // The mini-program model travels only when it was set; with null, the intent carries no
        // such extra.
        if (!ShareChecks.isNull(wxAppletShare)) {
            //微信小程序
            intent.putExtra("key_menu_wx_applect_share", wxAppletShare);
        }
        activity.startActivity(intent);
    }

    private void unregisterBus() {
        if (EventBus.getDefault().isRegistered(this))

        {
            EventBus.getDefault().unregister(this);
        }
        MAppliction.getInstance().

                unregisterActivityLifecycleCallbacks(lifecycleCallbacks);

    }

    /**
     * A null activity fails the check, and activityRef then stays null.
     */
    public static MenuShareLauncher create(Activity activity) {
        MenuShareLauncher helper = new MenuShareLauncher();
        try {
            ShareChecks.checkNotNull(activity);
            helper.activityRef = new WeakReference<Activity>(activity);
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return helper;
    }

    /**
     * 设置菜单数据
     *
     * @param menuData 菜单数据
     */
    public MenuShareLauncher setMenuItems(ArrayList<MenuItem> menuData) {
        //添加数据到成员变量中
        try {
            // A list that fails the check is not stored. The stored reference is the caller's own
            // list, and release() later clears it.
            ShareChecks.checkListNotEmpty(menuData);
            this.menuItems = menuData;
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 获取页面点击类型
     *
     * @param menuCallback 菜单点击回调
     */
    public MenuShareLauncher setMenuCallback(ValueCallback2<MenuType> menuCallback) {
        try {
            ShareChecks.checkNotNull(menuCallback);
            this.menuCallback = menuCallback;
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return this;
    }

    public MenuShareLauncher setDialog(Showable dialog) {
        try {
            ShareChecks.checkNotNull(dialog);
            this.dialog = dialog;
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return this;
    }

    public MenuShareLauncher setShareListener(ShareListener<ShareType, ShareResult> shareListener) {
        try {
            ShareChecks.checkNotNull(shareListener);
            this.shareListener = shareListener;
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 从外部获取分享数据
     *
     * @param shareData         普通分享
     * @param appletsShareModel 微信小程序数据
     */
    public MenuShareLauncher setShareData(NormalShareModel shareData, WXAappletShareModel appletsShareModel) {
        try {
            // Only shareData must be non-null. appletsShareModel may be null, and both are stored
            // only when shareData passes.
            ShareChecks.checkNotNull(shareData);
            this.normalShare = shareData;
            this.wxAppletShare = appletsShareModel;
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 启动方法
     */
    public void launch() {
        validateShareData();
        // Registering before the menu activity starts means events that screen posts already find
        // this subscriber.
        registerBus();
        startMenuActivity();
        showDialog();
    }

    /**
     * Delivered on the main thread. With no menu callback set, the check fails, and no close event
     * is posted or share API released.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void menuClick(MenuTypeEvent menuTypeEvent) {
        try {
            ShareChecks.checkNotNull(menuTypeEvent);
            ShareChecks.checkNotNull(menuCallback);
            menuCallback.accept(menuTypeEvent.getMenuType());
            postCloseEvent();
        } catch (ShareException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void release() {
        this.normalShare = null;
        this.wxAppletShare = null;
        this.dialog = null;
        this.menuCallback = null;
        this.shareListener = null;
        // Clears the same list object the caller passed to setMenuItems, not a copy.
        if (menuItems != null) {
            menuItems.clear();
        }
        menuItems = null;
        unregisterBus();


    }

    /**
     * A share listener is required here: without one, the result is dropped and no close event is
     * posted, unlike ShareLauncher.shareEnd.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEnd(CallbackEvent callback) {
        try {
            ShareChecks.checkNotNull(callback);
            ShareChecks.checkNotNull(shareListener);
            shareListener.share(callback.getListener());
            postCloseEvent();
        } catch (ShareException e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareStart(ShareTypeMessage message) {
        try {
            ShareChecks.checkNotNull(message);
            // The listener is optional for start events; a missing listener just skips the call.
            if (!ShareChecks.isNull(shareListener)) {
                shareListener.start(message.getShareType());
            }
        } catch (ShareException e) {
            e.printStackTrace();
        }

    }

}
