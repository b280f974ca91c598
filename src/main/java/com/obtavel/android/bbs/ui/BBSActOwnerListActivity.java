package com.obtavel.android.bbs.ui;

import android.view.View;

import com.obtavel.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Owner variant of the activity list: it turns on owner mode, restores the read IDs saved by
 * saveReadedId into the application's pendingUrls, hides the filter button, and clears that list
 * when destroyed.
 */
public class BBSActOwnerListActivity extends BBSActListActivity {

	@Override
	public void initData() {
		super.initData();
		ownerMode = getIntent().getBooleanExtra("isOwner", true);
		
		int size = loginPrefs.getInt("readedIDs_size", 0);
		
		if (size > 0) {
			// 为readedIDs赋值
			List<String> readedIDs = new ArrayList<String>();
			// The keys are numbered from 1, matching saveReadedId, and a missing key adds null.
			for (int i = 0; i < size; i++)
				readedIDs.add(loginPrefs.getString("readedIDs_" + (i + 1), null));
			app.pendingUrls = readedIDs;
		} else {
			app.pendingUrls = new ArrayList<String>();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		app.pendingUrls = null;
	}

	@Override
	public void initViews() {
		super.initViews();
		titleView.setText(getString(R.string.bbs_owner_act));
		titleRightLayout.setVisibility(View.INVISIBLE);
	}



}
