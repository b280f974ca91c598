package com.obtavel.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.obtavel.android";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "109";
    public static final int VERSION_CODE = 69;
    public static final String VERSION_NAME = "";
	public static final Integer CHANNEL_ID = Integer.parseInt(FLAVOR);
}
