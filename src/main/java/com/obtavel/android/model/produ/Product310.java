package com.obtavel.android.model.produ;

/**
 * Holds one product list row: id, name, image and price as strings, plus a subcategory id that
 * only the five-argument constructor sets.
 */
public class Product310 {
	private String proid = "";
	private String proName = "";
	private String proimg = "";
	private String proprice = "";
	/**
	 * Has no default, so products built with the four-argument constructor return null from
	 * getSubcateId; the other fields keep the constructor's values.
	 */
	private String subcateId;

	public Product310(String proid, String proName, String proimg,
			String proprice) {
		this.proid = proid;
		this.proName = proName;
		this.proimg = proimg;
		this.proprice = proprice;
	}
	
	
	public Product310(String proid, String proName, String proimg,
			String proprice, String subcateId) {
		this.proid = proid;
		this.proName = proName;
		this.proimg = proimg;
		this.proprice = proprice;
		this.subcateId = subcateId;
	}


	public String getProid() {
		return proid;
	}

	public String getProName() {
		return proName;
	}

	public String getProimg() {
		return proimg;
	}

	public String getProprice() {
		return proprice;
	}


	public String getSubcateId() {
		return subcateId;
	}


}
