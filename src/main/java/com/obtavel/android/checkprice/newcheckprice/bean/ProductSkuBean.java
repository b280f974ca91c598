/*
 * Holds SKU selection data for one product as plain mutable fields with getters and setters and no
 * other logic. A name and an icon string sit beside three parts: a list of per-mall entries with a
 * sort value, one default entry, and a list of spec groups whose values feed a generic label item.
 * Prices, sort keys and ids are stored as strings, so any numeric comparison or formatting happens
 * in callers. List getters return the stored list objects themselves, so a caller that changes
 * them changes the bean.
 */
package com.obtavel.android.checkprice.newcheckprice.bean;

import com.obtavel.android.checkprice.model.ProductSpuLableItem;

import java.util.List;

/**
 * Nothing here initializes a field, so every reference field stays null until its setter runs;
 * callers must null-check.
 */
public class ProductSkuBean {
    /**
     * Only stored and returned; nothing in this class reads it.
     */
    private String JDicon;
    //规格名称
    private String name;
    //sku综合商城排序
    private List<SkuCompositeDTO> skuComposite;
    //默认商城数据
    private DefaultDTO skuDefault;
    //sku规格
    private List<SkuListDTO> skuList;

    public String getJDicon() {
        return JDicon;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null rather than an empty list when nothing was set.
     */
    public List<SkuCompositeDTO> getSkuComposite() {
        return skuComposite;
    }

    /**
     * Null when no default entry was set.
     */
    public DefaultDTO getSkuDefault() {
        return skuDefault;
    }

    public List<SkuListDTO> getSkuList() {
        return skuList;
    }

    public void setJDicon(String JDicon) {
        this.JDicon = JDicon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSkuComposite(List<SkuCompositeDTO> skuComposite) {
        this.skuComposite = skuComposite;
    }

    public void setSkuDefault(DefaultDTO skuDefault) {
        this.skuDefault = skuDefault;
    }

    public void setSkuList(List<SkuListDTO> skuList) {
        this.skuList = skuList;
    }

    /**
     * One mall's offer for a SKU. composite is a string, so sorting it as text puts "10" before
     * "9"; callers that want numeric order must parse it first.
     */
    public static class SkuCompositeDTO {
        //颜色id
        private String colorId;
        //排序
        private String composite;
        //商家名称
        private String mallName;
        //商城价格
        private String mallPrice;
        //商城标记格式化的价格
        private String mallPriceFormat;
        //价格状态
        private int mallStatus;
        //价格标记
        private String mark;
        /**
         * Carried unchanged and read only through getPicUnique.
         */
        private String picUnique;
        //平台图标
        private String platIcon;
        //商品id
        private String productId;
        //skuid
        private String skuId;
        //规格名
        private String skuItemName;
        //规格描述
        private String skuName;
        //商家价格
        private String skuPrice;

        public String getColorId() {
            return colorId;
        }

        public String getComposite() {
            return composite;
        }

        public String getMallName() {
            return mallName;
        }

        /**
         * Raw price string; mallPriceFormat holds a separately supplied formatted form, and
         * neither is derived from the other here.
         */
        public String getMallPrice() {
            return mallPrice;
        }

        public String getMallPriceFormat() {
            return mallPriceFormat;
        }

        /**
         * mallStatus is a primitive int, so an entry whose status was never set reads as 0, never
         * null.
         */
        public int getMallStatus() {
            return mallStatus;
        }

        public String getMark() {
            return mark;
        }

        public String getPicUnique() {
            return picUnique;
        }

        public String getPlatIcon() {
            return platIcon;
        }

        public String getProductId() {
            return productId;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getSkuItemName() {
            return skuItemName;
        }

        public String getSkuName() {
            return skuName;
        }

        /**
         * skuPrice is separate from mallPrice; no relation between them is kept here.
         */
        public String getSkuPrice() {
            return skuPrice;
        }

        public void setColorId(String colorId) {
            this.colorId = colorId;
        }

        public void setComposite(String composite) {
            this.composite = composite;
        }

        public void setMallName(String mallName) {
            this.mallName = mallName;
        }

        public void setMallPrice(String mallPrice) {
            this.mallPrice = mallPrice;
        }

        public void setMallPriceFormat(String mallPriceFormat) {
            this.mallPriceFormat = mallPriceFormat;
        }

        public void setMallStatus(int mallStatus) {
            this.mallStatus = mallStatus;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setPicUnique(String picUnique) {
            this.picUnique = picUnique;
        }

        public void setPlatIcon(String platIcon) {
            this.platIcon = platIcon;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setSkuItemName(String skuItemName) {
            this.skuItemName = skuItemName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSkuPrice(String skuPrice) {
            this.skuPrice = skuPrice;
        }
    }

    /**
     * Default entry with the same fields as SkuCompositeDTO except mallName, so code that treats
     * the two alike cannot read a mall name from the default.
     */
    public static class DefaultDTO {
        //颜色id
        private String colorId;
        //排序
        private String composite;
        //商家价格
        private String mallPrice;
        //商家标记格式化的价格
        private String mallPriceFormat;
        //价格状态
        private int mallStatus;
        //价格标记
        private String mark;
        private String picUnique;
        //平台图标
        private String platIcon;
        //商品id
        private String productId;
        //skuid
        private String skuId;
        //规格名
        private String skuItemName;
        //规格描述
        private String skuName;
        //商家价格
        private String skuPrice;

        public String getColorId() {
            return colorId;
        }

        public String getComposite() {
            return composite;
        }

        public String getMallPrice() {
            return mallPrice;
        }

        public String getMallPriceFormat() {
            return mallPriceFormat;
        }

        /**
         * As in the composite entry, an unset status reads as 0.
         */
        public int getMallStatus() {
            return mallStatus;
        }

        public String getMark() {
            return mark;
        }

        public String getPicUnique() {
            return picUnique;
        }

        public String getPlatIcon() {
            return platIcon;
        }

        public String getProductId() {
            return productId;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getSkuItemName() {
            return skuItemName;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuPrice() {
            return skuPrice;
        }

        public void setColorId(String colorId) {
            this.colorId = colorId;
        }

        public void setComposite(String composite) {
            this.composite = composite;
        }

        public void setMallPrice(String mallPrice) {
            this.mallPrice = mallPrice;
        }

        public void setMallPriceFormat(String mallPriceFormat) {
            this.mallPriceFormat = mallPriceFormat;
        }

        public void setMallStatus(int mallStatus) {
            this.mallStatus = mallStatus;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setPicUnique(String picUnique) {
            this.picUnique = picUnique;
        }

        public void setPlatIcon(String platIcon) {
            this.platIcon = platIcon;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setSkuItemName(String skuItemName) {
            this.skuItemName = skuItemName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSkuPrice(String skuPrice) {
            this.skuPrice = skuPrice;
        }
    }

    /**
     * One spec group: a name plus its list of selectable values, either of which may be null.
     */
    public static class SkuListDTO {
        //规格名称
        private String specName;
        /**
         * Values are kept in the order they were set; nothing here sorts or removes duplicates.
         */
        private List<ValueDTO> value;

        public String getSpecName() {
            return specName;
        }

        public List<ValueDTO> getValue() {
            return value;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public void setValue(List<ValueDTO> value) {
            this.value = value;
        }

        /**
         * Adapts a spec value to ProductSpuLableItem by overriding getImage and getTitle, so
         * generic label views show picUnique as the image and itemName as the title.
         */
        public static class ValueDTO extends ProductSpuLableItem {
            /**
             * Primitive, so an unset id reads as 0, which cannot be told apart from a real id of
             * 0.
             */
            private int itemId;
            //规格值
            private String itemName;
            private String picUnique;

            /**
             * getImage and getPicUnique return the same field, so setPicUnique changes both.
             */
            @Override
            public String getImage() {
                return picUnique;
            }

            public int getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getPicUnique() {
                return picUnique;
            }

            /**
             * The title is itemName, so setItemName also changes the text that label views show.
             */
            @Override
            public String getTitle() {
                return itemName;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setPicUnique(String picUnique) {
                this.picUnique = picUnique;
            }
        }
    }
}
