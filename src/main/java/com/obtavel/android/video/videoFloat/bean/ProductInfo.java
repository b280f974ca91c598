/*
 * Serializable product record for data-bound views, where two ObservableInt fields hold a View
 * visibility derived from text fields. Reading getBrandTag or getSubclass returns the text and
 * also sets brandVisible or subVisible: GONE when the text is null or empty, VISIBLE otherwise.
 * The setters only store values and never touch the flags. So each flag changes only when its
 * matching getter is read, for example during a binding pass.
 */
package com.obtavel.android.video.videoFloat.bean;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableInt;

import java.io.Serializable;

public class ProductInfo implements Serializable {

    /**
     * Starts as GONE and is written only by getBrandTag, so it stays GONE until that getter has
     * been called at least once.
     */
    public ObservableInt brandVisible = new ObservableInt(View.GONE);
    /**
     * Starts as GONE and is written only by getSubclass, so it stays GONE until that getter runs.
     */
    public ObservableInt subVisible = new ObservableInt(View.GONE);
    private String brandTag;

    private String brandWebUrl;

    private String  detailWebUrl;

    private int  form;

    private String  goodsId;

    private String  goodsUrl;

    private int  grade;

    private String  gradeText;

    private String  icon;

    private int  mallFromId;

    private String  mallFromName;

    private String  name;

    private String  picUrl;

    private String  price;

    private String  salerName;

    private String  subWebUrl;

    public String getPicUrl() {
        return picUrl;
    }

    private String  subclass;

    /**
     * Getter with a side effect: a null or empty brandTag sets brandVisible to GONE, and a tag
     * such as "new" sets it to VISIBLE. The tag is returned unchanged either way.
     */
    public String getBrandTag() {

        if (TextUtils.isEmpty(brandTag)) {
            brandVisible.set(View.GONE);
        } else {
            brandVisible.set(View.VISIBLE);
        }
        return brandTag;
    }

    public String getBrandWebUrl() {
        return brandWebUrl;
    }

    public String getDetailWebUrl() {
        return detailWebUrl;
    }

    public int getForm() {
        return form;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeText() {
        return gradeText;
    }

    public String getIcon() {
        return icon;
    }

    public int getMallFromId() {
        return mallFromId;
    }

    public String getMallFromName() {
        return mallFromName;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getSalerName() {
        return salerName;
    }

    public String getSubWebUrl() {
        return subWebUrl;
    }

    /**
     * Works like getBrandTag but for subclass and subVisible. For example, null gives GONE and a
     * null return, while any non-empty text gives VISIBLE.
     */
    public String getSubclass() {
        if (TextUtils.isEmpty(subclass)) {
            subVisible.set(View.GONE);
        } else {
            subVisible.set(View.VISIBLE);
        }
        return subclass;
    }

    /**
     * Storing a new tag does not update brandVisible. The flag only catches up on the next
     * getBrandTag call, so a view bound only to the flag can show the old state.
     */
    public void setBrandTag(String brandTag) {
        this.brandTag = brandTag;
    }

    public void setBrandWebUrl(String brandWebUrl) {
        this.brandWebUrl = brandWebUrl;
    }

    public void setDetailWebUrl(String detailWebUrl) {
        this.detailWebUrl = detailWebUrl;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeText(String gradeText) {
        this.gradeText = gradeText;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMallFromId(int mallFromId) {
        this.mallFromId = mallFromId;
    }

    public void setMallFromName(String mallFromName) {
        this.mallFromName = mallFromName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public void setSubWebUrl(String subWebUrl) {
        this.subWebUrl = subWebUrl;
    }

    /**
     * Like setBrandTag, this leaves subVisible stale until getSubclass is read again.
     */
    public void setSubclass(String subclass) {
        this.subclass = subclass;
    }
}
