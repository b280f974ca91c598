/*
 * Keeps developer and debug switches in memory. load reads them from the "Settings" preferences,
 * and resetSettings clears them in both places. Getters return the cached fields, so a preference
 * changed elsewhere is seen only after the next load. Turning on local log saving, through load or
 * setSaveLogToLocal, starts LogWriter with the application instance.
 */
package com.obtavel.android.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtavel.android.MAppliction;
import com.obtavel.android.log.LogWriter;

public class SettingsFlags {
    private boolean developerMode;// 开发者模式:true/false
    private boolean testMode;// 测试文件切换：true/false
    private boolean copyUrl;// 复制当前关键路径url:true/false
    private boolean showNewsListUrl;// 复制绘制路径上当前url:true/false
    private boolean saveLogToLocal;// 保存日志到本地:true/false
    /**
     * Read together with jumpTypeId; it is 0 by default and when nothing is stored.
     */
    private int jumpType = 0;// item跳转方式
    private String jumpTypeId;// 跳转到指定的id
    private boolean webviewDebugOnOff;// webview状态：true/false
    private boolean webviewCache;// 缓存开关：true/false

    public static SettingsFlags getInstance() {
        return InstanceHolder.instance;
    }


    public boolean isDeveloperMode() {
        return developerMode;
    }


    public int getJumpType() {
        return jumpType;
    }


    public String getJumpTypeId() {
        return jumpTypeId;
    }

    /**
     * Missing keys fall back to false, 0 and an empty string. Each load that finds
     * save_log_to_local true calls LogWriter's start again.
     */
    public void load(Context context) {
        SharedPreferences pref = context.getSharedPreferences("Settings",
                Context.MODE_PRIVATE);
        developerMode = pref.getBoolean("developer", false);
        testMode = pref.getBoolean("bao_ban_ceshi", false);
        copyUrl = pref.getBoolean("copy_url", false);
        showNewsListUrl = pref.getBoolean("show_news_list_url", false);
        saveLogToLocal = pref.getBoolean("save_log_to_local", false);
        jumpType = pref.getInt("jump_type", 0);
        jumpTypeId = pref.getString("jump_type_id", "");
        webviewDebugOnOff = pref.getBoolean("webview_debug_on_off", false);
        webviewCache = pref.getBoolean("webview_cache", false);
        if (saveLogToLocal) {
            LogWriter.getInstance().start(MAppliction.getInstance());
        }
    }


    public boolean isTestMode() {
        return testMode;
    }


    public boolean isCopyUrl() {
        return copyUrl;
    }


    public boolean isSaveLogToLocal() {
        return saveLogToLocal;
    }


    public boolean isShowNewsListUrl() {
        return showNewsListUrl;
    }


    public boolean isWebviewCache() {
        return webviewCache;
    }


    public boolean isWebviewDebugOnOff() {
        return webviewDebugOnOff;
    }

    /**
     * Writes false for the seven boolean keys, then clears the same in-memory flags. jump_type and
     * jump_type_id stay as they were in both places. Setting saveLogToLocal to false makes no
     * LogWriter call. Any exception is swallowed, and a failure before the setters leaves the
     * in-memory flags unchanged.
     */
    public void resetSettings() {
        try {
            SharedPreferences sp = MAppliction.getInstance().getSharedPreferences("Settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("developer", false);
            editor.putBoolean("bao_ban_ceshi", false);
            editor.putBoolean("copy_url", false);
            editor.putBoolean("show_news_list_url", false);
            editor.putBoolean("save_log_to_local", false);
            editor.putBoolean("webview_debug_on_off", false);
            editor.putBoolean("webview_cache", false);
            // apply saves in the background, so the fields below are updated before the write
            // reaches storage.
            editor.apply();
            // 重置settings
            setDeveloperMode(false);
            setTestMode(false);
            setCopyUrl(false);
            setShowNewsListUrl(false);
            setSaveLogToLocal(false);
            setWebviewCache(false);
            setWebviewDebugOnOff(false);
        } catch (Exception ignored) {
        }
    }


    /**
     * This and the other setters change memory only; saving to preferences is up to the caller.
     */
    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }


    public void setCopyUrl(boolean copyUrl) {
        this.copyUrl = copyUrl;
    }


    public void setDeveloperMode(boolean developerMode) {
        this.developerMode = developerMode;
    }


    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }


    public void setJumpTypeId(String jumpTypeId) {
        this.jumpTypeId = jumpTypeId;
    }


    /**
     * Calls LogWriter's start each time the value is set true; false only changes the flag.
     */
    public void setSaveLogToLocal(boolean saveLogToLocal) {
        this.saveLogToLocal = saveLogToLocal;
        if (saveLogToLocal) {
            LogWriter.getInstance().start(MAppliction.getInstance());
        }
    }


    public void setShowNewsListUrl(boolean showNewsListUrl) {
        this.showNewsListUrl = showNewsListUrl;
    }


    public void setWebviewCache(boolean webviewCache) {
        this.webviewCache = webviewCache;
    }


    public void setWebviewDebugOnOff(boolean webviewDebugOnOff) {
        this.webviewDebugOnOff = webviewDebugOnOff;
    }

    private SettingsFlags() {
    }


    private static class InstanceHolder {
        private final static SettingsFlags instance = new SettingsFlags();
    }
}
