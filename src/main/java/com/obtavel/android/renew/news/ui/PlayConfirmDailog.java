/*
 * Shows a confirmation screen before playback: onCreate keeps the incoming play_url extra, OK
 * starts PlayerActivity with that same URL and closes this screen, and Cancel only closes it.
 */
package com.obtavel.android.renew.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obtavel.android.R;
import com.obtavel.android.player.PlayerActivity;

public class PlayConfirmDailog extends Activity implements View.OnClickListener {

	private Button okButton;
	private Button cancelButton;

	private Intent intent;
	private String playUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_confirm_dialog);
		cancelButton = findViewById(R.id.btn_cancel);
		okButton = findViewById(R.id.btn_ok);

		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		intent = getIntent();
		// This is null when the launching intent had no play_url, and it is forwarded unchanged
		// under the same key.
		playUrl = intent.getStringExtra("play_url");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_cancel:
			this.finish();
			break;
		case R.id.btn_ok:
			Intent intent;
			intent = new Intent();
			intent.setClass(PlayConfirmDailog.this, PlayerActivity.class);
			intent.putExtra("play_url", playUrl);
			startActivity(intent);
			this.finish();
			break;
		default:
			break;
		}
	}
}
