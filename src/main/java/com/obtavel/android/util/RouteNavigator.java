/*
 * Opens an ARouter route by path, optionally passing a Bundle to the target under the key bundle.
 */
package com.obtavel.android.util;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouteNavigator {
    public static void navigate(String routePath) {
        ARouter.getInstance().build(routePath).navigation();
    }

    public static void navigate(String routePath, Bundle bundle) {
        ARouter.getInstance().build(routePath).withBundle("bundle", bundle).navigation();
    }
}
