/*
 * Data holder with an id, big and small picture URLs and a navigate URL. It has the same String
 * fields as JDHotSale but no name or plf, and each field stays null until it is set.
 */
package com.obtavel.android.hotSale.bean;

public class ShoppingGuide {

    private String bigPicUrl;
    private String subId;
    private String smallPicUrl;
    private String navigateUrl;

    public String getBigPicUrl() {
        return bigPicUrl;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getSmallPicUrl() {
        return smallPicUrl;
    }

    public String getSubId() {
        return subId;
    }

    public void setBigPicUrl(String bigPicUrl) {
        this.bigPicUrl = bigPicUrl;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setSmallPicUrl(String smallPicUrl) {
        this.smallPicUrl = smallPicUrl;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }
}
