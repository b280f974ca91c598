/*
 * Models one equipment item: a title, a first label and content text, a discussion id and URL, and
 * one nested EquipmentListDTO that holds a list of ProductListDTO entries. These are mutable
 * holders whose getters return the stored references directly, so a caller who changes a returned
 * list changes the item itself. Only getDes derives a value; everything else is returned exactly
 * as it was set.
 */
package com.obtavel.android.subject.bean;

import java.util.List;

public class EquipItemInfo {
    private String content;
    /**
     * Primitive int, so an item whose id was never set reads as 0 rather than null.
     */
    private int discussId;
    private String discussNavigateUrl;
    private String firstStr;
    /**
     * A single nested object, not a list; it stays null until setEquipmentList is called.
     */
    private EquipmentListDTO equipmentList;
    private String title;
    public String getContent() {
        return content;
    }
    /**
     * Joins firstStr and content with a full-width colon, so firstStr "Tip" and content "light"
     * give "Tip：light". Java string concatenation writes the text null for a missing part, so a
     * null content yields "Tip：null"; callers that want to hide empty content must check
     * getContent first.
     */
    public String getDes(){
        return firstStr+"："+content;
    }
    public int getDiscussId() {
        return discussId;
    }

    public String getDiscussNavigateUrl() {
        return discussNavigateUrl;
    }

    public EquipmentListDTO getEquipmentList() {
        return equipmentList;
    }

    public String getFirstStr() {
        return firstStr;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDiscussId(int discussId) {
        this.discussId = discussId;
    }

    public void setDiscussNavigateUrl(String discussNavigateUrl) {
        this.discussNavigateUrl = discussNavigateUrl;
    }

    public void setEquipmentList(EquipmentListDTO equipmentList) {
        this.equipmentList = equipmentList;
    }

    public void setFirstStr(String firstStr) {
        this.firstStr = firstStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }
      /**
       * Nested equipment list: descriptive text and a reason, a status code with its display name,
       * a navigation URL, product and sale counts, a sale total, and the products themselves in
       * productList.
       */
      public static class EquipmentListDTO {
        private int authorId;
        private String contentDesc;
        private int contentId;
        private String contentReason;
        /**
         * Status is kept twice, as a code here and as display text in contentStatusName; nothing
         * in this class keeps the two in step, so set both together.
         */
        private int contentStatus;
        private String contentStatusName;
        private String contentTitle;
        private String navigateUrl;
        /**
         * Stored and returned by reference and null until set, so check for null before iterating.
         */
        private List<ProductListDTO> productList;
        /**
         * The counts and the sale total are strings, so this class does no arithmetic on them;
         * parse them before summing or comparing.
         */
        private String productNum;
        private String saleProductNum;
        private String saleTotalPrice;

        public int getAuthorId() {
            return authorId;
        }

        public String getContentDesc() {
            return contentDesc;
        }

        public int getContentId() {
            return contentId;
        }

        public String getContentReason() {
            return contentReason;
        }

        public int getContentStatus() {
            return contentStatus;
        }

        public String getContentStatusName() {
            return contentStatusName;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public List<ProductListDTO> getProductList() {
            return productList;
        }

        public String getProductNum() {
            return productNum;
        }

        public String getSaleProductNum() {
            return saleProductNum;
        }

        public String getSaleTotalPrice() {
            return saleTotalPrice;
        }

        public void setAuthorId(int authorId) {
            this.authorId = authorId;
        }

        public void setContentDesc(String contentDesc) {
            this.contentDesc = contentDesc;
        }

        public void setContentId(int contentId) {
            this.contentId = contentId;
        }

        public void setContentReason(String contentReason) {
            this.contentReason = contentReason;
        }

        public void setContentStatus(int contentStatus) {
            this.contentStatus = contentStatus;
        }

        public void setContentStatusName(String contentStatusName) {
            this.contentStatusName = contentStatusName;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        public void setProductList(List<ProductListDTO> productList) {
            this.productList = productList;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }

        public void setSaleProductNum(String saleProductNum) {
            this.saleProductNum = saleProductNum;
        }

        public void setSaleTotalPrice(String saleTotalPrice) {
            this.saleTotalPrice = saleTotalPrice;
        }

        /**
         * One product in the equipment list: price text, a price tag code and its name, SKU,
         * product and SPU identifiers, a SKU name and a picture.
         */
        public static class ProductListDTO {
            /**
             * Prices are text, so whatever formatting they carry passes through unchanged and
             * nothing here recomputes them.
             */
            private String centPrice;
            private int formatStyle;
            private String JDicon;
            /**
             * mallSkuId is a long while skuId, productId and spuId are ints, so mallSkuId can
             * exceed int range and cannot be assigned to skuId without a cast.
             */
            private long mallSkuId;
            private String mark;
            private String price;
            /**
             * priceTag is an int here, whereas PkItemInfo.SkuListDTO keeps its priceTag as a
             * String; code that handles both must convert between them.
             */
            private int priceTag;
            private String priceTagName;
            private int productId;
            private int skuId;
            private String skuName;
            private String skuPic;
            private int spuId;

            public String getCentPrice() {
                return centPrice;
            }

            public int getFormatStyle() {
                return formatStyle;
            }

            public String getJDicon() {
                return JDicon;
            }

            public long getMallSkuId() {
                return mallSkuId;
            }

            public String getMark() {
                return mark;
            }

            public String getPrice() {
                return price;
            }

            public int getPriceTag() {
                return priceTag;
            }

            public String getPriceTagName() {
                return priceTagName;
            }

            public int getProductId() {
                return productId;
            }

            public int getSkuId() {
                return skuId;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getSkuPic() {
                return skuPic;
            }

            public int getSpuId() {
                return spuId;
            }

            public void setCentPrice(String centPrice) {
                this.centPrice = centPrice;
            }

            public void setFormatStyle(int formatStyle) {
                this.formatStyle = formatStyle;
            }

            public void setJDicon(String popListLayout) {
                this.JDicon = popListLayout;
            }

            public void setMallSkuId(long mallSkuId) {
                this.mallSkuId = mallSkuId;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPriceTag(int priceTag) {
                this.priceTag = priceTag;
            }

            public void setPriceTagName(String priceTagName) {
                this.priceTagName = priceTagName;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public void setSkuPic(String skuPic) {
                this.skuPic = skuPic;
            }

            public void setSpuId(int spuId) {
                this.spuId = spuId;
            }
        }
    }
}
