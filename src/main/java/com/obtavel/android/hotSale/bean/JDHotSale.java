/*
 * Data holder for one item with a name, an id, big and small picture URLs, a navigate URL and an
 * int plf value. All of them go through plain getters and setters with no checks.
 */
package com.obtavel.android.hotSale.bean;

public class JDHotSale {

    private String subName;
    private String bigPicUrl;
    private String subId;
    /**
     * The only primitive field: while unset it reads 0, whereas every String field reads null.
     */
    private int plf;
    private String smallPicUrl;
    private String navigateUrl;

    public String getBigPicUrl() {
        return bigPicUrl;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public int getPlf() {
        return plf;
    }

    public String getSmallPicUrl() {
        return smallPicUrl;
    }

    public String getSubId() {
        return subId;
    }

    public String getSubName() {
        return subName;
    }

    public void setBigPicUrl(String bigPicUrl) {
        this.bigPicUrl = bigPicUrl;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setPlf(int plf) {
        this.plf = plf;
    }

    public void setSmallPicUrl(String smallPicUrl) {
        this.smallPicUrl = smallPicUrl;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }
}
