package com.obtavel.android.checkprice.bean;

/**
 * A category entry of the product home page. isjumpList sends a tap to the product list of subId,
 * else to the category page.
 */
public class CSGProductClassify {
    private String icon;
    private String name;
    private String subId;
    private String navigateUrl;
    private boolean isjumpList;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public boolean isIsjumpList() {
        return isjumpList;
    }

    public void setIsjumpList(boolean isjumpList) {
        this.isjumpList = isjumpList;
    }
}
