/*
 * Push service on the SDK's PushService. On every start command it initializes the Heytap push
 * manager and, when push is supported, schedules a do-nothing task one second later, then defers
 * to the base class.
 */
package com.obtavel.android.push;

import android.content.Intent;
import android.os.Handler;

import com.heytap.msp.push.HeytapPushManager;
import com.igexin.sdk.PushService;

public class GTPushService extends PushService {
    /**
     * Static, so every instance shares one handler; onDestroy removes every callback and message
     * on it.
     */
    private static Handler handler = new Handler();
    private Runnable pendingTask = new EmptyRunnable();
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        HeytapPushManager.init(getApplicationContext(), false);//init是用于初始化。
        if (HeytapPushManager.isSupportPush()) {
            handler.postDelayed(pendingTask,1000);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    protected static class EmptyRunnable implements Runnable {

        @Override
        public void run() {

        }
    }
}
