/*
 * Plain data holder for one hot-sale product: its name and image, the editor's name and
 * recommendation text, and a nested ShopInfoDTO. The nested ShopInfoDTO holds the shop's image,
 * price, page URL and a list of DiscountDTO entries. Every field is set only through its setter
 * and has no default, so any field never set reads as null, including the shop and its discount
 * list.
 */
package com.obtavel.android.hotSale.bean;

import java.util.List;

/**
 * A product of a hot sale list, with the editor's recommendation and the shop that sells it.
 */
public class HotSaleItem {
    private String productName;
    private String productImg;
    private String editorName;
    /**
     * The name is kept as it stands, and its getter and setter use the same spelling.
     */
    private String editorRecomment;
    /**
     * Null when no shop was set, so readers must check it before using the shop fields.
     */
    private ShopInfoDTO shopInfo;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getEditorName() {
        return editorName;
    }

    public void setEditorName(String editorName) {
        this.editorName = editorName;
    }

    public String getEditorRecomment() {
        return editorRecomment;
    }

    public void setEditorRecomment(String editorRecomment) {
        this.editorRecomment = editorRecomment;
    }

    public ShopInfoDTO getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfoDTO shopInfo) {
        this.shopInfo = shopInfo;
    }

    /** The shop: its logo, price, page and discounts. */
    public static class ShopInfoDTO {
        private String shopImg;
        /**
         * Kept as text and not parsed into a number here.
         */
        private String shopPrice;
        private String url;
        /**
         * Null when never set, which is different from an empty list of discounts.
         */
        private List<DiscountDTO> discount;

        public String getShopImg() {
            return shopImg;
        }

        public void setShopImg(String shopImg) {
            this.shopImg = shopImg;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<DiscountDTO> getDiscount() {
            return discount;
        }

        public void setDiscount(List<DiscountDTO> discount) {
            this.discount = discount;
        }

        /** A discount of the shop; style "1" is shown highlighted. */
        public static class DiscountDTO {
            private String discountInfo;
            /**
             * A String compared as text, so "1" and the number 1 are not the same value here.
             */
            private String style;

            public String getDiscountInfo() {
                return discountInfo;
            }

            public void setDiscountInfo(String discountInfo) {
                this.discountInfo = discountInfo;
            }

            public String getStyle() {
                return style;
            }

            public void setStyle(String style) {
                this.style = style;
            }
        }
    }
}
