// Stand-in for the ADMobGen ads SDK (cn.ixdania.admobgensdk), which the registry does not serve: the
// SDK itself is not here and nothing has started it, so it holds no context.
package cn.ixdania.admobgensdk.common;

import android.content.Context;

public class ADMobGenSDK {
    private static final ADMobGenSDK INSTANCE = new ADMobGenSDK();

    public static ADMobGenSDK instance() {
        return INSTANCE;
    }

    /** Null: the SDK was never started. */
    public Context getAdMobSdkContext() {
        return null;
    }
}
