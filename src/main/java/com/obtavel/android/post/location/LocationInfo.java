/*
 * Holds the current location model and the province and city ids in one shared instance obtained
 * through getInstance. Setters replace values without checks. Ids start as empty strings and the
 * location starts as null. PublishModelImpl reads the ids when it sends a post.
 */
package com.obtavel.android.post.location;

import com.obtavel.android.side.been.LocationModel;

public class LocationInfo {
    private LocationModel location;

    private String provinceId = "";
    private String cityId = "";

    private static class LocationInfoHolder {
        private static final LocationInfo INSTANCE = new LocationInfo();
    }

    public static LocationInfo getInstance() {
        return LocationInfoHolder.INSTANCE;
    }

    public LocationModel getLocation() {
        return location;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
