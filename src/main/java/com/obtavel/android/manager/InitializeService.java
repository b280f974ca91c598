/*
 * Starts app initialization away from the main thread. startInit and startPushOn build an intent
 * that carries an action. On Android O and newer they enqueue it to InitializeJobIntentService; on
 * older versions they start this IntentService directly. Both paths end in the same action check,
 * where only ACTION_INIT does work, by calling AppInitializer.init with the application instance.
 */
package com.obtavel.android.manager;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.obtavel.android.MAppliction;

public class InitializeService extends IntentService {
    private static final String TAG = "InitializeService";
    /**
     * These action strings are matched by both this service and the job service.
     */
    public static final String ACTION_INIT = "app_init";
    public static final String ACTION_PUSH_ON = "app_push_on";

    public InitializeService() {
        super(TAG);
    }

    public static void startInit(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_INIT);
        // Android O limits background services started this way, so newer versions go through the
        // job queue instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            InitializeJobIntentService.enqueueWork(context,intent);
        } else {
            intent.setClass(context, InitializeService.class);
            context.startService(intent);
        }
    }

    /**
     * Uses the application instance instead of a caller's context; neither handler does anything
     * for this action.
     */
    public static void startPushOn() {
        Intent intent = new Intent();
        intent.setAction(ACTION_PUSH_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            InitializeJobIntentService.enqueueWork(MAppliction.getInstance(),intent);
        } else {
            intent.setClass(MAppliction.getInstance(), InitializeService.class);
            MAppliction.getInstance().startService(intent);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (ACTION_INIT.equals(action)) {
            // Initialization gets the application instance whatever context started the service.
            AppInitializer.getInstance().init(MAppliction.getInstance());
        } else if (ACTION_PUSH_ON.equals(action)) {

        }
    }
}
