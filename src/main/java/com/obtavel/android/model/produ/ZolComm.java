/*
 * Holds one float rating, start, reachable as a public field or through the getter and setter.
 */
package com.obtavel.android.model.produ;

public class ZolComm {
	public float start;

	public float getStart() {
		return start;
	}

	public void setStart(float start) {
		this.start = start;
	}

}
