/*
 * Carries skuId, spuId, sourcePage, conferenceId and pkids as plain string properties with no
 * validation or defaults.
 */
package com.obtavel.android.newprodectdetail;

public class ZolxbResult {
    private String skuId;
    private String spuId;
    private String sourcePage;
    private String conferenceId;
    /**
     * pkids has no counterpart among the intent extras that the product detail activity reads in
     * onCreate.
     */
    private String pkids;

    public String getSkuId() {
        return skuId;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public String getPkids() {
        return pkids;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setPkids(String pkids) {
        this.pkids = pkids;
    }
}
