/*
 * Pairs a list of key strings with a list of Object arrays, both kept by reference from the
 * constructor and returned unchanged by the two getters.
 */
package com.obtavel.android.model.produ;

import java.util.ArrayList;

public class Params {
	private ArrayList<String> paramkeys = null;
	private ArrayList<Object[]> param2List = null;
	public Params(ArrayList<String> paramkeys,
			ArrayList<Object[]> param2List) {
		this.paramkeys = paramkeys;
		this.param2List = param2List;
	}
	public ArrayList<String> getParamkeys() {
		return paramkeys;
	}
	public ArrayList<Object[]> getparam2() {
		return param2List;
	}
}
