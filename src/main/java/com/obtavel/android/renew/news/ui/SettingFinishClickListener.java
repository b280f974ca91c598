/*
 * Click listener that finishes the owning NewsSettingDialog, closing the settings screen.
 */
package com.obtavel.android.renew.news.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 点击后关闭设置页面。
 */
class SettingFinishClickListener implements View.OnClickListener {

	final NewsSettingDialog dialog;

	SettingFinishClickListener(NewsSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		dialog.finish();
	}

}
