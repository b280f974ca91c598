/*
 * Holds one subcategory entry's id, name and count as strings, all set by the constructor and read
 * through getters.
 */
package com.obtavel.android.model.produ;

public class Searchsubcate {
	private String subid="";
	private String name="";
	private String num="";
	
	
	public Searchsubcate(String subid, String name, String num) {
		this.subid = subid;
		this.name = name;
		this.num = num;
	}
	
	public String getSubid() {
		return subid;
	}
	public String getName() {
		return name;
	}
	public String getNum() {
		return num;
	}
}
