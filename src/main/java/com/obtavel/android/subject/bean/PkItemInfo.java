/*
 * Item holding the common text fields, a list of tag strings and a list of SkuListDTO entries.
 * Each entry carries price text, style and tag values, product, SKU and SPU identifiers and names,
 * a picture and a list of main parameter tags. The lists are stored and returned by reference and
 * stay null until set, and getDes is the only derived value.
 */
package com.obtavel.android.subject.bean;

import java.util.List;

public class PkItemInfo {
    private String content;
    private int discussId;
    private String discussNavigateUrl;
    private String firstStr;
    private List<SkuListDTO> skuList;
    /**
     * tagList and skuList are independent lists; nothing here pairs a tag with a SKU by index.
     */
    private List<String> tagList;
    private String title;

    public String getContent() {
        return content;
    }

    /**
     * Joins the label and content with a full-width colon, so firstStr "A" and content "B" give
     * "A：B"; a null side prints as the text null.
     */
    public String getDes() {
        return firstStr + "：" + content;
    }

    public int getDiscussId() {
        return discussId;
    }

    public String getDiscussNavigateUrl() {
        return discussNavigateUrl;
    }

    public String getFirstStr() {
        return firstStr;
    }

    public List<SkuListDTO> getSkuList() {
        return skuList;
    }

    public List<String> getTagList() {
        return tagList;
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

    public void setFirstStr(String firstStr) {
        this.firstStr = firstStr;
    }

    public void setSkuList(List<SkuListDTO> skuList) {
        this.skuList = skuList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One SKU entry: identifiers and names at product, SKU and SPU level, price text with a style
     * and tag, a picture, a mark, and the main parameter tags with a count.
     */
    public static class SkuListDTO {
        /**
         * formatPrice is text, so it is shown as given and not recomputed from any other field.
         */
        private String formatPrice;
        private int formatStyle;
        /**
         * isGood is an int rather than a boolean, so any int is accepted; this holder does not
         * limit it to particular values.
         */
        private int isGood;
        /**
         * mainParamsCount is stored separately from mainParamsTagList, so it is not derived from
         * the list's size and the two can differ.
         */
        private int mainParamsCount;
        private List<String> mainParamsTagList;
        private String mallPriceFrom;
        private String mallPriceIcon;
        private String mark;
        /**
         * priceTag is a String in this class, unlike the int priceTag in
         * EquipItemInfo.EquipmentListDTO.ProductListDTO.
         */
        private String priceTag;
        private String priceTagName;
        private int productId;
        private String productName;
        private int skuId;
        private String skuName;
        private String skuPic;
        private int spuId;
        private String spuName;

        public String getFormatPrice() {
            return formatPrice;
        }

        public int getFormatStyle() {
            return formatStyle;
        }

        public int getIsGood() {
            return isGood;
        }

        public int getMainParamsCount() {
            return mainParamsCount;
        }

        /**
         * Declared to return List<?>, so callers see the elements as Object and must cast them to
         * String, even though setMainParamsTagList accepts only List<String>.
         */
        public List<?> getMainParamsTagList() {
            return mainParamsTagList;
        }

        public String getMallPriceFrom() {
            return mallPriceFrom;
        }

        public String getMallPriceIcon() {
            return mallPriceIcon;
        }

        public String getMark() {
            return mark;
        }

        public String getPriceTag() {
            return priceTag;
        }

        public String getPriceTagName() {
            return priceTagName;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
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

        public String getSpuName() {
            return spuName;
        }

        public void setFormatPrice(String formatPrice) {
            this.formatPrice = formatPrice;
        }

        public void setFormatStyle(int formatStyle) {
            this.formatStyle = formatStyle;
        }

        public void setIsGood(int isGood) {
            this.isGood = isGood;
        }

        public void setMainParamsCount(int mainParamsCount) {
            this.mainParamsCount = mainParamsCount;
        }

        public void setMainParamsTagList(List<String> mainParamsTagList) {
            this.mainParamsTagList = mainParamsTagList;
        }

        public void setMallPriceFrom(String mallPriceFrom) {
            this.mallPriceFrom = mallPriceFrom;
        }

        public void setMallPriceIcon(String mallPriceIcon) {
            this.mallPriceIcon = mallPriceIcon;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setPriceTag(String priceTag) {
            this.priceTag = priceTag;
        }

        public void setPriceTagName(String priceTagName) {
            this.priceTagName = priceTagName;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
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

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }
    }
}
