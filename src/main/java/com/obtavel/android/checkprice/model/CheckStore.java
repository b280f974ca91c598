/*
 * Abstract source that takes an id string and returns a Flowable stream of string results.
 */
package com.obtavel.android.checkprice.model;

import io.reactivex.Flowable;

public abstract class CheckStore {
	public abstract Flowable<String> checkStore(String gid);
}
