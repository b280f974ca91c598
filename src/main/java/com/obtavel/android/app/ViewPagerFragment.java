/*
 * Base class for pages shown in a ViewPager. It calls the subclass's updateData each time the
 * fragment starts and reports start and stop to the monitoring agent. It keeps loading and
 * prepared flags that the host activity reads. Progress is reported to the host through
 * OnUpdateListener, which the pager adapter attaches to each page.
 */
package com.obtavel.android.app;

import android.support.v4.app.Fragment;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public abstract class ViewPagerFragment extends Fragment implements TraceFieldInterface{
	
	/**
	 * Stays null until setOnUpdateListener is called; the adapter calls it from instantiateItem.
	 */
	protected OnUpdateListener onUpdateListener;
	/**
	 * Subclasses set both flags; this class only clears isPrepare.
	 */
	protected boolean isLoading = false;
	protected boolean isPrepare = false;
	
	public boolean isLoading() {
		return isLoading;
	}
	
	public boolean isPrepare() {
		return isPrepare;
	}

	public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
		this.onUpdateListener = onUpdateListener;
	}
	
	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getSimpleName());
		super.onStart();
		// Runs after super.onStart on every start, so data reloads whenever the page becomes
		// visible again.
		updateData();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared once the view is gone, so the fragment no longer counts as prepared.
		isPrepare = false;
	}
	
	@Override
	public void onStop() {
		super.onStop();
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getSimpleName());
	}
	
	public abstract void updateData();
	
	
	/**
	 * The tag passed to each callback identifies the reporting fragment.
	 */
	public interface OnUpdateListener{
		
		/**
		 * 更新开始
		 */
		public void onUpdateStart(String tag);

		/**
		 * 更新停止
		 */
		public void onUpdateStop(String tag);

		/**
		 * 更新失败
		 */
		public void onUpdateFailed(String tag);
		
	}
	
}
