/*
 * Gets a one-shot location for an Activity by the current network type, on a background AsyncTask.
 * do_loc picks the Wi-Fi or the APN lookup from NetConnect.netMode. Each path calls startLocation
 * on the listener before the lookup. When it finishes, the listener gets okLocation with longitude
 * and latitude as strings, or failLocation.
 */
package com.obtavel.android.location;

import android.app.Activity;
import android.location.Location;
import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.obtavel.android.util.nettools.NetConnect;

public class DoLocation {

	Activity activity;
	LocationInterface locationListener;
	
	public DoLocation(Activity activity,LocationInterface locationListener){
		this.activity = activity;
		this.locationListener = locationListener;
	}
	
	/**
	 * Mode 1 uses Wi-Fi, and modes 2 and 3 both use APN. Any other mode starts no task, so the
	 * listener gets no callback at all, not even startLocation.
	 */
	public void do_loc(){
		int netMode = NetConnect.netMode(activity);
		switch (netMode) {
		case 1:
			do_wifi();
			break;
		case 2:
			do_apn();
			break;
		case 3:
			do_apn();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Runs ApnLocation.apnLocation off the main thread; the listener callbacks run on the main
	 * thread in onPreExecute and onPostExecute.
	 */
	private void do_apn(){
		
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
			
			// The empty string marks no fix. The fields are written in doInBackground and read in
			// onPostExecute, which AsyncTask orders.
			String lon = "";
			String lat = "";
			
			@Override
			protected void onPreExecute() {
				locationListener.startLocation();
				super.onPreExecute();
			}
			
			@Override
			protected Void doInBackground(Void... params) {
				Location location = ApnLocation.apnLocation(activity);
				if(null != location){
					lon = String.valueOf(location.getLongitude());
					lat = String.valueOf(location.getLatitude());
				}
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				// Both coordinates must be non-empty to count as success; a null Location leaves
				// both empty and leads to failLocation.
				if(!lon.equals("") && !lat.equals("")){
					locationListener.okLocation(lon, lat);
				}else{
					locationListener.failLocation();
				}
				super.onPostExecute(result);
			}
		};
		// doInBackground ignores its arguments, so an empty array is passed.
		Void[] params = new Void[0];
		if (!(task instanceof AsyncTask)) {
			task.execute(params);
		} else {
			NBSAsyncTaskInstrumentation.execute(task, params);
		}
	}
	
	/**
	 * Matches do_apn step for step but gets the Location from WifiLocation.wifiLocation.
	 */
	private void do_wifi(){
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
			
			String lon = "";
			String lat = "";
			
			@Override
			protected void onPreExecute() {
				locationListener.startLocation();
				super.onPreExecute();
			}
			
			@Override
			protected Void doInBackground(Void... params) {
				Location location = WifiLocation.wifiLocation(activity);
				if(null != location){
					lon = String.valueOf(location.getLongitude());
					lat = String.valueOf(location.getLatitude());
				}
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				if(!lon.equals("") && !lat.equals("")){
					locationListener.okLocation(lon, lat);
				}else{
					locationListener.failLocation();
				}
				super.onPostExecute(result);
			}
		};
		Void[] params = new Void[0];
		if (!(task instanceof AsyncTask)) {
			task.execute(params);
		} else {
			NBSAsyncTaskInstrumentation.execute(task, params);
		}
	}
	
}
