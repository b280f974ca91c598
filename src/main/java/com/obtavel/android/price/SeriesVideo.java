/*
 * Holds one video address string, letvUrl, which is protected so subclasses and same-package
 * classes can read it directly.
 */
package com.obtavel.android.price;

/**
 * 系列视频
 *
 */
public class SeriesVideo {
    /**
     * letvUrl : 视频地址
     */

    protected String letvUrl;

    public String getLetvUrl() {
        return letvUrl;
    }

    public void setLetvUrl(String letvUrl) {
        this.letvUrl = letvUrl;
    }
	

}
