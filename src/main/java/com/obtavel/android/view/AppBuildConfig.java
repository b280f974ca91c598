/*
 * Holds fixed build constants: a release build with debugging switched off.
 */
package com.obtavel.android.view;

public final class AppBuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.obtavel.android.view";
  public static final String buildType = "release";
}
