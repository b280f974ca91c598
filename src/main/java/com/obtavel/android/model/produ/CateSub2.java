/*
 * Holds one subcategory and manufacturer pairing: subid, manuid, manufacturer name and a product
 * count, all strings set by the constructor.
 */
package com.obtavel.android.model.produ;

public class CateSub2 {
	private String subid = "";
	private String manuid = "";
	private String manuname = "";
	/**
	 * The "0" default is always overwritten by the only constructor, even when it is passed null.
	 */
	private String pronum = "0";
	public CateSub2(String subid, String manuid, String manuname, String pronum) {
		this.subid = subid;
		this.manuid = manuid;
		this.manuname = manuname;
		this.pronum = pronum;
	}
	public String getSubid() {
		return subid;
	}
	public String getManuid() {
		return manuid;
	}
	public String getManuname() {
		return manuname;
	}
	public String getPronum() {
		return pronum;
	}
	
	
}
