/*
 * Sets up Umeng analytics in two steps. preInitUmeng resolves the channel on a pool thread and
 * pre-initializes the SDK. initUmeng initializes it with a given channel, points the WeChat, QQ
 * and Sina share providers at the app's file provider, and turns on legacy automatic page
 * tracking.
 */
package com.obtavel.android.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.obtavel.android.MAppliction;
import com.obtavel.android.util.ThreadPoolManager;
import apk.channel.reader.core.ChannelHelper;
import apk.channel.reader.core.ChannelInfo;

public class UmengHelper {
    //友盟Appkey
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    public static void initUmeng(Activity activity, String channel) {
        // A null activity skips everything, including the share provider setup.
        if (activity == null) {
            return;
        }
        // 友盟统计日志打印开关
        UMConfigure.setLogEnabled(false);

        UMConfigure.init(MAppliction.getInstance(), UMENG_APP_KEY,
                channel, UMConfigure.DEVICE_TYPE_PHONE, "");

        String packageName = activity.getPackageName() + ".fileprovider";

        // 友盟 分享证书包名设置
        PlatformConfig.setWXFileProvider(packageName);
        PlatformConfig.setQQFileProvider(packageName);

        PlatformConfig.setSinaFileProvider(packageName);

        /**页面自动统计*/
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
    }

    /**
     * The device channel code is used as is unless it equals "100"; then the channel read from the
     * APK wins, and "100" is kept when none is found. The work runs on the thread pool, so this
     * returns before preInit finishes.
     */
    public static void preInitUmeng(final Context context) {

        try {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    String umengChannel;
                    ChannelInfo channelInfo = ChannelHelper.getChannelInfo(context);
                    umengChannel = DeviceInfo.getInstance().channelCode;
                    if (!TextUtils.isEmpty(DeviceInfo.getInstance().channelCode)
                            && DeviceInfo.getInstance().channelCode.equals("100")) {
                        if (channelInfo == null || TextUtils.isEmpty(channelInfo.getChannel())) {
                            umengChannel = "100";
                        } else {
                            umengChannel = channelInfo.getChannel();
                        }
                    }
                    UMConfigure.preInit(MAppliction.getInstance(), UMENG_APP_KEY, umengChannel);
                }
            });
        } catch (Exception e) {
        }

    }
}
