/*
 * Holds four strings for one related entry, goodsName, goodsNavigateLink, navigeteUrl and
 * tagTitle, with plain accessors. ReWenBean uses this type for both its relatedPro and relatedTag
 * lists.
 */
package com.obtavel.android.publictry.ui.hotsort.bean;

public class Related {

    private String goodsName;
    private String goodsNavigateLink;
    /**
     * The navigeteUrl spelling carries into getNavigeteUrl and setNavigeteUrl, so the property
     * name built from them is spelled the same way.
     */
    private String navigeteUrl;
    private String tagTitle;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNavigateLink() {
        return goodsNavigateLink;
    }

    public void setGoodsNavigateLink(String goodsNavigateLink) {
        this.goodsNavigateLink = goodsNavigateLink;
    }

    public String getNavigeteUrl() {
        return navigeteUrl;
    }

    public void setNavigeteUrl(String navigeteUrl) {
        this.navigeteUrl = navigeteUrl;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }
}
