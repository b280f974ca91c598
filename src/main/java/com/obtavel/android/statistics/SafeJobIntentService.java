package com.obtavel.android.statistics;

import androidx.core.app.JobIntentService;

/**
 * The base of the app's background work services (statistics reports and start-up work): work is
 * queued with enqueueWork and done in onHandleWork, as a job from Android 8 on.
 */
public abstract class SafeJobIntentService extends JobIntentService {
}
