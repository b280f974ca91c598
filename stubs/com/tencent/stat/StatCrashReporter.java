// Stand-in for the Tencent MTA analytics SDK (com.tencent.stat), which the registry does not serve:
// no crash handler is installed and nothing is reported.
package com.tencent.stat;

import android.content.Context;

public class StatCrashReporter {
    private static final StatCrashReporter INSTANCE = new StatCrashReporter();

    public static StatCrashReporter getStatCrashReporter(Context context) {
        return INSTANCE;
    }

    public void setJavaCrashHandlerStatus(boolean enabled) {
    }
}
