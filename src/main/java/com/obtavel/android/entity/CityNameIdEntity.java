package com.obtavel.android.entity;

/**
 * The stored city: its name, its id, its list id and its province id.
 */
public class CityNameIdEntity {

	private final String cityName;
	private final String cityId;
	private final String listId;
	private final String provinceId;

	public CityNameIdEntity(String cityName, String cityId, String listId, String provinceId) {
		this.cityName = cityName;
		this.cityId = cityId;
		this.listId = listId;
		this.provinceId = provinceId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCityId() {
		return cityId;
	}

	public String getListId() {
		return listId;
	}

	public String getProvinceId() {
		return provinceId;
	}
}
