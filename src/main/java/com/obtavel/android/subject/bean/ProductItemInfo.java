/*
 * Product item holding the shared text fields and a list of CardInfo objects, from the editor bean
 * package, in goodsPromoList. The list is stored and returned by reference without filtering, and
 * getDes joins the label and content the same way as the other item classes.
 */
package com.obtavel.android.subject.bean;

import com.obtavel.android.editor.bean.CardInfo;

import java.util.List;

public class ProductItemInfo {
    private String content;
    private int discussId;
    private String discussNavigateUrl;
    private String firstStr;
    /**
     * Null until setGoodsPromoList is called, so check for null before iterating.
     */
    private List<CardInfo> goodsPromoList;
    private String title;
    public String getContent() {
        return content;
    }

    /**
     * Returns firstStr, a full-width colon, then content; with firstStr "Tip" and a null content
     * the result is "Tip：null".
     */
    public String getDes(){
        return firstStr+"："+content;
    }
    public int getDiscussId() {
        return discussId;
    }

    public String getDiscussNavigateUrl() {
        return discussNavigateUrl;
    }

    public String getFirstStr() {
        return firstStr;
    }

    public List<CardInfo> getGoodsPromoList() {
        return goodsPromoList;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDiscussId(int discussId) {
        this.discussId = discussId;
    }

    public void setDiscussNavigateUrl(String discussNavigateUrl) {
        this.discussNavigateUrl = discussNavigateUrl;
    }

    public void setFirstStr(String firstStr) {
        this.firstStr = firstStr;
    }

    public void setGoodsPromoList(List<CardInfo> goodsPromoList) {
        this.goodsPromoList = goodsPromoList;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
