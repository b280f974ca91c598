package com.obtavel.android.checkprice.model;

import d.a.l_2;

public abstract class CheckStore {
	/**
	 * Implementations supply the check for one gid as an l_2 of String.
	 */
	public abstract l_2<String> checkStore(String gid);
}
