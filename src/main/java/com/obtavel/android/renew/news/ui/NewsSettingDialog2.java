/*
 * Popup with three actions: toggle the collected state, open the font-size screen, or switch
 * between day and night mode. The collected flag comes from the KEY_CAN_INSET intent extra. Night
 * mode is kept as an int under "night_mode" in the "Settings" preferences, where 0 is day and 1 is
 * night. The collect and mode actions tell other screens through EventBus and then close the
 * popup. onCreate loads the preferences before initNightMode reads them and binds the views before
 * their icons are set.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.model.bottomreply.BottomReplyCollectEvent;
import com.obtavel.android.model.bottomreply.BottomReplyModeEvent;

import org.greenrobot.eventbus.EventBus;

public class NewsSettingDialog2 extends BasePopupWindowAct implements
		View.OnClickListener {
	private View textSizeView;
	private TextView collectView, modeView;

	private boolean collected;
	private SharedPreferences prefs;
	private final String prefsName = "Settings";
	private final String nightModeKey = "night_mode";
	private final int modeDay = 0;
	private final int modeNight = 1;
	/**
	 * Intent extra read as the current collected flag; if it is absent, collected stays false.
	 */
	public static final String KEY_CAN_INSET = "key_can_inset";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initScreenSize();
		bindViews();
		initNightMode();
		bindListeners();
	}

	/**
	 * 设置白天/夜间模式图标
	 * 
	 * @param day
	 */
	private void setModeIcon(boolean day) {
		Drawable drawable = null;
		if (day) {
			drawable = getResources().getDrawable(R.drawable.icon_day_mode);
		} else {
			drawable = getResources().getDrawable(R.drawable.icon_night_mode);
		}
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		modeView.setCompoundDrawables(null, drawable, null, null);
	}

	/**
	 * 设置模式文字
	 * 
	 * @param day
	 */
	private void setModeText(boolean day) {
		String text = day ? "" : "";
		modeView.setText(text);
	}

	/**
	 * 开启字号设置
	 */
	private void openTextSizeSettings() {
		Intent intent = new Intent(this, SetFontSizeActivity.class);
		startActivity(intent);
	}

	/**
	 * 绑定控件
	 */
	private void bindViews() {
		textSizeView = findViewById(R.id.set_text_size);
		collectView = findViewById(R.id.collect);
		modeView = findViewById(R.id.set_mode);
	}

	/**
	 * 初始化配置与收藏状态
	 */
	private void initScreenSize() {
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		Intent intent = getIntent();
		if (intent.hasExtra(KEY_CAN_INSET)) {
			collected = intent.getBooleanExtra(KEY_CAN_INSET, false);
		}
	}

	/**
	 * 模式设置需要埋点
	 */
	private void trackSettingEvent() {
		MobclickAgent.onEvent(NewsSettingDialog2.this, "464");
	}

	/**
	 * 发送收藏事件
	 */
	private void postCollectEvent() {
		// Posts the inverted flag, that is, the requested new state; this popup does not change
		// collected itself before closing.
		EventBus.getDefault().post(new BottomReplyCollectEvent(!collected));
		closeWithAnimation();
	}

	/**
	 * 初始化夜间模式
	 */
	private void initNightMode() {
		boolean isNightMode = isNightMode();
		setModeIcon(isNightMode);
		setModeText(isNightMode);
		updateCollectIcon();
	}

	/**
	 *检查当前是否是夜间模式
	 */
	private boolean isNightMode() {
		// A missing key defaults to day mode.
		return prefs.getInt(nightModeKey, modeDay) == modeNight;
	}

	private void saveNightMode(boolean nightMode) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(nightModeKey, nightMode ? modeNight : modeDay);
		// commit writes synchronously, so the new value is already stored when the mode event is
		// posted.
		editor.commit();
	}

	/**
	 * 发送底部回复栏更改回复模式事件
	 */
	private void postModeEvent() {
		EventBus.getDefault().post(new BottomReplyModeEvent());
	}

	/**
	 * 刷新收藏按钮状态
	 */
	private void updateCollectIcon() {
		Drawable drawable = null;
		if (collected) {
			drawable = getResources().getDrawable(R.drawable.icon_collect_down);
		} else {
			drawable = getResources().getDrawable(
					R.drawable.icon_collect_normal);
		}

		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		collectView.setCompoundDrawables(null, drawable, null, null);
	}

	private void bindListeners() {
		collectView.setOnClickListener(this);
		modeView.setOnClickListener(this);
		textSizeView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.collect:
			postCollectEvent();
			break;
		case R.id.set_text_size:
			openTextSizeSettings();
			break;
		case R.id.set_mode:
			toggleNightMode();
			break;

		}
	}

	/**
	 * 切换夜间/日间模式
	 */
	private void toggleNightMode() {
		// The new mode is saved first, then the icon and text are updated, the event is posted,
		// the toggle is tracked, and the popup closes.
		boolean isNightMode = !isNightMode();
		saveNightMode(isNightMode);
		setModeIcon(isNightMode);
		setModeText(isNightMode);
		postModeEvent();
		trackSettingEvent();
		closeWithAnimation();
	}

	/**
	 * Inflates the popup's layout against the base class's contentLayout without attaching it,
	 * then adds it explicitly.
	 */
	@Override
	protected void setupContent() {
		View content = getLayoutInflater().inflate(
				R.layout.article_more_dialog2, contentLayout, false);
		contentLayout.addView(content);
	}

	/**
	 * Analytics resume and pause are paired and both use the application context.
	 */
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this.getApplicationContext());
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this.getApplicationContext());
		super.onPause();
	}
}
