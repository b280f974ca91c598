/*
 * Groups the data for one entry of PkShareBean's skuList: a KouBeiBean, a SkuInfoBean and a list
 * of MainParamBean items, each held as given with plain getters and setters and null until set.
 */
package com.obtavel.android.share.component.core.act.bean;

import java.util.List;

public class PkSkuBean {

    private KouBeiBean koubei;
    private SkuInfoBean skuInfo;
    private List<MainParamBean> mainParams;

    public KouBeiBean getKoubei() {
        return koubei;
    }

    public List<MainParamBean> getMainParams() {
        return mainParams;
    }


    public SkuInfoBean getSkuInfo() {
        return skuInfo;
    }

    public void setKoubei(KouBeiBean koubei) {
        this.koubei = koubei;
    }


    public void setMainParams(List<MainParamBean> mainParams) {
        this.mainParams = mainParams;
    }


    public void setSkuInfo(SkuInfoBean skuInfo) {
        this.skuInfo = skuInfo;
    }

}
