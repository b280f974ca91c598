/*
 * Given a non-empty channel, sets it as the Tencent statistics install channel with debug output
 * and Java crash reporting off, and turns on activity lifecycle tracking; an empty or null channel
 * leaves the SDK untouched.
 */
package com.obtavel.android.manager;

import android.text.TextUtils;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatCrashReporter;
import com.tencent.stat.StatService;
import com.obtavel.android.MAppliction;

public class StatHelper {
    public static void initChannel(String channel) {
        if (!TextUtils.isEmpty(channel)) {
            // sdk debug开关
            StatConfig.setDebugEnable(false);
            StatConfig.setInstallChannel(MAppliction.getInstance(), channel);
            // 关闭java崩溃上报
            StatCrashReporter.getStatCrashReporter(MAppliction.getInstance()).setJavaCrashHandlerStatus(false);
            StatService.registerActivityLifecycleCallbacks(MAppliction.getInstance());
        }
    }
}
