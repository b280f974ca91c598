/*
 * Holds one row of the newer list, tagged by a type code from the constants below. It has slots
 * for a content item, banner entries, a JingXuanMsg and navigate buttons. Any slot can be filled
 * whatever the type, since the class does not tie them together.
 */
package com.obtavel.android.equip.bean;

import java.util.List;

public class EquipBeanNew {
    /**
     * Codes run from 1000 to 1008 and no constant takes 1002. None of them clash with EquipBean's
     * codes 1, 3, -1 and -2.
     */
    public static final int TYPE_BANNER = 1000;
    public static final int TYPE_MODEL = 1001;
    public static final int TYPE_MSG = 1003;
    public static final int TYPE_LIST_1 = 1004;
    public static final int TYPE_LIST_2 = 1005;
    public static final int TYPE_LIST_3 = 1006;
    public static final int TYPE_LIST_4 = 1007;
    public static final int TYPE_LIST = 1008;

    /**
     * Defaults to 0, which matches no constant until setType runs.
     */
    private int type;
    private EquipContentNew contentNew;
    /**
     * Unlike the other fields this one is public, so it can be replaced without the setter.
     */
    public List<AdModuleListBean> bannerBeanList;
    private JingXuanMsg msg;
    private List<NavigateButtonListBean> navigateButtonList;

    public List<AdModuleListBean> getBannerBeanList() {
        return bannerBeanList;
    }

    public EquipContentNew getContentNew() {
        return contentNew;
    }

    public JingXuanMsg getMsg() {
        return msg;
    }

    public List<NavigateButtonListBean> getNavigateButtonList() {
        return navigateButtonList;
    }

    public int getType() {
        return type;
    }

    public void setBannerBeanList(List<AdModuleListBean> bannerBeanList) {
        this.bannerBeanList = bannerBeanList;
    }


    public void setContentNew(EquipContentNew contentNew) {
        this.contentNew = contentNew;
    }

    public void setMsg(JingXuanMsg msg) {
        this.msg = msg;
    }

    public void setNavigateButtonList(List<NavigateButtonListBean> navigateButtonList) {
        this.navigateButtonList = navigateButtonList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
