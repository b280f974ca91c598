/*
 * Base activity whose lifecycle callbacks feed statistics: onCreate starts tracing, onStart and
 * onStop report to the shared application state monitor, and onPause sends a broadcast. Screens
 * that extend it get these hooks as long as their overrides call through to super.
 */
package com.obtavel.statistics.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ZStatisticsActivity extends Activity implements TraceFieldInterface {
    private final static String TAG = "ZStatisticsActivity";

	@Override
	protected void onPause() {
		super.onPause();
		// Only the action is set, so receivers get no extras and tell pauses apart by nothing but
		// the action.
		Intent intentstatistics = new Intent(
				"cn.com.zol.statistics.background");
		sendBroadcast(intentstatistics);
	}

     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         // getClass() returns the runtime subclass, so each screen is traced under its own name.
         NBSTraceEngine.startTracing(getClass().getSimpleName());
     }
     
     @Override
     public void onStart() {
         super.onStart();
         // Paired with the onStop report under the same class name.
         NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getSimpleName());
     }
    
     @Override
     public void onStop() {
         super.onStop();
         NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getSimpleName());
     }
}
