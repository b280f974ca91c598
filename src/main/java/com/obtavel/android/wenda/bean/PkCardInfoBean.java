/*
 * Pairs a navigate URL with a list of PkSkuBean entries; the list is stored and returned as the
 * same reference, and unset fields are null.
 */
package com.obtavel.android.wenda.bean;

import com.obtavel.android.share.component.core.act.bean.PkSkuBean;

import java.util.List;

public class PkCardInfoBean {
    private String navigateUrl;
    private List<PkSkuBean> pkInfo;

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public List<PkSkuBean> getPkInfo() {
        return pkInfo;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setPkInfo(List<PkSkuBean> pkInfo) {
        this.pkInfo = pkInfo;
    }
}
