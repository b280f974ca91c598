/*
 * Holds one read product of the rebate apply history as thirteen text fields. WalletInfoGroup
 * gathers these products by day, and RebateApplyActivity shows a row for each one. Only four
 * fields have getters here: the product name, picture, article title and rebate message.
 */
package com.obtavel.android.personal.wallet.wallet_apply.model;

/**
 * One product read in the rebate apply history: the article it came from, the product, its price and the rebate on it.
 */
public class WalletInfo {

    private String logId;
    private String skuId;
    private String skuFrom;
    private String proId;
    /**
     * Shown as the row's info line under the product name.
     */
    private String docTitle;
    /**
     * The URL of the product picture that RebateApplyActivity loads into the row's image.
     */
    private String proPic;
    /**
     * Shown as the row's title.
     */
    private String proName;
    /**
     * Shown as the row's status text; this is the message, not the rebate amount, which is
     * fanLiPrice.
     */
    private String fanLiMsg;
    private String fanLiPrice;
    private String proPrice;
    private String docId;
    private String docType;
    private String status;

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuFrom(String skuFrom) {
        this.skuFrom = skuFrom;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getProPic() {
        return proPic;
    }

    public void setProPic(String proPic) {
        this.proPic = proPic;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getFanLiMsg() {
        return fanLiMsg;
    }

    public void setFanLiMsg(String fanLiMsg) {
        this.fanLiMsg = fanLiMsg;
    }

    public void setFanLiPrice(String fanLiPrice) {
        this.fanLiPrice = fanLiPrice;
    }

    public void setProPrice(String proPrice) {
        this.proPrice = proPrice;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
