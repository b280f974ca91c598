package com.obtavel.android.side.been;

/**
 * The user's current location, as far as the app knows it: the city name.
 */
public class LocationModel {
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
