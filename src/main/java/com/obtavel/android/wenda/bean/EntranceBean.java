/*
 * Holds entry point data: a carousel list of TitleBean items, an isShow flag kept as a String, a
 * navigate URL and a picture URL. The accessors only read and write the fields. They do not parse
 * isShow or copy the list, so unset values read as null.
 */
package com.obtavel.android.wenda.bean;

import java.util.List;

public class EntranceBean {

    private List<TitleBean> carouselList;
    private String isShow;
    private String navigateUrl;
    private String picUrl;

    public List<TitleBean> getCarouselList() {
        return carouselList;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setCarouselList(List<TitleBean> carouselList) {
        this.carouselList = carouselList;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

   }
