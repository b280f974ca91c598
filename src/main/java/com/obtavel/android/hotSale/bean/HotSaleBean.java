package com.obtavel.android.hotSale.bean;

import java.util.List;

/**
 * The hot sale index: one group per sub category, each with its top products.
 */
public class HotSaleBean {

    /** A sub category and its top products. */
    public static class ListBean {
        private String subcateId;
        private List<ProductListBean> productList;

        public String getSubcateId() {
            return subcateId;
        }

        public void setSubcateId(String subcateId) {
            this.subcateId = subcateId;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /** A top product of the group. */
        public static class ProductListBean {
            private String productName;

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }
        }
    }
}
