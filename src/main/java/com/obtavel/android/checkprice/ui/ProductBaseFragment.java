/*
 * Base for product fragments whose subclasses supply loadData and setNewInstanceType. The stored
 * instance type is passed to setNewInstanceType when the view is created, loadData runs on every
 * onStart, and start and stop are reported to the performance monitor under the class's simple
 * name. Hosts observe loading through OnLoadDataListener.
 */
package com.obtavel.android.checkprice.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public abstract class ProductBaseFragment extends Fragment implements TraceFieldInterface {

	protected OnLoadDataListener mOnLoadDataListener;
	/**
	 * 初始创建实例类型字段
	 */
	private int mNewInstanceType;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		setNewInstanceType(mNewInstanceType);
		super.onViewCreated(view, savedInstanceState);
	}

	public abstract void setNewInstanceType(int newInstanceType);

	public void setOnUpdateListener(OnLoadDataListener l) {
		mOnLoadDataListener = l;
	}

	public interface OnLoadDataListener {
		void onLoadStart(String tag);

		void onLoadStop(String tag);

		void onLoadFailed(String tag);
	}

	@Override
	public void onStart() {
		 NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getSimpleName());	
		super.onStart();
		// Runs after super.onStart on each start, so data is reloaded every time the fragment
		// starts again, not only the first time.
		loadData();
	}

	@Override
	public void onStop() {
		super.onStop();
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());
	}

	public abstract void loadData();
}
