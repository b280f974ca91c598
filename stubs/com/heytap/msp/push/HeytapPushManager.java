// Stand-in for the HeyTap push SDK, which the registry does not serve: push is never supported here.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static void init(Context context, boolean needLog) {
    }

    public static boolean isSupportPush() {
        return false;
    }
}
