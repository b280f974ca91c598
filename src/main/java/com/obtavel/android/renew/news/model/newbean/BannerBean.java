/*
 * Holds one banner entry: a picture address and a navigation address, exposed through plain
 * getters and setters and through the BannerItem interface methods.
 */
package com.obtavel.android.renew.news.model.newbean;

import com.obtavel.android.publictry.banner.BannerItem;

public class BannerBean implements BannerItem {

    private String pictureUrl;
    private String navigateUrl;



    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    @Override
    public String pic() {
        return pictureUrl;
    }

    /**
     * Returns the navigation address, not the picture address.
     */
    @Override
    public String picUrl() {
        return navigateUrl;
    }
}
