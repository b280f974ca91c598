/*
 * Stores the image-loading switch as 1 or 0 under photoshow_on_off and mirrors it on the
 * application object through setIsOnlyWifiLoadImage. It then records a statistic for either state.
 */
package com.obtavel.android.renew.news.ui;

import android.widget.CompoundButton;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.statistics.Statistic;

/**
 * 切换"仅 WiFi 下加载图片"设置。
 */
class SettingWifiCheckListener implements CompoundButton.OnCheckedChangeListener {

	final NewsSettingDialog dialog;

	SettingWifiCheckListener(NewsSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			dialog.editor.putInt("photoshow_on_off", 0x01);
			// The value is committed before the application flag is updated, so the stored value
			// and the in-memory flag match.
			dialog.editor.commit();
			dialog.application.setIsOnlyWifiLoadImage(true);
		} else {
			dialog.editor.putInt("photoshow_on_off", 0x00);
			dialog.editor.commit();
			dialog.application.setIsOnlyWifiLoadImage(false);
		}
		Statistic.insert("453",dialog);
		MobclickAgent.onEvent(dialog, "453");
	}

}
