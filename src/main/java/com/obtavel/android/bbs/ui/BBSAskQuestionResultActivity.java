package com.obtavel.android.bbs.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.view.BBSBaseActivity;
import com.obtavel.android.bbs.view.BBSReplyListConcernAskView;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ThemeHelper;

/**
 * Shows the title and content passed in Intent extras and marks the concern view as concerned
 * once. initView applies night mode and the blue status bar, sets the layout, and then finds and
 * fills the views. afterLoadData wires the back and concern clicks, and loadData does nothing.
 */
public class BBSAskQuestionResultActivity extends BBSBaseActivity implements
		View.OnClickListener {
	private View backView;
	private TextView titleView;
	private TextView contentView;
	private BBSReplyListConcernAskView concernView;
	private boolean concerned = false;

	private void initData() {
		Intent data = getIntent();
		String content = data.getStringExtra("content");
		String title = data.getStringExtra("title");
		// Missing or empty extras leave the layout's default text in place.
		if (StringUtils.isNotEmpty(title)) {
			titleView.setText(title);
		}
		if (StringUtils.isNotEmpty(content)) {
			contentView.setText(content);
		}
		setConcernedOnce();
	}

	private void initViews() {
		backView = this.findViewById(R.id.back);
		titleView = this.findViewById(R.id.title);
		contentView = this.findViewById(R.id.content);
		concernView = (BBSReplyListConcernAskView) this
				.findViewById(R.id.guan_zhu_layout);
	}


	/**
	 * The flag makes this one-way: initData already calls it, so a later tap on the concern view
	 * changes nothing.
	 */
	private void setConcernedOnce() {
		if (!concerned) {
			concerned = true;
			concernView.setConcern(true);
		}
	}

	private void registerActivity() {
		MAppliction.getInstance().attachSwipeBack(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// The slide animation is set before finish so that it applies to this exit.
			overridePendingTransition(R.anim.renew_in_from_left,
					R.anim.renew_out_to_right);
			finish();
			break;
		case R.id.guan_zhu_layout:
			setConcernedOnce();
			break;
		}
	}

	@Override
	protected void loadData() {
		
	}

	@Override
	protected void afterLoadData() {
		backView.setOnClickListener(this);
		concernView.setOnClickListener(this);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		ThemeHelper.applyNightMode(this);
		mTintManager.setStatusBarTintResource(
				R.color.status_home_blue_bar_bg);// 状态栏显示为蓝色
		// setStatusBarColor exists only from Lollipop on, so older versions keep just the tint
		// manager call above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			window.setStatusBarColor(getResources().getColor(
					R.color.status_home_blue_bar_bg));
		}
		this.setContentView(R.layout.bbs_ask_question_result_layout);
		registerActivity();
		initViews();
		initData();
	}
}
