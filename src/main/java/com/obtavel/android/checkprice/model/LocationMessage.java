/*
 * Holds a city name and an address, either of which may be null. The constructors set none, only
 * the city, or both, and the setters can change either later.
 */
package com.obtavel.android.checkprice.model;

/**
 * 
 * <p>
 * Title: LocationMessage.java
 * </p>
 * <p>
 * Description: 用于保存定位的返回消息
 * </p>
 * 
 */
public class LocationMessage {
	private String cityName;
	private String address;

	public LocationMessage() {

	}

	public String getAddress() {
		return address;
	}

	public String getCityName() {
		return cityName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public LocationMessage(String cityName) {
		super();
		this.cityName = cityName;
	}

	public LocationMessage(String cityName, String address) {
		super();
		this.cityName = cityName;
		this.address = address;
	}

}
