package com.obtavel.android.hotSale.bean;

/**
 * A sub category of the hot sale lists, with its banner image and the platform its list comes
 * from.
 */
public class SubcateItem {
    private String subcateId;
    private String subcateName;
    private String subcateImg;
    private String plf;

    public String getSubcateId() {
        return subcateId;
    }

    public void setSubcateId(String subcateId) {
        this.subcateId = subcateId;
    }

    public String getSubcateName() {
        return subcateName;
    }

    public void setSubcateName(String subcateName) {
        this.subcateName = subcateName;
    }

    public String getSubcateImg() {
        return subcateImg;
    }

    public void setSubcateImg(String subcateImg) {
        this.subcateImg = subcateImg;
    }

    public String getPlf() {
        return plf;
    }

    public void setPlf(String plf) {
        this.plf = plf;
    }
}
