/*
 * Job-queue counterpart of InitializeService for Android O and newer. enqueueWork submits an
 * intent under a fixed job id. onHandleWork calls AppInitializer.init with the application
 * instance for the init action, and takes no action for the push-on action.
 */
package com.obtavel.android.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obtavel.android.MAppliction;
import com.obtavel.android.statistics.SafeJobIntentService;

public class InitializeJobIntentService extends SafeJobIntentService {
	/**
	 * Every enqueue for this service must use this same job id.
	 */
	static final int JOB_ID = 10111;

	static void enqueueWork(Context context, Intent work) {
		SafeJobIntentService.enqueueWork(context, InitializeJobIntentService.class, JOB_ID, work);
	}

	@Override
	@SuppressLint("LongLogTag")
	protected void onHandleWork(@NonNull Intent intent) {
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if (InitializeService.ACTION_INIT.equals(action)) {
			AppInitializer.getInstance().init(MAppliction.getInstance());
		} else if (InitializeService.ACTION_PUSH_ON.equals(action)) {
		}
	}
}
