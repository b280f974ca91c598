/*
 * Interface for a callback that receives one string and two integer values.
 */
package com.obtavel.android.checkprice.callback;

public interface LocationCallback {
	public void onLocactionCallback(String s,int identify,int index);
}
