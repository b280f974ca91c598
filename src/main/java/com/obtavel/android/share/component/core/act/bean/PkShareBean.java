/*
 * Top-level holder that pairs one PkShareQrBean with a list of PkSkuBean entries; it has no logic,
 * and both fields stay null until their setters run.
 */
package com.obtavel.android.share.component.core.act.bean;

import java.util.List;

public class PkShareBean {

    private PkShareQrBean shareInfo;
    private List<PkSkuBean> skuList;

    public PkShareQrBean getShareInfo() {
        return shareInfo;
    }

    public List<PkSkuBean> getSkuList() {
        return skuList;
    }

    public void setShareInfo(PkShareQrBean shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setSkuList(List<PkSkuBean> skuList) {
        this.skuList = skuList;
    }
}
