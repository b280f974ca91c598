/*
 * A plain mutable holder for one product entry. Every field is private with a matching getter and
 * setter, and no method does more than read or write its field, so all checks and conversions are
 * the caller's job. A new instance starts with isOpen true, count and skuNum at 1, and every other
 * field at Java's default of null, 0 or false. Boolean properties use the isX/setX accessor form,
 * so bean-style tools see names such as showCount, choose and open rather than the field names.
 */
package com.obtavel.android.equip.mysave.bean;

import com.obtavel.android.business.product.equip.SimilarProductInfo;

import java.util.List;

/**
 * 存盘功能 产品相关信息
 */

public class ProductBean {
    private String skuName;
    /**
     * Price, num, reviewScore and reviewGoodRate are stored as text, so any sum or comparison
     * needs the caller to parse them first. A null or non-numeric value is passed through as is.
     */
    private String price;
    private String skuPic;
    private String num;
    private String productId;
    private String navigateUrl;
    /**
     * priceTag, skuStatus, isOptimal, isBought, spaceId and enlargePos are plain ints that stay 0
     * until a setter runs, and the class gives no meaning to their values.
     */
    private int priceTag;
    private String mark;
    private int skuStatus;
    private String subId;
    private String subName;
    private int isOptimal;
    private boolean isShowCount;
    /**
     * Starts unselected; the explicit false is the same as Java's default for a boolean field.
     */
    private boolean isChoose = false;
    //默认展开相似产品
    private boolean isOpen = true;
    /**
     * Stays null until setSimilarList is called. The getter hands back the same list object that
     * was set, so changes made through either reference are seen by both.
     */
    private List<SimilarProductInfo> similarList;
    /**
     * Boxed, unlike the other ids, so it can be null; reading it into an int without a null check
     * would throw.
     */
    private Integer useContentId;
    private int spaceId;
    /**
     * Stored as an int here, while SkuReviewBean keeps isBought as a String, so copying between
     * the two needs a conversion.
     */
    private int isBought;
    private String JDicon;
    private int enlargePos;
    private String reviewScore;
    private String reviewContent;
    private String reviewScoreName;
    private String reviewGoodRate;
    private boolean evaluate;
    private int skuId;
    /**
     * Both quantities start at 1, and their setters take any int, including 0 or negatives,
     * without checking.
     */
    private int count = 1;
    private int skuNum = 1;

    public boolean isShowCount() {
        return isShowCount;
    }

    public void setShowCount(boolean showCount) {
        isShowCount = showCount;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public int getIsOptimal() {
        return isOptimal;
    }

    public void setIsOptimal(int isOptimal) {
        this.isOptimal = isOptimal;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }


    public String getNavigateUrl() {
        return navigateUrl;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public int getPriceTag() {
        return priceTag;
    }

    public void setPriceTag(int priceTag) {
        this.priceTag = priceTag;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getSkuStatus() {
        return skuStatus;
    }

    public void setSkuStatus(int skuStatus) {
        this.skuStatus = skuStatus;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSkuPic() {
        return skuPic;
    }

    public void setSkuPic(String skuPic) {
        this.skuPic = skuPic;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public List<SimilarProductInfo> getSimilarList() {
        return similarList;
    }

    public void setSimilarList(List<SimilarProductInfo> similarList) {
        this.similarList = similarList;
    }

    public Integer getUseContentId() {
        return useContentId;
    }

    public void setUseContentId(Integer useContentId) {
        this.useContentId = useContentId;
    }

    public int getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(int spaceId) {
        this.spaceId = spaceId;
    }

    public int getIsBought() {
        return isBought;
    }

    public void setIsBought(int isBought) {
        this.isBought = isBought;
    }

    public int getEnlargePos() {
        return enlargePos;
    }

    public void setEnlargePos(int enlargePos) {
        this.enlargePos = enlargePos;
    }

    public String getJDicon() {
        return JDicon;
    }

    public void setJDicon(String JDicon) {
        this.JDicon = JDicon;
    }

    public String getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(String reviewScore) {
        this.reviewScore = reviewScore;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public String getReviewScoreName() {
        return reviewScoreName;
    }

    public void setReviewScoreName(String reviewScoreName) {
        this.reviewScoreName = reviewScoreName;
    }

    public String getReviewGoodRate() {
        return reviewGoodRate;
    }

    public void setReviewGoodRate(String reviewGoodRate) {
        this.reviewGoodRate = reviewGoodRate;
    }

    public boolean isEvaluate() {
        return evaluate;
    }

    public void setEvaluate(boolean evaluate) {
        this.evaluate = evaluate;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
