/*
 * Holds one page of product comparison history entries together with total counts. Each ListDTO
 * entry carries product identifiers and display fields, plus two flags for checked and enabled
 * state.
 */
package com.obtavel.android.checkprice.bean;

import java.util.List;

public class ProductCompareHistoryItem {
    private List<ListDTO> list;
    private int totalNumber;
    private int totalPage;

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * The parameters are Integer but the fields are int, so passing null throws a
     * NullPointerException when it is unboxed.
     */
    public void setTotalNumber(Integer totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * Boxes the int field, so the result is never null. An unset total reads as 0.
     */
    public Integer getTotalNumber() {
        return totalNumber;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public static class ListDTO {

        private String productId;
        private String productName;
        private String manuId;
        private String subId;
        private String spuId;
        private String skuId;
        private String price;
        private String mark;
        private String pic;
        /**
         * These fields have getters but no setters in this class, so they stay 0 unless assigned
         * directly on the field.
         */
        private int formatStyle;
        private int isParamPk;
        /**
         * isCheck starts false and isEnable starts true, so a newly built entry is unchecked and
         * enabled.
         */
        private boolean isCheck;
        private boolean isEnable  = true;

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setManuId(String manuId) {
            this.manuId = manuId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getManuId() {
            return manuId;
        }

        public String getSubId() {
            return subId;
        }

        public String getSpuId() {
            return spuId;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getPrice() {
            return price;
        }

        public String getMark() {
            return mark;
        }

        public String getPic() {
            return pic;
        }

        public int getFormatStyle() {
            return formatStyle;
        }

        public int getIsParamPk() {
            return isParamPk;
        }
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setEnable(boolean enable) {
            isEnable = enable;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public boolean isEnable() {
            return isEnable;
        }
    }
}
