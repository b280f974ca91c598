/*
 * Hosts MyDynamicListFragment in the price_dynamic_view container under a title bar and shows a
 * guide overlay on the first visit only. The "wdt_guide" flag in the "Settings" preferences
 * defaults to true and is written false as soon as the guide is shown, so later launches skip it.
 * While the guide is visible, the title, the back view and the back key all dismiss it first;
 * otherwise they finish the page with a slide-out animation.
 */
package com.obtavel.android.checkprice.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.android.util.nettools.BaseFragmentActivity;

/** 比价动态 */
@SuppressLint("NewApi")
public class PriceDynamicActivity extends BaseFragmentActivity implements
		OnClickListener {

	private TextView title;
	private LinearLayout guideLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 皮肤
		StaticMethod.changeStyle(PriceDynamicActivity.this);
		mTintManager.setStatusBarTintEnabled(true);
		mTintManager.setStatusBarTintResource(R.color.status_home_blue_bar_bg);
		setContentView(R.layout.price_dynamic_view);
		MAppliction mApp = (MAppliction) this.getApplication();
		mApp.setSlidingFinish(this);
		overridePendingTransition(R.anim.renew_in_from_right,
				R.anim.renew_out_to_left);
		title = findViewById(R.id.title);
		title.setText(getResources().getString(R.string.price_dynamic));
		title.setOnClickListener(this);
		guideLayout = findViewById(R.id.guide_layout);
		guideLayout.setOnClickListener(this);
		// The flag is cleared the moment the guide is shown, before the user taps it.
		SharedPreferences spf = getSharedPreferences("Settings", Context.MODE_PRIVATE);
		boolean showguide = spf.getBoolean("wdt_guide", true);
		if (showguide) {
			// 显示指南页面
			guideLayout.setVisibility(View.VISIBLE);
			Editor editor = spf.edit();
			editor.putBoolean("wdt_guide", false);
			editor.commit();
		}

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		MyDynamicListFragment fragment = new MyDynamicListFragment();
		// The list fragment is added into the content container of price_dynamic_view.
		fragmentTransaction.add(R.id.price_dynamic_view, fragment);
		fragmentTransaction.commit();

	}

	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
		case R.id.back:
		case R.id.title:
			// isShown also needs every ancestor to be visible, not just the guide itself.
			if (guideLayout.isShown()) {
				guideLayout.setVisibility(View.GONE);
			} else {
				finish();
				overridePendingTransition(R.anim.renew_in_from_left,
						R.anim.renew_out_to_right);
			}
			break;
		case R.id.guide_layout:
			guideLayout.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (guideLayout.isShown()) {
				guideLayout.setVisibility(View.GONE);
			} else {
				finish();
				overridePendingTransition(R.anim.renew_in_from_left,
						R.anim.renew_out_to_right);
			}
			// Back is consumed in both cases, so closing the guide never also closes the page.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
