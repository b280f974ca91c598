/*
 * Holds the data for one SKU as plain fields read and written through getters and setters, with no
 * validation or conversion. Prices, ids and names stay strings exactly as passed in, and only
 * stock and mallStatus are numeric. The constructor fills fourteen fields, while productName and
 * subId start null and are set only through their setters.
 */
package com.obtavel.android.checkprice.newcheckprice.sku;

public class BaseSkuModel {
    private String colorId;
    private String composite;
    private String mallPrice;
    private String mallPriceFormat;
    private String mark;
    private String picUnique;
    private String platIcon;
    private String productId;
    private String productName;
    private String skuId;
    private String skuItemName;
    private String skuName;
    private String skuPrice;
    private String subId;
    private long stock;
    private int mallStatus;

    /**
     * The parameter order differs from the field declaration order: skuPrice comes first, then
     * mallPrice and stock. Most neighbouring parameters are Strings, so swapped arguments still
     * compile and quietly land in the wrong fields, which makes careful positional calls
     * essential.
     */
    public BaseSkuModel(
            String skuPrice,
            String mallPrice, long stock,
            String skuName, String composite, String skuId,
            String picUnique, String productId, String colorId,
            String mallPriceFormat,String mark, String platIcon,
            int mallStatus,String skuItemName) {
        this.skuPrice = skuPrice;
        this.mallPrice = mallPrice;
        this.stock = stock;
        this.skuName = skuName;
        this.composite = composite;

        this.skuId = skuId;
        this.picUnique = picUnique;
        this.productId = productId;
        this.colorId = colorId;
        this.mallPriceFormat = mallPriceFormat;
        this.mark = mark;
        this.platIcon = platIcon;
        this.mallStatus = mallStatus;
        // productName and subId are not constructor parameters, so every new instance has both
        // null until setProductName or setSubId is called.
        this.skuItemName = skuItemName;
    }

    public String getColorId() {
        return colorId;
    }

    public String getComposite() {
        return composite;
    }

    /**
     * mallPrice and mallPriceFormat are separate stored strings. Neither is derived from the
     * other, so changing one through its setter leaves the other as it was.
     */
    public String getMallPrice() {
        return mallPrice;
    }

    public String getMallPriceFormat() {
        return mallPriceFormat;
    }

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

    /**
     * Returns null unless setProductName has been called, because the constructor never assigns
     * this field.
     */
    public String getProductName() {
        return productName;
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

    public long getStock() {
        return stock;
    }

    /**
     * Returns null unless setSubId has been called, because the constructor never assigns this
     * field.
     */
    public String getSubId() {
        return subId;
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

    public void setProductName(String productName) {
        this.productName = productName;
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

    /**
     * Any long is accepted, including negative values. No check ties stock to mallStatus.
     */
    public void setStock(long stock) {
        this.stock = stock;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }
}
