package com.obtavel.android.video;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obtavel.android.video";
  public static final String BUILD_TYPE = "release";
}
