/*
 * Pairs an ActivityBean payload with a passwordType string; it is a plain holder with no logic
 * and, unlike ActivityBean, is not Parcelable.
 */
package com.obtavel.android.subject.bean;

public class AppBoxInfo {
    private ActivityBean data;
    private String passwordType;

    public ActivityBean getData() {
        return data;
    }

    public String getPasswordType() {
        return passwordType;
    }

    public void setData(ActivityBean data) {
        this.data = data;
    }

    public void setPasswordType(String passwordType) {
        this.passwordType = passwordType;
    }

}
