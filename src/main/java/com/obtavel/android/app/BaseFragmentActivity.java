package com.obtavel.android.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.obtavel.android.util.ActivityHelper;

public abstract class BaseFragmentActivity extends FragmentActivity {
	
	
	/**
	 * ActivityHelper setup runs after super.onCreate and before the layout from getLayoutId is
	 * set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.initActivity(this);
		setContentView(getLayoutId());
	}

	protected abstract int getLayoutId();
}
