/*
 * Two-step guide screen: the first OK button hides the first layout and shows the shop layout, and
 * the second OK button closes the activity.
 */
package com.obtavel.android.renew.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obtavel.android.R;

/**
 * 引导界面
 */
public class GuideActivity extends Activity implements View.OnClickListener {

	private Button tushangOkButton;
	private Button fangxingouOkButton;
	private LinearLayout tushangLayout;
	private LinearLayout shopLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_tushang);
		tushangLayout = findViewById(R.id.guide_tushang);
		shopLayout = findViewById(R.id.guide_shop);
		tushangOkButton = findViewById(R.id.guide_tushang_ok);
		tushangOkButton.setOnClickListener(this);
		fangxingouOkButton = findViewById(R.id.guide_fangxingou_ok);
		fangxingouOkButton.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key press is reported as unhandled and super is skipped, so Activity's default key
		// handling, including tracking for Back, does not run here.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.guide_tushang_ok:
			// The steps are swapped within one layout rather than by starting another screen.
			shopLayout.setVisibility(View.VISIBLE);
			tushangLayout.setVisibility(View.GONE);
			break;
		case R.id.guide_fangxingou_ok:
			this.finish();
			break;
		default:
			break;
		}
	}

}
