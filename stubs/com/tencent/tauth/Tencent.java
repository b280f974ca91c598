// Stand-in for the Tencent QQ SDK (com.tencent.tauth), which the registry does not serve: QQ sign-in
// is never available here.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

public class Tencent {
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSupportSSOLogin(Activity activity) {
        return false;
    }
}
