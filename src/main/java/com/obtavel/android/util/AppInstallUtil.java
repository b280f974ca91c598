/*
 * Answers whether a package is installed by asking the package manager for its info, and offers a
 * shortcut that checks one fixed package name held in a mutable public static field.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInstallUtil {
    public static String JD_PACKAGE_NAME = "com.jingdong.app.mall";

    /**
     * 启用的app是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo;

        // Null or empty names return false without querying the package manager.
        if (packageName == null || packageName.isEmpty()){
            return false;
        }

        try {
            // A missing package throws NameNotFoundException, which is logged and turned into
            // false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isJdAppInstalled(Context context) {

        return isAppInstalled(context, JD_PACKAGE_NAME);
    }
}
