/*
 * Callbacks DoLocation fires: startLocation first, then okLocation or failLocation.
 */
package com.obtavel.android.location;

public interface LocationInterface {

	public void okLocation(String lon,String lat);
	
	public void failLocation();
	
	public void startLocation();
	
}
