/*
 * Holds the photo display setting, loaded from the "Settings" key photoshow_on_off.
 * isPhotoShowEnabled combines that setting with NetworkMonitor's Wi-Fi flag to decide whether
 * images may load now.
 */
package com.obtavel.android.manager;

import android.content.Context;

public class PhotoShowSettings {
    private boolean photoShowEnabled = false;// 无图模式设置:true/false

    public static PhotoShowSettings getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * With the flag off it returns true. With the flag on it returns true only while the last
     * recorded network is Wi-Fi, so images are limited to Wi-Fi.
     */
    public boolean isPhotoShowEnabled() {
        if (!photoShowEnabled) {
            return true;
        } else {
            return NetworkMonitor.getInstance().isWifiConnected();
        }
    }

    /**
     * Only a stored 1 turns the flag on; 0, a missing key or any other value turns it off.
     */
    public void loadPhotoShowSetting(Context context) {
        int status = context.getSharedPreferences("Settings",
                Context.MODE_PRIVATE).getInt("photoshow_on_off", 0);
        if (status == 1) {
            photoShowEnabled = true;
        } else {
            photoShowEnabled = false;
        }
    }

    public void reload(Context context) {
        loadPhotoShowSetting(context);
    }

    /**
     * Changes only the in-memory flag; the stored preference stays as it was.
     */
    public void setPhotoShowEnabled(boolean photoShowEnabled) {
        this.photoShowEnabled = photoShowEnabled;
    }

    private PhotoShowSettings() {
    }

    private static class InstanceHolder {
        private final static PhotoShowSettings instance = new PhotoShowSettings();
    }
}
