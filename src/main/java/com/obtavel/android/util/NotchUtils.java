/*
 * Detects whether the screen has a notch or cutout and derives a status bar height that allows for
 * it. The brand is read from Build.BRAND, and a brand-specific probe then runs: a system feature
 * flag, a reflective call into a vendor class, or a system property read. Each probe gives false
 * or 0 when the feature, class or method is absent. hasNotch sends any flag without its own case
 * to the platform DisplayCutout check, while getStatusBarHeight does so only for BRAND_GENERIC.
 * Only getStatusBarHeight adjusts a height, starting from DisplayUtil.getStatusBarHeight().
 */
package com.obtavel.android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.obtavel.android.MAppliction;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotchUtils {
    public static final int DEFAULT_MARGIN = 8;

    public static final int BRAND_OPPO = 1;
    public static final int BRAND_HUAWEI = 2;
    public static final int BRAND_VIVO = 3;
    public static final int BRAND_XIAOMI = 4;
    public static final int BRAND_GENERIC = 5;
    public static final int BRAND_SMARTISAN = 6;

    public static final int VIVO_NOTCH_FLAG = 0x00000020;
    private static final int DEFAULT_FLAG = 0x00000001;

    @SuppressLint("DefaultLocale")
    public static int getNotchBrand() {
        // Matching is a case-insensitive substring test on the trimmed brand, checked in this
        // order. No match returns 0, which is not one of the BRAND_ constants.
        String brand = Build.BRAND.trim().toUpperCase();
        if (brand.contains("HUAWEI")) {
            Log.d("device brand", "HUAWEI");
            return BRAND_HUAWEI;
        } else if (brand.contains("OPPO")) {
            Log.d("device brand", "OPPO");
            return BRAND_OPPO;
        } else if (brand.contains("VIVO")) {
            Log.d("device brand", "VIVO");
            return BRAND_VIVO;
        } else if (brand.contains("XIAOMI")) {
            return BRAND_XIAOMI;
        } else if (brand.contains("SMART")) {
            return BRAND_SMARTISAN;
        }
        return 0;
    }

    public static int getStatusBarHeight(Activity activity) {
        int brandFlag = getNotchBrand();
        // Base height in px. Each branch below replaces it or raises it by 12, but only when its
        // probe reports a notch; flag 0 leaves it unchanged.
        int statusBarHeight = DisplayUtil.getStatusBarHeight();
        switch (brandFlag) {
            case BRAND_OPPO:
                if (hasOppoNotch(MAppliction.getInstance())) {
                    // The base is discarded here in favour of the fixed 80 from
                    // getDefaultStatusHeight, giving 92.
                    statusBarHeight = getDefaultStatusHeight() + 12;
                }
                break;
            case BRAND_HUAWEI:
                if (hasHuaweiNotch(MAppliction.getInstance())) {
                    int notchSize = getHuaweiNotchSize(MAppliction.getInstance());
                    if (notchSize > 0) {
                        // A positive size from the reflective query replaces the base, so a size
                        // of 80 gives 92. When the query yields 0, the base is raised by 12
                        // instead.
                        statusBarHeight = notchSize + 12;
                    } else {
                        statusBarHeight = statusBarHeight + 12;
                    }
                } else {
                    // Without a notch, the base is kept on SDK 24 and above and raised by 12 on
                    // SDK 23 and below.
                    if (Build.VERSION.SDK_INT > 23) {

                    } else {
                        statusBarHeight = statusBarHeight + 12;
                    }
                }
                break;
            case BRAND_VIVO:
                if (hasVivoNotch(MAppliction.getInstance())) {
                    int notchWidth = getVivoNotchWidth();
                    // The height comes from a fixed 32 dp regardless of the base. At density 3.0
                    // that is (int)(96 + 0.5) = 96, plus 12 gives 108 px.
                    statusBarHeight = notchWidth + 12;
                }
                break;
            case BRAND_XIAOMI:
                if (hasXiaomiNotch()) {
                    statusBarHeight = statusBarHeight + 12;
                }
                break;
            case BRAND_SMARTISAN:
                if (hasSmartisanNotch(MAppliction.getInstance())) {
                    statusBarHeight = getSmartisanStatusHeight() + 12;
                }
                break;
            case BRAND_GENERIC:
                // Reached only for BRAND_GENERIC. The cutout check returns null before API 28 or
                // while the decor view has no insets.
                if (getDisplayCutout(activity) != null) {
                    statusBarHeight = statusBarHeight + 12;
                }
                break;
        }
        return statusBarHeight;
    }

    public static int getDefaultStatusHeight() {
        return 80;
    }

    public static int getSmartisanStatusHeight() {
        int statusHeight = 82;
        return statusHeight;
    }

    public static int getHuaweiNotchSize(Context context) {
        // 通过反射获取到原生API
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader
                    .loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("NotchScreenUtil", "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("NotchScreenUtil", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            Log.e("NotchScreenUtil", "getNotchSize Exception");
        }
        // Returns the second element of the array the reflective call gives. If the class, method
        // or call fails, it returns 0 from the {0, 0} default.
        return ret[1];
    }

    public static int getVivoNotchWidth() {
        return DensityUtils.dpToPx(32);
    }

    /**
     * 判断华为设备是否有刘海屏
     * @param context
     * @return
     */
    public static boolean hasHuaweiNotch(Context context) {
        // 通过反射调用原生接口
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The cast unboxes the returned Boolean. Any failure is logged and leaves ret false.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
            Log.d("NotchScreenUtil", "this Huawei device has notch in screen？" + ret);
        } catch (ClassNotFoundException e) {
            Log.e("NotchScreenUtil", "hasNotchInScreen ClassNotFoundException", e);
        } catch (NoSuchMethodException e) {
            Log.e("NotchScreenUtil", "hasNotchInScreen NoSuchMethodException", e);
        } catch (Exception e) {
            Log.e("NotchScreenUtil", "hasNotchInScreen Exception", e);
        }
        return ret;
    }

    /**
     * 判断OPPO设备是否有刘海屏
     *
     * @param context
     * @return
     */
    public static boolean hasOppoNotch(Context context) {
        // This check is a plain system feature lookup with no reflection, and it returns false on
        // devices that do not declare the feature.
        boolean ret = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        Log.d("NotchScreenUtil", "this OPPO device has notch in screen？" + ret);
        return ret;
    }

    /**
     * 判断锤子设备是否有刘海屏
     * @param context
     * @return
     */
    public static boolean hasSmartisanNotch(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class fTFeature = classLoader.loadClass("smartisanos.api.DisplayUtilsSmt");
            Method get = fTFeature.getMethod("isFeatureSupport", int.class);
            // Any exception, including a missing class, is printed and yields false.
            return (boolean) get.invoke(fTFeature, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断vivo设备是否有刘海屏
     * @param context
     * @return
     */
    public static boolean hasVivoNotch(Context context) {
        // 通过反射调用原生接口
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class fTFeature = classLoader.loadClass("com.util.FtFeature");
            Method get = fTFeature.getMethod("isFeatureSupport", int.class);
            // The 0x20 flag constant defined above is passed as the feature id. Failures are
            // logged with their stack trace and leave ret false.
            ret = (boolean) get.invoke(fTFeature, VIVO_NOTCH_FLAG);
            Log.d("NotchScreenUtil", "this VIVO device has notch in screen？" + ret);
        } catch (ClassNotFoundException e) {
            Log.e("NotchScreenUtil", "hasNotchInScreen ClassNotFoundException", e);
        } catch (NoSuchMethodException e) {
            Log.e("NotchScreenUtil", "hasNotchInScreen NoSuchMethodException", e);
        } catch (Exception e) {
            Log.e("NotchScreenUtil", "hasNotchInScreen Exception", e);
        }
        return ret;
    }

    /**
     * 判断小米设备是否有刘海屏
     * @return
     */
    public static boolean hasXiaomiNotch() {
        boolean ret = false;
        int result = 0;
        try {
            ClassLoader classLoader = MAppliction.getInstance().getClassLoader();
            @SuppressWarnings("rawtypes")
            Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
            //参数类型
            @SuppressWarnings("unchecked")
            Class[] paramTypes = {String.class, int.class };
            Method get = SystemProperties.getMethod("getInt", paramTypes);
            //参数
            Object[] params = {new String("ro.miui.notch"), new Integer(0) };
            // Reads an integer system property through reflection, with default 0. Only a value of
            // exactly 1 counts as a notch, and a reflection failure keeps result at 0.
            result = (int) get.invoke(SystemProperties, params);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        if (result == 1) {
            ret = true;
        }
        return ret;
    }

    public static DisplayCutout getDisplayCutout(Activity activity) {
        try {
            View decorView = activity.getWindow().getDecorView();
            // DisplayCutout exists only from API 28. getRootWindowInsets returns null while the
            // view is not attached to a window, and any exception is swallowed; each of these
            // cases gives null.
            if (decorView != null && android.os.Build.VERSION.SDK_INT >= 28) {
                WindowInsets windowInsets = decorView.getRootWindowInsets();
                if (windowInsets != null) {
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                    return displayCutout;
                }
            }
        }catch (Exception ex){

        }
        return null;
    }

    public static boolean hasNotch(Activity activity, int brandFlag) {
        switch (brandFlag) {
            case BRAND_OPPO:
                return hasOppoNotch(MAppliction.getInstance());
            case BRAND_HUAWEI:
                return hasHuaweiNotch(MAppliction.getInstance());
            case BRAND_VIVO:
                return hasVivoNotch(MAppliction.getInstance());
            case BRAND_XIAOMI:
                return hasXiaomiNotch();
            case BRAND_SMARTISAN:
                return hasSmartisanNotch(MAppliction.getInstance());
            default:
                // Any flag without its own case uses the platform cutout check, including
                // BRAND_GENERIC and the 0 that getNotchBrand returns for unmatched brands.
                DisplayCutout displayCutout = getDisplayCutout(activity);
                return displayCutout != null;
        }
    }
}
