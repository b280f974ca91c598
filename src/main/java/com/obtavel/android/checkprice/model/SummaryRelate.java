/*
 * Holds one related block: a title, a link for more, a subcategory key and four separate item
 * lists, each in its own field. It has only getter and setter pairs and no logic. The lists start
 * null and are stored and returned by reference.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.side.been.GoodThingDetailModel;

import java.util.List;

/**
 * A related block of a product's summary page: its name, link to more and the items it lists.
 */
public class SummaryRelate {
    private String name;
    private String moreUrl;
    private String subcateId;
    /**
     * Which of the four lists a block fills is not checked here, so a reader tests each one for
     * null rather than assuming one is set.
     */
    private List<SummaryRelateItem> mList;
    private List<ProductAskItem> mAskList;
    private List<EvaluateVideo> evaluateVideos;
    private List<GoodThingDetailModel> goodThingDetailModels;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public String getSubcateId() {
        return subcateId;
    }

    public void setSubcateId(String subcateId) {
        this.subcateId = subcateId;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<SummaryRelateItem> getmList() {
        return mList;
    }

    public void setmList(List<SummaryRelateItem> mList) {
        this.mList = mList;
    }

    public List<ProductAskItem> getmAskList() {
        return mAskList;
    }

    public void setmAskList(List<ProductAskItem> mAskList) {
        this.mAskList = mAskList;
    }

    public List<EvaluateVideo> getEvaluateVideos() {
        return evaluateVideos;
    }

    public void setEvaluateVideos(List<EvaluateVideo> evaluateVideos) {
        this.evaluateVideos = evaluateVideos;
    }

    public List<GoodThingDetailModel> getGoodThingDetailModels() {
        return goodThingDetailModels;
    }

    public void setGoodThingDetailModels(List<GoodThingDetailModel> goodThingDetailModels) {
        this.goodThingDetailModels = goodThingDetailModels;
    }
}
