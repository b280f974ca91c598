/*
 * Plain bean for one physical shop entry, holding name, address, distance, phone number, URL and
 * an official marker as Strings, plus an open flag that starts true.
 */
package com.obtavel.android.checkprice.model;

public class ZShopItem {
    private String shopName;
    private String entity;
    private String address;
    /**
     * A String, so no unit or numeric check applies here.
     */
    private String distance;
    private String telNum;
    private String url;
    private String official;
    /**
     * Starts true, so a new entry counts as open until setOpen(false) is called.
     */
    private boolean isOpen = true;

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getEntity() {
        return entity;
    }

    public String getOfficial() {
        return official;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTelNum() {
        return telNum;
    }

    public String getUrl() {
        return url;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    /**
     * The official marker is stored as text and not validated in this class.
     */
    public void setOfficial(String official) {
        this.official = official;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTelNum(String telNum) {
        this.telNum = telNum;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
