/*
 * Holds one navigation entry with a String id, a display name and an int isYouJiang, all stored as
 * given.
 */
package com.obtavel.android.helpchoose.bean;

public class NavigationBean {

    /**
     * An int rather than a boolean, so it can hold any value; left unset it reads 0.
     */
    private int isYouJiang;
    private String navigationId;
    private String navigationName;

    public int getIsYouJiang() {
        return isYouJiang;
    }

    public String getNavigationId() {
        return navigationId;
    }

    public String getNavigationName() {
        return navigationName;
    }

    public void setIsYouJiang(int isYouJiang) {
        this.isYouJiang = isYouJiang;
    }

    public void setNavigationId(String navigationId) {
        this.navigationId = navigationId;
    }

    public void setNavigationName(String navigationName) {
        this.navigationName = navigationName;
    }
}
