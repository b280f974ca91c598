/*
 * Holds a status string and an EditUserInfoBean payload, with plain getters and setters that store
 * values as given and check nothing.
 */
package com.obtavel.android.personal.bean;

public class MyUserInfo {
    private String status;
    private EditUserInfoBean data;

    public String getStatus() {
        return status;
    }

    public EditUserInfoBean getData() {
        return data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(EditUserInfoBean data) {
        this.data = data;
    }
}
