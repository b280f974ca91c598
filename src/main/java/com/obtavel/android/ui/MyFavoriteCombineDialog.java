/*
 * Shows a confirmation screen that reuses the play-confirm layout with the delete-favorite prompt.
 * It closes with result code 2 when cancel is tapped or 3 when OK is tapped, and passes no data
 * back.
 */
package com.obtavel.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obtavel.android.R;

public class MyFavoriteCombineDialog extends Activity implements
		View.OnClickListener {
	private TextView titleView;
	private Button cancelButton;
	private Button okButton;
	private int type = 0;
	private int position = 0;

	@Override
	public void onClick(View view) {
		// The result code alone tells the caller which button was pressed, because no Intent is
		// attached here.
		switch (view.getId()) {

		case R.id.btn_cancel:
			setResult(2);
			finish();
			break;
		case R.id.btn_ok: {
			setResult(3);
			finish();
		}
		default:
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
		// Only the content text is set here, so the button labels are whatever the layout defines.
		contentView.setText(getResources().getString(R.string.delfav));
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
