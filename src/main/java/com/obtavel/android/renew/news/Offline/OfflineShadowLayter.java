/*
 * Shows a guide layer; tapping the next image stores false under the key OfflineNewsListActivity
 * in the First preferences and closes the layer.
 */
package com.obtavel.android.renew.news.Offline;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.util.nettools.MaskBaseActivity;

public class OfflineShadowLayter extends MaskBaseActivity implements View.OnClickListener{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offline_shadow_layter);
		initView();
	}
	
	private void initView() {
		ImageView offLineNext = (ImageView)findViewById(R.id.offline_next);
		offLineNext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
    NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.offline_next:

			  SharedPreferences sp = this.getSharedPreferences("First",
					   Context.MODE_PRIVATE);
					   // commit writes synchronously, so the stored false is already saved when
					   // finish runs.
					   SharedPreferences.Editor editor = sp.edit();
					   editor.putBoolean("OfflineNewsListActivity", false);
					   editor.commit();
					   finish();
			break;
		}
	}

}
