package com.obtavel.android.share.component.plugin.menu;

/**
 * The banner ad of the share menu: its id, picture and the page a tap opens.
 */
public class AdInfo {
    private String id;
    private String src;
    private String clickUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
