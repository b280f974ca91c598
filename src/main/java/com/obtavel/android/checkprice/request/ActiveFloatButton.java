package com.obtavel.android.checkprice.request;

/**
 * The floating activity button of the product home page, kept as JSON in the preferences.
 * isInner marks a button for an in-app activity; needLogin is "1" when the link needs a login.
 */
public class ActiveFloatButton {
    private String type;
    private boolean isInner;
    private String needLogin;
    private String activeLink;
    private String surl;
    private String picSrc;

    public String getType() {
        return type;
    }

    public boolean isInner() {
        return isInner;
    }

    public void setInner(boolean inner) {
        isInner = inner;
    }

    public String isNeedLogin() {
        return needLogin;
    }

    public String getActiveLink() {
        return activeLink;
    }

    public String getSurl() {
        return surl;
    }

    public String getPicSrc() {
        return picSrc;
    }
}
