/*
 * Gives each subclass, on API 23 and later, a status bar colored from the page background resource
 * with dark icons. onCreate calls setupStatusBar. setupStatusBar makes the bar translucent, stores
 * the mode returned by StatusBarUtil.enableDarkStatusBar in statusBarMode, and passes a
 * StatusBarConfig and the color to applyStatusBar. applyStatusBar picks a branch by exact color
 * value: white, black or anything else.
 */
package com.obtavel.android.video.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.video.ResourceIds;
import com.obtavel.android.video.nalu.StatusBarUtil;
import com.obtavel.android.video.nalu.StatusBarConfig;

public class BaseActivity extends AppCompatActivity {
    /**
     * Mode value returned by StatusBarUtil.enableDarkStatusBar in setupStatusBar. applyStatusBar
     * hands it back to disableDarkStatusBarType only for a black bar, so setupStatusBar must have
     * set it first.
     */
    private int statusBarMode;

    /**
     * Records the color on config and, where the API level allows it, on the window. It returns
     * with nothing changed if either config or window is null.
     */
    private void applyStatusBar(StatusBarConfig config, int statusBarColor) {
        final int VERSION_CODE = android.os.Build.VERSION.SDK_INT;
        Window window = getWindow();
        if ((config == null) || (window == null)) return;
        config.setStatusBarColor(statusBarColor);
        // The branches compare exact ints, so a near-white such as 0xFFFEFEFE takes the last
        // branch, not this one.
        if (statusBarColor == Color.WHITE) {//状态栏白色
            if (VERSION_CODE >= android.os.Build.VERSION_CODES.M) {
                window.setStatusBarColor(statusBarColor);
            } else {
                //21-23 把状态栏处理成黑色
                config.setStatusBarColor(Color.parseColor("#000000"));
                if (VERSION_CODE >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(Color.parseColor("#000000"));
                }
            }

        } else if (statusBarColor == Color.BLACK) {//状态栏黑色
            // For black, dark-icon mode is turned off with the stored mode before the color is
            // applied.
            StatusBarUtil.disableDarkStatusBarType(this, statusBarMode);
            if (VERSION_CODE >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(statusBarColor);
            }
        } else {//其他颜色
            if (VERSION_CODE >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(statusBarColor);
            }
        }
    }

    private void setupStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int color = getResources().getColor(ResourceIds.ColorRes.pageBackground);
            StatusBarUtil.setTranslucentStatusBar(this);//透明
            statusBarMode = StatusBarUtil.enableDarkStatusBar(this);
            StatusBarConfig config = new StatusBarConfig(this);
            config.setLightStatusBar(true);//状态栏图标变成黑色
            config.setStatusBarColor(color);
            // The color is passed again because applyStatusBar chooses its branch from the
            // argument, not from what config holds.
            applyStatusBar(config, color);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
    }
}
