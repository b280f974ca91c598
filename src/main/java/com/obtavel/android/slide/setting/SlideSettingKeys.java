/*
 * Holds the one name string used for slide settings.
 */
package com.obtavel.android.slide.setting;

public class SlideSettingKeys {
  public static final String SETTING_NAME = "slide_setting";
}
