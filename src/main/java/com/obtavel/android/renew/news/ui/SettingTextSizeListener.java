/*
 * Maps the checked text-size option to a level from 1 to 4 and records its statistic. It then
 * saves the level under web_text_size and broadcasts action.refreshFontSize with the level in the
 * size extra.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Intent;
import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.statistics.Statistic;

/**
 * 保存所选的正文字号并广播刷新。
 */
class SettingTextSizeListener implements RadioGroup.OnCheckedChangeListener {

	final NewsSettingDialog dialog;

	SettingTextSizeListener(NewsSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int size = 1;
		// Each level answers to both the radio button id and its text view id. An unknown id keeps
		// the default of 1 and records no statistic, but is still saved and broadcast.
		switch (checkedId) {
		case R.id.radio_little:
		case R.id.tv_radio_little:
			size = 1;
			Statistic.insert("449",dialog);
			MobclickAgent.onEvent(dialog, "449");
			break;
		case R.id.radio_mid:
		case R.id.tv_radio_mid:
			size = 2;
			Statistic.insert("450",dialog);
			MobclickAgent.onEvent(dialog, "450");
			break;
		case R.id.radio_big:
		case R.id.tv_radio_big:
			size = 3;
			Statistic.insert("451",dialog);
			MobclickAgent.onEvent(dialog, "451");
			break;
		case R.id.radio_biggest:
		case R.id.tv_radio_biggest:
			size = 4;
			Statistic.insert("963",dialog);
			MobclickAgent.onEvent(dialog, "963");
			break;
		}
		dialog.editor.putInt("web_text_size", size);
		dialog.editor.commit();
		
		Intent intent = new Intent();
		intent.putExtra("size", size);
		intent.setAction("action.refreshFontSize");
		dialog.sendBroadcast(intent);
	}

}
