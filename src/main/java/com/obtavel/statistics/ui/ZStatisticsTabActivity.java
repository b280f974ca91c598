/*
 * Tab-host counterpart of ZStatisticsActivity: it repeats the pause broadcast and the start and
 * stop reports to the application state monitor, but starts no trace in onCreate.
 */
package com.obtavel.statistics.ui;

import android.app.TabActivity;
import android.content.Intent;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 在onPause阶段发送统计后台广播
 */
@NBSInstrumented
public class ZStatisticsTabActivity extends TabActivity implements TraceFieldInterface {

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same action string as ZStatisticsActivity, so a receiver for that action hears
        // pauses from both kinds of screen.
        Intent intentstatistics = new Intent("cn.com.zol.statistics.background");
        sendBroadcast(intentstatistics);
    }
     
     @Override
     public void onStart() {
         super.onStart();
         // Reports use the runtime subclass name, as in the non-tab activity.
         NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getSimpleName());
     }
    
     @Override
     public void onStop() {
         super.onStop();
         NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getSimpleName());
     }
     

}
