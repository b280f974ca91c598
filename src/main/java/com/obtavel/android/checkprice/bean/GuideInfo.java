/*
 * Holds one guide tab: a title, a link and an int subId that reads 0 when never set; values are
 * only stored and returned.
 */
package com.obtavel.android.checkprice.bean;

/**
 * 导购tab
 */
public class GuideInfo {

    private String guideTitle;
    private String navigateUrl;
    private int subId;

    public String getGuideTitle() {
        return guideTitle;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public int getSubId() {
        return subId;
    }

    public void setGuideTitle(String guideTitle) {
        this.guideTitle = guideTitle;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

}
