/*
 * Dialog-styled activity with a fixed layout; tapping either its close icon or its OK text just
 * finishes it. It reads no data and keeps no state.
 */
package com.obtavel.android.personal.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtavel.android.R;

public class TaskInformationDialog extends Activity implements View.OnClickListener {

	private ImageView closeButton;
	private TextView okView;

	/**
	 * Must run after initViews, which looks up both views.
	 */
	private void bindListeners() {
		closeButton.setOnClickListener(this);
		okView.setOnClickListener(this);
	}

	private void initViews() {
		closeButton = findViewById(R.id.close_task_dialog);
		okView = findViewById(R.id.task_state_ok);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_task_dialog:
			finish();
			break;
		case R.id.task_state_ok:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_task_information_dialog);
		initViews();
		bindListeners();
	}
}
