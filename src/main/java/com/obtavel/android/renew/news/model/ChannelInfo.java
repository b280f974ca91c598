/*
 * Plain holder for one channel's code, name and icon strings, with no validation; each field is
 * null until its setter runs.
 */
package com.obtavel.android.renew.news.model;

public class ChannelInfo {
    private String code;
    private String name;
    private String icon;

    public String getIcon() {
        return icon;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
