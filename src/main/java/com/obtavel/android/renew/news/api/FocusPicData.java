package com.obtavel.android.renew.news.api;

import com.obtavel.android.publictry.banner.BannerItem;

/**
 * One focus picture of the cover ad ("focus" in csg.ad.packagead): the picture, the JD app link
 * opened when the JD app is installed, and the web address opened otherwise.
 */
public class FocusPicData implements BannerItem {

    private String pic;
    private String jdUrl;
    private String url;

    public String getPic() {
        return pic;
    }

    public String getJdUrl() {
        return jdUrl;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String pic() {
        return pic;
    }

    @Override
    public String picUrl() {
        return jdUrl;
    }
}
