/*
 * Plain bean for one series entry of a product list, with no logic beyond accessors. Most values,
 * prices and counts included, are kept as Strings, so any number formatting or parsing happens in
 * the code that reads them. Nested objects carry shop, local-inquiry and floating detail data. The
 * lists of summary headers and sample images stay null until their setters are called.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.model.ShopItem;

import java.util.List;

public class SeriesItem {
    private String name;
    private String subcateId;
    private String contrastPic;
    private String pic;
    /**
     * A String, so the price can hold any text the source supplies and is never checked as a
     * number here.
     */
    private String price;
    private String allPk;
    private String award;
    private String mainId;
    private String id;
    private String manuId;
    /**
     * Counts such as picNum and reviewNum are Strings too; a caller needing arithmetic must parse
     * them and handle empty or non-numeric text.
     */
    private String picNum;
    private String reviewNum;
    private String reviewComm;
    /**
     * Kept apart from price, so a range and a single price can both be present.
     */
    private String priceRange;
    private String priceNote;
    //右下角icon
    private String rightBottomIcon;
    //州型下面的其他系列的数量
    private String seriesProNum;
    //是否是样本图集
    private boolean isSampleImage;
    //是否停售
    private int isStop;
    //店铺信息
    private ShopItem shopItem;
    //特征
    private String featureDesc;


    /**
     * The name is spelled rankTpye in the field and both accessors, so any mapping by property
     * name uses that spelling.
     */
    private String rankTpye;
    //本地询价
    private ProductLocalInquiry productLocalInquiry;
    /**
     * Null until setProductDetaiFloat is called; callers must check before use.
     */
    private ProductDetaiFloat productDetaiFloat;

    //商品摘要
    private List<SummaryHeaderItem> summaryHeaderItems;
    //样本图集
    private List<String> sampleImgae;

    public String getAllPk() {
        return allPk;
    }

    public String getAward() {
        return award;
    }

    public String getContrastPic() {
        return contrastPic;
    }

    public String getFeatureDesc() {
        return featureDesc;
    }

    public String getId() {
        return id;
    }

    /**
     * An int flag that defaults to 0 when never set; its other values are not defined in this
     * class.
     */
    public int getIsStop() {
        return isStop;
    }

    public String getMainId() {
        return mainId;
    }

    public String getManuId() {
        return manuId;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPicNum() {
        return picNum;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceNote() {
        return priceNote;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public ProductDetaiFloat getProductDetaiFloat() {
        return productDetaiFloat;
    }

    public ProductLocalInquiry getProductLocalInquiry() {
        return productLocalInquiry;
    }

    public String getRankTpye() {
        return rankTpye;
    }

    public String getReviewComm() {
        return reviewComm;
    }

    public String getReviewNum() {
        return reviewNum;
    }

    public String getRightBottomIcon() {
        return rightBottomIcon;
    }

    /**
     * Holds the sample image list; it is separate from the boolean isSampleImage, which only flags
     * the entry.
     */
    public List<String> getSampleImgae() {
        return sampleImgae;
    }

    public String getSeriesProNum() {
        return seriesProNum;
    }

    public ShopItem getShopItem() {
        return shopItem;
    }

    public String getSubcateId() {
        return subcateId;
    }

    public List<SummaryHeaderItem> getSummaryHeaderItems() {
        return summaryHeaderItems;
    }

    /**
     * By JavaBeans naming this getter and setSampleImage form the property sampleImage, not
     * isSampleImage.
     */
    public boolean isSampleImage() {
        return isSampleImage;
    }

    public void setAllPk(String allPk) {
        this.allPk = allPk;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setContrastPic(String contrastPic) {
        this.contrastPic = contrastPic;
    }

    public void setFeatureDesc(String featureDesc) {
        this.featureDesc = featureDesc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsStop(int isStop) {
        this.isStop = isStop;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setManuId(String manuId) {
        this.manuId = manuId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPicNum(String picNum) {
        this.picNum = picNum;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceNote(String priceNote) {
        this.priceNote = priceNote;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public void setProductDetaiFloat(ProductDetaiFloat productDetaiFloat) {
        this.productDetaiFloat = productDetaiFloat;
    }

    public void setProductLocalInquiry(ProductLocalInquiry productLocalInquiry) {
        this.productLocalInquiry = productLocalInquiry;
    }

    public void setRankTpye(String rankTpye) {
        this.rankTpye = rankTpye;
    }

    public void setReviewComm(String reviewComm) {
        this.reviewComm = reviewComm;
    }

    public void setReviewNum(String reviewNum) {
        this.reviewNum = reviewNum;
    }

    public void setRightBottomIcon(String rightBottomIcon) {
        this.rightBottomIcon = rightBottomIcon;
    }

    public void setSampleImage(boolean sampleImage) {
        isSampleImage = sampleImage;
    }

    public void setSampleImgae(List<String> sampleImgae) {
        this.sampleImgae = sampleImgae;
    }

    public void setSeriesProNum(String seriesProNum) {
        this.seriesProNum = seriesProNum;
    }

    public void setShopItem(ShopItem shopItem) {
        this.shopItem = shopItem;
    }

    public void setSubcateId(String subcateId) {
        this.subcateId = subcateId;
    }

    /**
     * The list reference is stored without copying.
     */
    public void setSummaryHeaderItems(List<SummaryHeaderItem> summaryHeaderItems) {
        this.summaryHeaderItems = summaryHeaderItems;
    }
}
