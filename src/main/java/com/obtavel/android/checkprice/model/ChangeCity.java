/*
 * Holds a city name with its province and city ids. The one-argument constructor leaves both ids
 * at 0, so callers that need real ids must use the three-argument form or the setters.
 */
package com.obtavel.android.checkprice.model;

public class ChangeCity
{
    private String cityName;

    private int provinceID;

    private int cityID;

    public ChangeCity(String cityName)
    {
        this.cityName=cityName;
    }

    public ChangeCity(String cityName,int provinceID,int cityID)
    {
        this.cityName=cityName;
        this.provinceID=provinceID;
        this.cityID=cityID;
    }

    public int getCityID()
    {
        return cityID;
    }

    public String getCityName()
    {
        return cityName;
    }

    public int getProvinceID()
    {
        return provinceID;
    }

    public void setCityID(int cityID)
    {
        this.cityID=cityID;
    }

    public void setCityName(String cityName)
    {
        this.cityName=cityName;
    }

    public void setProvinceID(int provinceID)
    {
        this.provinceID=provinceID;
    }
}
