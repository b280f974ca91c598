/*
 * Banner entry read through the BannerItem interface: pic() returns bannerIcon and picUrl()
 * returns path, so each setter feeds one of those calls.
 */
package com.obtavel.android.checkprice.bean;

import com.obtavel.android.publictry.banner.BannerItem;

public class CSGBanner implements BannerItem {
    private String bannerIcon;
    private String path;

    public String getBannerIcon() {
        return bannerIcon;
    }

    public void setBannerIcon(String bannerIcon) {
        this.bannerIcon = bannerIcon;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String pic() {
        return bannerIcon;
    }

    @Override
    public String picUrl() {
        return path;
    }
}
