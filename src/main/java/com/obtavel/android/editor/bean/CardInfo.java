/*
 * A plain holder for one product card. It has a name, a picture, a price with its mark, tag and
 * mall lists, a nested PingCeData block, and separate navigate URLs for different parts of the
 * card.
 */
package com.obtavel.android.editor.bean;

import java.util.List;

public class CardInfo {
    private String dataForm;
    /**
     * Prices are kept as text and never parsed here, so any numeric handling is up to callers.
     */
    private String finalPrice;
    private String finalPriceMark;
    private String goodsId;
    /**
     * Uses the same GoodsTag type as MallList, so card-level and mall-level tags have the same
     * shape.
     */
    private List<GoodsTag> goodsTag;
    private String isShowShuShuoHaoWu;
    /**
     * Each MallList entry carries its own price, shop and navigate URL apart from this card's own
     * values.
     */
    private List<MallList> mallGoodsList;
    private String navigateUrl;
    private PingCeData pingCeData;
    /**
     * This URL, navigateUrl and titleAndPicNavigateUrl are three independent fields, and none
     * falls back to another when it is null.
     */
    private String priceAndLabelNavigateUrl;
    private String skuName;
    private String skuPic;
    private String titleAndPicNavigateUrl;

    public String getDataForm() {
        return this.dataForm;
    }

    public String getFinalPrice() {
        return this.finalPrice;
    }

    public String getFinalPriceMark() {
        return this.finalPriceMark;
    }

    public String getGoodsId() {
        return this.goodsId;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this card's tags too.
     */
    public List<GoodsTag> getGoodsTag() {
        return this.goodsTag;
    }

    /**
     * Held as a String, not a boolean, so callers must compare its text themselves.
     */
    public String getIsShowShuShuoHaoWu() {
        return this.isShowShuShuoHaoWu;
    }

    public List<MallList> getMallGoodsList() {
        return this.mallGoodsList;
    }

    public String getNavigateUrl() {
        return this.navigateUrl;
    }

    public PingCeData getPingCeData() {
        return this.pingCeData;
    }

    public String getPriceAndLabelNavigateUrl() {
        return this.priceAndLabelNavigateUrl;
    }

    public String getSkuName() {
        return this.skuName;
    }

    public String getSkuPic() {
        return this.skuPic;
    }

    public String getTitleAndPicNavigateUrl() {
        return this.titleAndPicNavigateUrl;
    }

    public void setDataForm(String dataForm) {
        this.dataForm = dataForm;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFinalPriceMark(String finalPriceMark) {
        this.finalPriceMark = finalPriceMark;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Stores the caller's list by reference without copying it.
     */
    public void setGoodsTag(List<GoodsTag> goodsTag) {
        this.goodsTag = goodsTag;
    }

    public void setIsShowShuShuoHaoWu(String isShowShuShuoHaoWu) {
        this.isShowShuShuoHaoWu = isShowShuShuoHaoWu;
    }

    public void setMallGoodsList(List<MallList> mallGoodsList) {
        this.mallGoodsList = mallGoodsList;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setPingCeData(PingCeData pingCeData) {
        this.pingCeData = pingCeData;
    }

    public void setPriceAndLabelNavigateUrl(String priceAndLabelNavigateUrl) {
        this.priceAndLabelNavigateUrl = priceAndLabelNavigateUrl;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuPic(String skuPic) {
        this.skuPic = skuPic;
    }

    public void setTitleAndPicNavigateUrl(String titleAndPicNavigateUrl) {
        this.titleAndPicNavigateUrl = titleAndPicNavigateUrl;
    }
}
