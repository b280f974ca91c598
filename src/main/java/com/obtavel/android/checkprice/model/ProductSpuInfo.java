/*
 * Groups three lists under two default ids. colorList and extraList hold options that inherit
 * image, title, isSelect and isCheck from ProductSpuLableItem. Each dataList entry carries an
 * extraId and a colorId together with a proId, a price and a SummaryB2CItem list. defExtraId and
 * defColorId are plain Strings; nothing here checks that they match an id in the lists or looks
 * entries up, so any matching is left to callers. Only the two option types inherit Parcelable;
 * ProductSpuInfo and DataListBean are not Parcelable.
 */
package com.obtavel.android.checkprice.model;

import java.util.List;

/**
 * 套装信息
 */
public class ProductSpuInfo {
    private String defExtraId;
    private String defColorId;
    private List<ColorListBean> colorList;
    private List<ExtraListBean> extraList;
    private List<DataListBean> dataList;

    public String getDefExtraId() {
        return defExtraId;
    }

    public void setDefExtraId(String defExtraId) {
        this.defExtraId = defExtraId;
    }

    public String getDefColorId() {
        return defColorId;
    }

    public void setDefColorId(String defColorId) {
        this.defColorId = defColorId;
    }

    public List<ColorListBean> getColorList() {
        return colorList;
    }

    public void setColorList(List<ColorListBean> colorList) {
        this.colorList = colorList;
    }

    public List<ExtraListBean> getExtraList() {
        return extraList;
    }

    public void setExtraList(List<ExtraListBean> extraList) {
        this.extraList = extraList;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Inherits writeToParcel and CREATOR without overriding them, so parceling writes only the
     * four base fields. colorId and bigPic are not written, and the inherited CREATOR rebuilds a
     * plain ProductSpuLableItem.
     */
    public static class ColorListBean extends ProductSpuLableItem {
        private String colorId;
        private String bigPic;


        public String getColorId() {
            return colorId;
        }

        public void setColorId(String colorId) {
            this.colorId = colorId;
        }

        public String getBigPic() {
            return bigPic;
        }

        public void setBigPic(String bigPic) {
            this.bigPic = bigPic;
        }


    }

    /**
     * As with ColorListBean, extraId and proId fall outside the inherited Parcel form.
     */
    public static class ExtraListBean extends ProductSpuLableItem {
        private String extraId;
        private String proId;

        public String getExtraId() {
            return extraId;
        }

        public void setExtraId(String extraId) {
            this.extraId = extraId;
        }

        public String getProId() {
            return proId;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }

    }

    /**
     * Not Parcelable. It holds the ids, price and B2C list for one extra and color pairing exactly
     * as set, with no lookup of its own.
     */
    public static class DataListBean {

        private String extraId;
        private String colorId;
        private String proId;
        private String price;
        private List<SummaryB2CItem> b2cInfo;

        public List<SummaryB2CItem> getB2cInfo() {
            return b2cInfo;
        }

        public void setB2cInfo(List<SummaryB2CItem> B2CInfo) {
            this.b2cInfo = B2CInfo;
        }

        public String getExtraId() {
            return extraId;
        }

        public void setExtraId(String extraId) {
            this.extraId = extraId;
        }

        public String getColorId() {
            return colorId;
        }

        public void setColorId(String colorId) {
            this.colorId = colorId;
        }

        public String getProId() {
            return proId;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
