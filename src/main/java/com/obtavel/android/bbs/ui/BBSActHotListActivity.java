/*
 * Hot-activity variant of the activity list screen. It uses the parent's setup, then sets its own
 * title, shows the right title area with an activity-type label and adds the owner button layout
 * as the list header. onResume shows the red point when the inherited isRemind flag is set.
 */
package com.obtavel.android.bbs.ui;

import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;

public class BBSActHotListActivity extends BBSActListActivity {
	
	private TextView titleRightText;
	
	@Override
	public void initData() {
		super.initData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (isRemind) {
			ownerRedPoint.setVisibility(View.VISIBLE);
		} else {
			ownerRedPoint.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void initViews() { 
		super.initViews();
		
		titleView.setText(getString(R.string.bbs_hot_act));
		titleRightLayout.setVisibility(View.VISIBLE);
		titleRightText = findViewById(R.id.title_right_text);
		titleRightText.setText(getString(R.string.bbs_act_type));
		
		listView.addHeaderView(ownerActButtonLayout);
	}
}
