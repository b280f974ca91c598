/*
 * Shows an update prompt as an activity window sized from AppPaths.counter, filled from the
 * UpdateTipRecord passed as the "info" extra. The install button closes the prompt, starts
 * DownService with the record's download URL and records the tip. The cancel button only records
 * the tip and closes. downloadStarted links onClick to onStop: once the install path sets it,
 * onStop leaves DownService running; otherwise leaving the prompt stops the service.
 */
package com.obtavel.android.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.R;
import com.obtavel.android.ui.update.UpdateTipRecord;
import com.obtavel.android.util.DownService;
import com.obtavel.android.util.image.AppPaths;

public class UpdateDialog extends AppCompatActivity implements View.OnClickListener {

	private TextView contentView;
	private View installButton;
	private View cancelButton;
	private TextView titleView;

	private int updateVersion;
	private String updateTitle;
	private String downloadUrl;
	private String updateContent;
	private String versionName;
	private UpdateTipRecord updateInfo;
	private boolean downloadStarted;

	/**
	 * The "info" extra must be present, since its fields are read without a null check, and the
	 * Intent must carry extras for getExtras() to be non-null.
	 */
	private void loadIntentData() {
		Intent intent = getIntent();
		updateInfo = (UpdateTipRecord) intent.getSerializableExtra("info");
		updateVersion = intent.getExtras().getInt("update_version");
		updateTitle = intent.getExtras().getString("update_title");
		downloadUrl = intent.getExtras().getString("update_url");
		versionName = intent.getExtras().getString("update_ver_name");
		updateContent = updateInfo.message;
		// The record's downUrl replaces the "update_url" value read above, so the record decides
		// what DownService downloads.
		downloadUrl = updateInfo.downUrl;
	}

	/**
	 * Resets the configuration to defaults on every lookup, so settings such as system font scale
	 * do not change how this prompt's resources are resolved.
	 */
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_install:
			Toast.makeText(UpdateDialog.this, "您可以去设置中随时升级新版本哦~", Toast.LENGTH_SHORT)
					.show();
			// finish() only schedules closing, so the rest of this handler still runs and starts
			// the download.
			finish();
			// Build.VERSION.SDK is a string and is parsed here; the second
			// overridePendingTransition call replaces the first, so the slide animations are the
			// ones that apply.
			if (Integer.valueOf(android.os.Build.VERSION.SDK) > 7) {
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
			}
			Intent intentNs = new Intent(this, DownService.class);
			intentNs.putExtra("url", downloadUrl);
			// Set before the service starts so the onStop that follows finish() does not stop the
			// download.
			downloadStarted = true;
			startService(intentNs);
			updateInfo.recordTip();
			break;
		case R.id.bt_cancel:
			updateInfo.recordTip();
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update);

		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		// The window is 90% of AppPaths.counter wide, e.g. 1080 gives 972.
		attributes.width = (int) (AppPaths.counter * 0.9);
		getWindow().setAttributes(attributes);

		// Must run before the content text is set below, since it fills updateContent.
		loadIntentData();
		contentView = findViewById(R.id.update_content);
		installButton = findViewById(R.id.bt_install);
		cancelButton = findViewById(R.id.bt_cancel);

		View root = findViewById(R.id.bg);
		ViewGroup.LayoutParams lp = root.getLayoutParams();
		lp.width = (int) (AppPaths.counter * 0.9f);
		// The background height is about 0.3267 of its width, e.g. a width of 972 gives a height
		// of 317.
		lp.height = (int) (lp.width * 0.32666666666666666666666666666666f);
		root.setLayoutParams(lp);

		installButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		contentView.setText(updateContent);
	}

	@Override
	protected void onStop() {
		try {
			// Only a prompt closed without installing stops DownService; any exception from
			// stopService is ignored so onStop still reaches super.
			if (!downloadStarted) {
				stopService(new Intent(this, DownService.class));
			}
		} catch (Exception e) {
		}
		super.onStop();
	}
}
