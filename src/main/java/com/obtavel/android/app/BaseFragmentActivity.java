package com.obtavel.android.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.obtavel.android.util.StaticMethod;

public abstract class BaseFragmentActivity extends FragmentActivity {
	
	
	/**
	 * The day/night style (StaticMethod.changeStyle) is set after super.onCreate and before the layout from getLayoutId is
	 * set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StaticMethod.changeStyle(this);
		setContentView(getLayoutId());
	}

	protected abstract int getLayoutId();
}
