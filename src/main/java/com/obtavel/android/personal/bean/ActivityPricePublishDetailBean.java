/*
 * Holds one publish-list entry whose getters never return null: an unset name, phone or address
 * reads as the empty string, so views can show any of them directly.
 */
package com.obtavel.android.personal.bean;

/**
 * One entry of an activity's price publish list: name, phone and address.
 */
public class ActivityPricePublishDetailBean {
    private String name;
    private String phone;
    private String address;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
