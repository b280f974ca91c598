// Stand-in for the Tencent MTA analytics SDK (com.tencent.stat), which the registry does not serve:
// settings are not kept and nothing is reported.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    public static void setDebugEnable(boolean enable) {
    }

    public static void setInstallChannel(Context context, String channel) {
    }
}
