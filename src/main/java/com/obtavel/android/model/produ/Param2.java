package com.obtavel.android.model.produ;

/**
 * One product parameter: its name and its value, as the product JSON gives them in pairs.
 */
public class Param2 {
	public final String name;
	public final String value;

	public Param2(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
