package com.obtavel.android.util;

import android.os.Bundle;

import lib.route.android.api.launcher.RouteLauncher;

public class RouteNavigator {
    public static void navigate(String routePath) {
        RouteLauncher.getInstance().build(routePath).navigation();
    }

    public static void navigate(String routePath, Bundle bundle) {
        RouteLauncher.getInstance().build(routePath).withBundle("bundle", bundle).navigation();
    }
}
