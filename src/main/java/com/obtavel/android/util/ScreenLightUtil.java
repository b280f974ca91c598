/*
 * Reads and writes the system screen brightness and its manual/automatic mode through
 * Settings.System, and previews brightness on one Activity window through its screenBrightness
 * attribute. Builder takes a snapshot of the current brightness and mode. setMode updates the
 * cached mode flag together with the system value, but setBrightness writes only the system value,
 * so getSystemBrightness keeps returning the snapshot. The static helpers map a 0–255 slider value
 * onto the 20–255 range, and getProgressNum inverts that mapping.
 */
package com.obtavel.android.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

/**
 * 
 * 可以修改屏幕亮度的工具类
 * 
 */
public class ScreenLightUtil {
	
	/**
	 * 手动模式
	 */
	public static final int SCREEN_BRIGHTNESS_MODE_MANUAL = 0; 
	/**
	 * 自动模式
	 */
	public static final int SCREEN_BRIGHTNESS_MODE_AUTOMATIC = 1; 
	/**
	 * 默认亮度。最大为255
	 */
	public static final int SCREEN_BRIGHTNESS_DEFAULT = 75 ; 
	/**
	 * 最大亮度。系统的真实值
	 */
	public static final int MAX_BRIGHTNESS = 255; 
	/**
	 * 最小亮度
	 */
	private static final int mMinBrighrness=20;
	/**
	 * 最大的亮度
	 */
	private static final int mMaxBrighrness=255;
	/**
	 * 系统自动亮度的常量值
	 */
	
	public static final int ACTIVITY_BRIGHTNESS_AUTOMATIC = -1;

	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 系统亮度
	 */
	private int sysBrightness;
	/**
	 * 是否为系统自动模式
	 */
	private boolean sysAutomaticMode;

	
	public ScreenLightUtil(Context context, int sysBrightness, boolean sysAutomaticMode) {
		this.context = context;
		this.sysBrightness = sysBrightness;
		this.sysAutomaticMode = sysAutomaticMode;
	}
	
	/**
	 * Returns null when either setting cannot be read, because SettingNotFoundException is
	 * swallowed, so callers must check for null before use.
	 */
	public static ScreenLightUtil Builder(Context context) {
		ScreenLightUtil screenLight = null;
		try {
			// 获取当前亮度和是否为自动亮度模式
			int brightness = Settings.System.getInt(context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS);
			boolean isAutomatic = Settings.System.getInt(context.getContentResolver(), 
					"screen_brightness_mode") == 1;
			screenLight = new ScreenLightUtil(context, brightness, isAutomatic);
		} catch (Settings.SettingNotFoundException e) {
		}
		return screenLight;
	}
	
	/**
	 * 是否是自动模式
	 */
	public boolean getSystemAutomaticMode(){
		return sysAutomaticMode;
	}
	
	/**
	 * 获取系统当前亮度
	 */
	public int getSystemBrightness() {
		return sysBrightness;
	}
	
	/**
	 * 设置当前系统亮度模式，分为 MANUAL(手动模式)和 AUTOMATIC（自动模式）
	 */
	public void setMode(int mode) {
		// Any mode other than 0 or 1 is ignored: nothing is written and the cached flag stays
		// unchanged.
		if(mode == SCREEN_BRIGHTNESS_MODE_AUTOMATIC || mode == SCREEN_BRIGHTNESS_MODE_MANUAL){
			this.sysAutomaticMode = (mode == SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
			Settings.System.putInt(context.getContentResolver(),
					"screen_brightness_mode",
					mode);
		}
	}
	
	/**
	 * 设置当前系统亮度,通过比例映射到亮度
	 * brightness 0-255
	 */
	public void setBrightness(int brightness) {
		// Maps 0–255 onto 20–255 and truncates the result. For example, 0 gives 20, 255 gives 255,
		// and 128 gives 20 + 235*128/255 ≈ 137.96, stored as 137.
		int sys_brightness=(int)(mMinBrighrness+(float)(mMaxBrighrness-mMinBrighrness)*brightness/255f);
		Settings.System.putInt(context.getContentResolver(),
				"screen_brightness",
				sys_brightness);
	}
	
	/**
	 * 将屏幕亮度根据百分比进行设定预览
	 * 在0-255的Brightness
	 */
	public static void brightnessPreview(Activity act,float brightness){
		
		// Uses the same 20–255 mapping as setBrightness but keeps the fraction, so a preview of 0
		// is never fully dark.
		float sys_brightness=mMinBrighrness+(mMaxBrighrness-mMinBrighrness)*brightness/255f;
		Window win=act.getWindow();
		WindowManager.LayoutParams params=win.getAttributes();
		// Converts to the window's 0.0–1.0 scale. Input 0 gives 20/255 ≈ 0.078, and input 255
		// gives 1.0.
		float screenBrightness=sys_brightness/(float)mMaxBrighrness;
		params.screenBrightness=screenBrightness;
		win.setAttributes(params);
	}
	public static void brightnessPreviewFromPercent(Activity act,float percent){
		// Scales a 0.0–1.0 fraction to the 0–255 range before mapping. For example, 0.5 becomes
		// 127.5.
		float  window_brightness=percent*255f;
		brightnessPreview(act, window_brightness);
	}
	
	/**
	 * 获取系统当前亮度
	 */
	public static int getScreenBrightness(Activity act){
		int nowBrightnessValue=0;
		ContentResolver cr = act.getContentResolver();
		try {
			nowBrightnessValue=android.provider.Settings.System.getInt(
					cr, Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {
			e.printStackTrace();
		}	
		// Stays 0 when the setting cannot be read.
		return nowBrightnessValue;
	}
	/**
	 * 将当前设置好的亮度设置到系统中
	 */
	public static void setBrightnessToSystem(Activity act){
		Window win=act.getWindow();
		WindowManager.LayoutParams params=act.getWindow().getAttributes();
		// A value of -1 removes the window's own brightness override, so the window follows the
		// system brightness again.
		params.screenBrightness = -1;
		win.setAttributes(params);
	}
	
	/**
	 * 
	 * @param brightness 获取当前亮度值/255
	 */
	public static int getProgressNum(int brightness){
		// Inverts the 20–255 mapping with integer division, and values below 20 give 0. For
		// example, 137 gives 255*117/235 = 126, one less than the 127 or 128 that produced it,
		// because setBrightness truncated the result.
		return brightness<mMinBrighrness?0:(mMaxBrighrness*(brightness-mMinBrighrness))/(mMaxBrighrness-mMinBrighrness);
	}
}
