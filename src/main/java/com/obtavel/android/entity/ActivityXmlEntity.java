/*
 * A plain holder pairing a father name with a self name, each read and written through its own
 * getter and setter.
 */
package com.obtavel.android.entity;

public class ActivityXmlEntity {

	private String fatherName;
	private String selfName;
	
	public String getFatherName() {
		return fatherName;
	}
	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}
	public String getSelfName() {
		return selfName;
	}
	public void setSelfName(String selfName) {
		this.selfName = selfName;
	}
	
	
}
