/*
 * Holds one analysis entry's name and its category and sub ids as strings, set and read with no
 * checks. toString lists the two ids before the name.
 */
package com.obtavel.android.checkprice.model;

public class EvaluateAnalysisDetail {
	private String name;
	private String eCateId;
	private String eSubId;
	public String getName() {
		return name;
	}
	public String geteCateId() {
		return eCateId;
	}
	public String geteSubId() {
		return eSubId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void seteCateId(String eCateId) {
		this.eCateId = eCateId;
	}
	public void seteSubId(String eSubId) {
		this.eSubId = eSubId;
	}
	@Override
	public String toString() {
		return "EvaluateAnalysisDetail [eCateId=" + eCateId + ", eSubId="
				+ eSubId + ", name=" + name + "]";
	}
}
