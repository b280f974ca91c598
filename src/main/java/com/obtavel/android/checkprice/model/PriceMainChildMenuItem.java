/*
 * Holds one menu entry together with every value needed to open the product list it leads to.
 * Which of subcateId, manuId or paramVal is filled in decides what kind of entry it is. Fields are
 * independent strings plus an int comeFrom and a boolean check. Nothing here checks that exactly
 * one of those three is set, so any combination, including none, can be stored. All strings start
 * null, comeFrom starts at 0 and check starts false.
 */
package com.obtavel.android.checkprice.model;

/**
 * An entry of a product menu: a category (subcateId), a brand (manuId) or a parameter value
 * (paramVal), with what the product list it opens needs. check marks the entry chosen in a filter.
 */
public class PriceMainChildMenuItem {
    private String id;
    /**
     * manuId, subcateId and paramVal are separate slots; setting one never clears another, so a
     * reused instance can keep values from an earlier use.
     */
    private String manuId;
    private String subcateId;
    private String name;
    private String enName;
    private String picUrl;
    /**
     * topNum is text, so numeric use needs parsing; an unset entry returns null, not 0.
     */
    private String topNum;
    private String paramVal;
    private String alphabet;
    private String sourcePage;
    private String keyword;
    private String hotTypeOptions;
    /**
     * The three web ids are independent strings; a caller can set any subset, and the rest stay
     * null.
     */
    private String webFirstId;
    private String webSecondId;
    private String webThirdId;
    /**
     * The only int besides the flag below; it reads 0 until setComeFrom is called.
     */
    private int comeFrom;
    private String sp;
    /**
     * Flag for the entry chosen in a filter. Changing it here affects only this instance.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getManuId() {
        return manuId;
    }

    public void setManuId(String manuId) {
        this.manuId = manuId;
    }

    public String getSubcateId() {
        return subcateId;
    }

    public void setSubcateId(String subcateId) {
        this.subcateId = subcateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTopNum() {
        return topNum;
    }

    public void setTopNum(String topNum) {
        this.topNum = topNum;
    }

    public String getParamVal() {
        return paramVal;
    }

    public void setParamVal(String paramVal) {
        this.paramVal = paramVal;
    }

    public String getAlphabet() {
        return alphabet;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getHotTypeOptions() {
        return hotTypeOptions;
    }

    public void setHotTypeOptions(String hotTypeOptions) {
        this.hotTypeOptions = hotTypeOptions;
    }

    public String getWebFirstId() {
        return webFirstId;
    }

    public void setWebFirstId(String webFirstId) {
        this.webFirstId = webFirstId;
    }

    public String getWebSecondId() {
        return webSecondId;
    }

    public void setWebSecondId(String webSecondId) {
        this.webSecondId = webSecondId;
    }

    public String getWebThirdId() {
        return webThirdId;
    }

    public void setWebThirdId(String webThirdId) {
        this.webThirdId = webThirdId;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
