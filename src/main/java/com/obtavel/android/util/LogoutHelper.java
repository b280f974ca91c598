/*
 * Runs the client-side logout sequence. Pending read-calendar records are handed to a background
 * upload, then the calendar, subscription, login, sharing and cache helpers are called in a fixed
 * order. Events announcing the logged-out state go out over the default EventBus, message state is
 * reset, and a stored video value is blanked. performLogout is the only public entry and calls the
 * two private helpers near its end. The whole sequence sits inside one empty catch, so an
 * exception at any step silently skips every step after it.
 */
package com.obtavel.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;

import com.obtavel.android.MAppliction;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.bbs.cache.JsonParser;
import com.obtavel.android.chat.event.TriState;
import com.obtavel.android.chat.MsgHolder;
import com.obtavel.android.chat.MsgMonitor;
import com.obtavel.android.message.state.MessageStatus;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.data.holder.TypedLabel;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.event.PersonalLogoutEvent;
import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.subscribe.counter.SubscribeCounter;
import com.obtavel.android.ui.emailweibo.PreferenceKeys;

import org.greenrobot.eventbus.EventBus;

/**
 * 集中管理用户注销时需要清理的数据和状态。
 */
public class LogoutHelper {

    /**
     * 重置消息相关状态
     */
    private static void resetAppState() {
        // The monitor is stopped first, then the current holder is cleared, then a MessageStatus
        // with hasMsg false is posted.
        MsgMonitor.getInstance().stop();
        MsgHolder.setCurrent(null);
        MessageStatus msgBean = new MessageStatus();
        msgBean.setHasMsg(false);
        EventBus.getDefault().post(msgBean);
    }

    /**
     * 清除存储的视频数据缓存
     */
    private static void clearPostVideo(Activity activity) {
        SharedPreferences settings = activity.getSharedPreferences(
                "Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("post_video", "");
        // Below SDK 9 the synchronous commit is used; from 9 on, apply writes in the background
        // and returns nothing.
        if (Build.VERSION.SDK_INT < 9) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * 执行完整的注销逻辑
     */
    public static void performLogout(Activity activity) {
        try {
            // 在后台同步本地尚未同步的记录
            final Cursor exitHandle = ApiUrls.queryReadCalendar(
                    MAppliction.getInstance(), "", false);
            // When records exist, the cursor passes to the new thread, which closes it in its
            // finally block; otherwise it is closed here, so each path closes it exactly once.
            if (exitHandle.getCount() > 0) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (ApiUrls.uploadReadCalendar(
                                    UserInfoStore.getSsid(), exitHandle,
                                    DateFormatUtils.getCurrentDate())) {
                                // The submitted flag is set only when the upload call returns
                                // true.
                                ApiUrls.setAllReadCalendarSubmitted(MAppliction.getInstance(), true);
                            }
                        } finally {
                            exitHandle.close();
                        }
                    }
                }).start();
            } else {
                exitHandle.close();
            }

            ApiUrls.clearReadCalendar(MAppliction.getInstance());

            // 清除本地所有关注
            SubscribePrefs.clearSubscribeNames();

            LoginHelper.logout();

            // 清除分享相关信息
            ShareHelper2.logoutAllPlatforms(activity);

            // 删除本地缓存
            JsonParser.clearLocalData(MAppliction.getInstance());
            BbsDataHelper.clearStoreWithoutBook(MAppliction.getInstance());

            // 通知订阅者用户已注销
            EventBus.getDefault().post(TriState.createInactive());
            EventBus.getDefault().post(new SubscribeCounter(SubscribeCounter.defaultValue));
            EventBus.getDefault().post(
                    new TypedLabel(0, "NEWS_KEY", null));
            EventBus.getDefault().post(new PersonalLogoutEvent());

            // Because this runs after the logout events, the MessageStatus with hasMsg false is
            // the last event posted.
            resetAppState();

            PreferenceKeys.defautSelect = true;

            // 清除视频缓存
            clearPostVideo(activity);

        } catch (Exception e) {
        }
    }
}
