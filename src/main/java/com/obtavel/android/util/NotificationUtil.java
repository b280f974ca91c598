/*
 * Inspects and opens the app's notification settings. One method builds an intent for the system
 * notification settings screen and picks its extra keys by API level. Another asks
 * NotificationManagerCompat whether notifications are on. A deprecated method checks the app-ops
 * mode for posting notifications through reflection, and both checks answer true whenever they
 * cannot decide.
 */
package com.obtavel.android.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.obtavel.android.MAppliction;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotificationUtil {
    private static final String OP_POST_NOTIFICATION_FIELD = "OP_POST_NOTIFICATION";
    private static final String CHECK_OP_NO_THROW_METHOD = "checkOpNoThrow";

    public static Intent getNotificationSettingsIntent() {
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        String packageName = MAppliction.getInstance().getPackageName();
        final int uid = MAppliction.getInstance().getApplicationInfo().uid;
        // From API 26 the Settings extras are used; older versions pass the app_package and
        // app_uid extras instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
        } else {
            intent.putExtra("app_package", packageName);
            intent.putExtra("app_uid", uid);
        }
        return intent;
    }

    /**
     * 是否开启了通知
     */
    public static boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return NotificationManagerCompat.from(MAppliction.getInstance()).areNotificationsEnabled();
        }
        // Below API 19 no check is made, and notifications count as enabled.
        return true;
    }

    /**
     * 是否开启了通知（兼容版）
     */
    @Deprecated
    public static boolean areNotificationsEnabledLegacy(Context context) {
        if (context == null) {
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                // Reflection reads the static OP_POST_NOTIFICATION op code and calls
                // checkOpNoThrow(op, uid, package); Field.get ignores its argument for a static
                // field.
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW_METHOD, int.class, int.class, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION_FIELD);
                int value = (int) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled, so any other mode returns false.
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Reached after a reflection failure or below API 19, so an unknown state is reported as
        // enabled.
        return true;
    }
}
