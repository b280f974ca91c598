/*
 * Compile-time constants for the build: a debug flag, the package name and build type, the version
 * as a number, a name and text, the one-key login and third-party keys, and the channel id and
 * name.
 */
package com.obtavel.android;

/**
 * <p>
 * 应用配置信息
 *
 */
public final class AppConfig {

    public static final boolean isDebug = false;

    /**
     * Same value as the literal that MAppliction.isMainProcess compares process names with; that
     * method does not read this constant.
     */
    public static final String PACKAGE_NAME = "com.obtavel.android";

    public static final String BUILD_TYPE = "release";

    public static final String UPLOAD_TAG = "_all_uplaod_";

    /******************************************************************************************
     * APP版本信息
     ******************************************************************************************/
    public static final int VERSION_CODE = 8000;
    // 版本名称
    public static final String VERSION_NAME = "8.0.00";
    /**
     * Text form of VERSION_CODE; nothing derives one from the other, so both must change together.
     */
    public static final String VERSION_CODE_TEXT = "8000";

    /******************************************************************************************
     * 一键登陆
     ************************************************************************************************/
    public static final String ONE_KEY_APP_ID = "YOUR_ONE_KEY_APP_ID";
    public static final String THIRD_PARTY_APP_KEY = "YOUR_THIRD_PARTY_APP_KEY";

    /******************************************************************************************
     * 应用渠道
     ************************************************************************************************/
    // 渠道ID
    public static final int CHANNEL_ID = 0;

    // 渠道名称
    public static final String DEFAULT_CHANNEL_NAME = "";

}
