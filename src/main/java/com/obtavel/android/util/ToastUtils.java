/*
 * Shows toasts, either standard text toasts or centered ones built from data-binding layouts. It
 * also decides whether to show a not-on-Wi-Fi tip, storing a flag in the "Settings" shared
 * preferences. Because of that flag, the tip check returns true at most once until the app data is
 * cleared.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.obtavel.android.databinding.ToastImageLayoutBinding;
import com.obtavel.android.databinding.ToastTextBinding;
import com.obtavel.android.ui.update.CommonUtil;

/**
 * 弹出提示信息的Toast工具类
 *
 */
public class ToastUtils {
    /**
     * 是否提示用户切换到非WIFI网络
     *
     * @return
     */
    public static boolean shouldShowNotWifiTip(Context context) {
        boolean isWifiConnected = CommonUtil.isWifiConnected(context);
        if (!isWifiConnected) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
            // The key is read with default false and set to true before returning, so only the
            // first call made while off Wi-Fi returns true. commit() writes synchronously, so a
            // quick second call already sees the flag.
            boolean isFirstShowNotWifiTips = sharedPreferences.getBoolean("first_show_not_wifi_tips", false);
            if (!isFirstShowNotWifiTips) {
                sharedPreferences.edit().putBoolean("first_show_not_wifi_tips", true).commit();
                return true;
            }
        }
        return false;
    }

    /**
     * 根据资源文件中的字符串弹出Toast
     *
     * @param textResId
     * @param duration
     */
    public static void showToastRes(Context context, int textResId, int duration) {
        Toast.makeText(context, textResId, duration).show();
    }

    /**
     * 弹出字符串消息
     *
     * @param text
     * @param duration
     */
    public static void showToastText(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /**
     * 显示自定义样式的Toast
     *
     * @param context
     * @param text
     */
    public static void showCustomToast(Context context, String text, int resId) {
        ToastImageLayoutBinding binding =
                ToastImageLayoutBinding.inflate(LayoutInflater.from(context));
        // resId is applied as the icon's background drawable, not as an image source.
        binding.message.setText(text);
        binding.icon.setBackgroundResource(resId);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
        // executePendingBindings runs any binding expressions still queued for the inflated
        // layout.
        binding.executePendingBindings();
    }


    public static void showLongToastRes(Context context, int textResId) {
        showToastRes(context, textResId, Toast.LENGTH_LONG);
    }

    public static void showLongToastText(Context context, String textId) {
        // Null or empty text shows nothing rather than an empty toast.
        if (TextUtils.isEmpty(textId)) {
            return;
        }
        showToastText(context, textId, Toast.LENGTH_LONG);
    }

    public static void showShortToastRes(Context context, int textResId) {
        showToastRes(context, textResId, Toast.LENGTH_SHORT);
    }

    public static void showShortToastText(Context context, String textId) {
        if (TextUtils.isEmpty(textId)) {
            return;
        }
        showToastText(context, textId, Toast.LENGTH_SHORT);
    }

    /**
     * 自定义Toast
     *
     * @param context
     * @param text
     */
    public static void showCenterToast(Context context, String text) {

        ToastTextBinding binding =
                ToastTextBinding.inflate(LayoutInflater.from(context));
        binding.toastText.setText(text);
        Toast toast = new Toast(context);
        // Centered, offset vertically by 20 dp; dpToPx converts using the cached screen density.
        toast.setGravity(Gravity.CENTER, 0, DensityUtils.dpToPx(20));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }

}
