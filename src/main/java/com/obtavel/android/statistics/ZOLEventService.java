/*
 * Runs the same extras-to-EventReporter routing as ZOLEventJobIntentService inside a plain
 * IntentService, which handles each started Intent on its worker thread, one at a time, and logs
 * each arrival.
 */
package com.obtavel.android.statistics;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class ZOLEventService extends IntentService
{
	private static final String TAG = "ZOLEventService";
	/**
	 * The system creates the service through this no-argument constructor; the string names the
	 * worker thread.
	 */
	public ZOLEventService()
	{
		super("ZOLEventService");
	}

	@Override
	public void onCreate()
	{
		super.onCreate();

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	public ZOLEventService(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(@Nullable Intent intent)
	{
		Log.i(TAG, "ZOLEventService onHandleIntent-----------");


		try
		{
			JSONObject extendInfo = null;
			// A null intent throws here, and the outer catch absorbs that and any later failure,
			// so the event is simply not reported and nothing leaves onHandleIntent.
			String extendInfoStr = intent.getStringExtra("extendInfo");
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

			// ish5Event takes precedence over any zolEvent extra: when it is true, the whole
			// Intent goes to reportH5Event.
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
