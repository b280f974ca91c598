package com.obtavel.android.favorites;

import android.text.TextUtils;

/**
 * A collected product (one sku) as the favorites and followed-product lists get it from the
 * server. skuStatus 1 means the product is on sale; any other status shows it as removed.
 */
public class CollectProductListBean {
    private String productId;
    private String skuId;
    private String subId;
    private String productName;
    private String skuItemName;
    private String pic;
    private String price;
    private String navigateUrl;
    private String shopNavigateUrl;
    private int skuStatus;
    private int joinAlbum;
    private Boolean select = false;
    private Boolean manging = false;

    public String getProductId() {
        return productId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSubId() {
        return subId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSkuItemName() {
        return skuItemName;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getShopNavigateUrl() {
        return shopNavigateUrl;
    }

    public int getSkuStatus() {
        return skuStatus;
    }

    public int getJoinAlbum() {
        return joinAlbum;
    }

    public void setJoinAlbum(int joinAlbum) {
        this.joinAlbum = joinAlbum;
    }

    public Boolean isSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public Boolean getManging() {
        return manging;
    }

    public void setManging(Boolean manging) {
        this.manging = manging;
    }

    /** No longer on sale. */
    public boolean isDeleted() {
        return skuStatus != 1;
    }

    /** The collected sku names a spec, which the user may switch. */
    public boolean hasSpec() {
        return !TextUtils.isEmpty(skuItemName);
    }

    /** The product has a shop page to buy it from. */
    public boolean showBuy() {
        return !isDeleted() && !TextUtils.isEmpty(shopNavigateUrl);
    }
}
