/*
 * Saves the night-mode switch as 1 or 0 under night_mode and shows a toast. It sets result code 3
 * in either case, reapplies the style, and broadcasts action.refreshYejian so that other screens
 * can refresh.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.statistics.Statistic;

/**
 * 切换夜间模式并广播刷新。
 */
class SettingNightModeListener implements CompoundButton.OnCheckedChangeListener {

	final NewsSettingDialog dialog;

	SettingNightModeListener(NewsSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The statistic is recorded on every toggle, before the branch.
		Statistic.insert("464",dialog);
		MobclickAgent.onEvent(dialog, "464");
		if (isChecked) {
			dialog.editor.putInt("night_mode", 0x01);
			// commit writes synchronously, so the value is stored before the broadcast goes out.
			dialog.editor.commit();
			
			Toast.makeText(dialog, "开启夜间模式", Toast.LENGTH_SHORT).show();
			dialog.setResult(3);
		} else {
			dialog.editor.putInt("night_mode", 0x00);
			dialog.editor.commit();

			Toast.makeText(dialog, "关闭夜间模式", Toast.LENGTH_SHORT).show();
			dialog.setResult(3);
		}
		StaticMethod.changeStyle(dialog);
		Intent intent = new Intent();
		intent.setAction("action.refreshYejian");
		dialog.sendBroadcast(intent);
	}

}
