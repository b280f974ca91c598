/*
 * Holds one banner's picture address, jump URL and integer jump type, set by constructor or
 * setters; showBanner decides visibility from the picture alone.
 */
package com.obtavel.android.renew.news.ui.v750.bean;

import android.text.TextUtils;

public class MainBannerBean {
    private String bannerPic;
    private String bannerJumpUrl;
    private int bannerJumpType;

    public MainBannerBean(String pic, String url, int type) {
        bannerPic = pic;
        bannerJumpUrl = url;
        bannerJumpType = type;
    }

    public int getBannerJumpType() {
        return bannerJumpType;
    }

    public String getBannerJumpUrl() {
        return bannerJumpUrl;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerJumpType(int bannerJumpType) {
        this.bannerJumpType = bannerJumpType;
    }

    public void setBannerJumpUrl(String bannerJumpUrl) {
        this.bannerJumpUrl = bannerJumpUrl;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    /**
     * True only for a non-null, non-empty picture. For example, pic "" with a valid URL still
     * gives false, and the URL and type are never checked.
     */
    public boolean showBanner() {
        return !TextUtils.isEmpty(bannerPic);
    }
}
