/*
 * Decides whether the search-bar banner ad may be shown, using a flag and a close timestamp kept
 * in the private "advertisement" preferences file. saveSearchBannerState writes both values, and
 * shouldShowSearchBanner reads them back. A stored false flag stops counting once more than three
 * hours have passed since it was saved.
 */
package com.obtavel.android.util.advertisement;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;

import com.obtavel.android.MAppliction;

/**
 * 处理有关广告展示偏好的操作类。
 */
public class AdvertisementPrefs {

	/**
	 * 是否要开启搜索栏广告
	 * 
	 * @return true可以展示广告，否则不能展示。
	 */
	public static boolean shouldShowSearchBanner() {
		SharedPreferences mPrefs = MAppliction.getInstance()
				.getSharedPreferences("advertisement", Context.MODE_PRIVATE);
		// With nothing stored, the flag defaults to false and the timestamp defaults to now, so
		// the elapsed time is 0 and the first call returns false.
		boolean result = mPrefs.getBoolean("show_search_banner_advertisement",
				false);
		if (!result) {
			// 如果不允许展示广告，且距离上次关闭广告的时间已经大于3小时则开启广告
			long last_advertisement_time = mPrefs.getLong(
					"last_advertisement_time", System.currentTimeMillis());
			// Elapsed time is in whole minutes. A close 200 minutes ago gives 200 > 180, so the ad
			// is shown again; at exactly 180 it stays hidden.
			long free_time = (System.currentTimeMillis() - last_advertisement_time) / 1000 / 60;
			long three_hours_time = 3 * 60;
			if (free_time > three_hours_time) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * 保存搜索栏广告的开启或关闭
	 */
	public static void saveSearchBannerState(boolean canShow) {
		SharedPreferences mPrefs = MAppliction.getInstance()
				.getSharedPreferences("advertisement", Context.MODE_PRIVATE);
		Editor mEdit = mPrefs.edit();
		mEdit.putBoolean("show_search_banner_advertisement", canShow);
		if (!canShow) {
			// 如果不能展示广告则关闭广告并且记录关闭广告的时间。
			mEdit.putLong("last_advertisement_time", System.currentTimeMillis());
		}
		// commit writes synchronously. apply, used from API 9 on, writes asynchronously without
		// blocking the caller.
		if (Build.VERSION.SDK_INT < 9) {
			mEdit.commit();
		} else {
			mEdit.apply();
		}
	}
}
