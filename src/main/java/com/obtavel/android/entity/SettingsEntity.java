/*
 * A settings row model with up to four text rows, two int switch values and a layout resource id,
 * all mutable through plain accessors.
 */
package com.obtavel.android.entity;

public class SettingsEntity {

	private String firstRow;
	private String secondRow;
	private String thirdRow;
	private String forthRow;
	/**
	 * The switch states are ints, not booleans; callers compare against the values they store.
	 */
	private int on_off;
	private int on_off2;
	/**
	 * An int that is 0 until set.
	 */
	private int layOutId;
	
	public String getFirstRow() {
		return firstRow;
	}
	public void setFirstRow(String firstRow) {
		this.firstRow = firstRow;
	}
	public String getSecondRow() {
		return secondRow;
	}
	public void setSecondRow(String secondRow) {
		this.secondRow = secondRow;
	}
	public int getLayOutId() {
		return layOutId;
	}
	public void setLayOutId(int layOutId) {
		this.layOutId = layOutId;
	}
	/**
	 * Despite the is prefix, this returns the raw int.
	 */
	public int isOn_off() {
		return on_off;
	}
	public void setOn_off(int on_off) {
		this.on_off = on_off;
	}
	public int getOn_off2() {
		return on_off2;
	}
	public void setOn_off2(int on_off2) {
		this.on_off2 = on_off2;
	}
	public String getThirdRow() {
		return thirdRow;
	}
	public void setThirdRow(String thirdRow) {
		this.thirdRow = thirdRow;
	}
	public String getForthRow() {
		return forthRow;
	}
	public void setForthRow(String forthRow) {
		this.forthRow = forthRow;
	}
	
	
}
