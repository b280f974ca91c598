/*
 * Shows a download-progress screen whose only button calls Utils.notifyHandler and then closes it.
 * DownService is stopped both when the screen stops and when it is destroyed, with any exception
 * from stopService ignored. Leaving this screen by any route, not just the button, therefore ends
 * the download service.
 */
package com.obtavel.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obtavel.android.R;
import com.obtavel.android.util.DownService;
import com.obtavel.android.util.image.Utils;

public class UpdateStateDialog extends Activity implements View.OnClickListener {
	private Button cancelUpdateButton;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_state);

		cancelUpdateButton = findViewById(R.id.cancel_update);
		cancelUpdateButton.setOnClickListener(this);
	}



	@Override
	protected void onDestroy() {
		try {
			stopService(new Intent(this, DownService.class));
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		try {
			stopService(new Intent(this, DownService.class));
		} catch (Exception e) {
		}
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_update:
			// notifyHandler runs before finish(); the lifecycle callbacks that follow then stop
			// the service.
			Utils.notifyHandler();
			finish();
			break;
		}
	}

}
