/*
 * Asks the user to confirm deleting a favorite. onCreate reads the favorite's type and position
 * from the launching Intent, and onClick hands both back with result code 1. A "result" extra of 0
 * for cancel or 1 for OK tells the caller which item was meant and which choice was made.
 */
package com.obtavel.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obtavel.android.R;

public class MyFavoriteDelDialog extends Activity implements
		View.OnClickListener {
	private TextView titleView;
	private Button cancelButton;
	private Button okButton;
	private int favType = 0;
	private int position = 0;

	@Override
	public void onClick(View view) {
		// The type extra is added before the switch so that it goes back with either button.
		Intent in = new Intent();
		in.putExtra("type", favType);
		switch (view.getId()) {
		case R.id.btn_cancel:
			in.putExtra("position", position);
			// Both buttons return result code 1, so callers must read this extra to tell cancel
			// (0) from OK (1).
			in.putExtra("result", 0);
			setResult(1, in);
			finish();
			break;
		case R.id.btn_ok:
			in.putExtra("position", position);
			in.putExtra("result", 1);
			setResult(1, in);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_confirm_dialog);
		titleView = findViewById(R.id.title);
		TextView contentView = findViewById(R.id.content);
		cancelButton = findViewById(R.id.btn_cancel);
		okButton = findViewById(R.id.btn_ok);
		contentView.setText(getResources().getString(R.string.isdelfav));
		cancelButton.setText(getResources().getString(R.string.cancel));
		okButton.setText(getResources().getString(R.string.ok));
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);

		// Missing extras default to 0, so a launch without them reports type 0 and position 0.
		favType = getIntent().getIntExtra("type", 0);
		position = getIntent().getIntExtra("position", 0);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
