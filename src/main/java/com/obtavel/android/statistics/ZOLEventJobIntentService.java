/*
 * Queues statistics Intents through SafeJobIntentService and later, in onHandleWork, turns their
 * extras into a single EventReporter call.
 */
package com.obtavel.android.statistics;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class ZOLEventJobIntentService extends SafeJobIntentService
{

	static final int JOB_ID = 10112;

	/**
	 * Each enqueue from here passes the same JOB_ID, so all work for this class shares one job id.
	 */
	static void enqueue(Context context, Intent work) {
		SafeJobIntentService.enqueueWork(context, ZOLEventJobIntentService.class, JOB_ID, work);
	}

	@Override
	protected void onHandleWork(@NonNull Intent intent)
	{

		try
		{
			JSONObject extendInfo = null;
			String extendInfoStr = intent.getStringExtra("extendInfo");
			// A missing, empty or malformed extendInfo leaves extendInfo null, and the event is
			// still reported without it.
			if (!TextUtils.isEmpty(extendInfoStr))
			{
				try
				{
					extendInfo = new JSONObject(extendInfoStr);
				}
				catch (JSONException e)
				{
				}

			}

			boolean ish5Event = intent.getBooleanExtra("ish5Event", false);
			if (ish5Event)
			{
				EventReporter.reportH5Event(intent, extendInfo);
			} else
			{
				ZOLEvent zolEvent = intent.getParcelableExtra("zolEvent");
				if (zolEvent!= null){
					EventReporter.reportEvent(zolEvent, extendInfo);
				}else {
					// Reached only when no zolEvent extra is present; either event may be null
					// here and is passed on as is.
					ZOLFromEvent fromEvent = intent.getParcelableExtra("zolFromEvent");
					ZOLToEvent  toEvent = intent.getParcelableExtra("zolToEvent");
					EventReporter.reportFromToEvent(fromEvent,toEvent, extendInfo);
				}
			}
		} catch (Exception e)
		{
		}
	}


}
