/*
 * Serializable holder for one product's name, price, identifiers, series fields and a list of
 * comparison strings. Values go in and out through plain getters and setters with no checks, and
 * every field starts null.
 */
package com.obtavel.android.video.videoFloat.bean;

import java.io.Serializable;
import java.util.List;

public class ProductDetailItem  implements Serializable {
    //机型名称
    private String name;
    private String price;
    private String proId;
    private String seriesProNum;
    //机型Id
    private String seriesId;
    //参数对比
    private List<String> focusList;

    public List<String> getFocusList() {
        return focusList;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getProId() {
        return proId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesProNum() {
        return seriesProNum;
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show up
     * through getFocusList.
     */
    public void setFocusList(List<String> focusList) {
        this.focusList = focusList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesProNum(String seriesProNum) {
        this.seriesProNum = seriesProNum;
    }
}
