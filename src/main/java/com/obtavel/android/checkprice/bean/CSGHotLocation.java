package com.obtavel.android.checkprice.bean;

import java.util.ArrayList;

/**
 * The hot entries of a product list page: hot types, hot brands and a guide.
 */
public class CSGHotLocation {
    private ArrayList<HotTypeListItem> hotTypeList;
    private ArrayList<HotManuListItem> hotManuList;
    private GuideInfo guideInfo;

    public ArrayList<HotTypeListItem> getHotTypeList() {
        return hotTypeList;
    }

    public void setHotTypeList(ArrayList<HotTypeListItem> hotTypeList) {
        this.hotTypeList = hotTypeList;
    }

    public ArrayList<HotManuListItem> getHotManuList() {
        return hotManuList;
    }

    public void setHotManuList(ArrayList<HotManuListItem> hotManuList) {
        this.hotManuList = hotManuList;
    }

    public GuideInfo getGuideInfo() {
        return guideInfo;
    }

    public void setGuideInfo(GuideInfo guideInfo) {
        this.guideInfo = guideInfo;
    }
}
