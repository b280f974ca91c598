package com.obtavel.android.favorites;

import android.text.TextUtils;

/**
 * A product the user marked as bought, with what they paid and when. skuStatus 1 means the product
 * is on sale; any other status shows it as removed.
 */
public class BoughtPhoneBean {
    private String productId;
    private String skuId;
    private String productName;
    private String pic;
    private String price;
    private String mark;
    private String boughtPrice;
    private String boughtDay;
    private int skuStatus;
    private Boolean select = false;

    public String getProductId() {
        return productId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getMark() {
        return mark;
    }

    public String getBoughtPrice() {
        return boughtPrice;
    }

    public void setBoughtPrice(String boughtPrice) {
        this.boughtPrice = boughtPrice;
    }

    public String getBoughtDay() {
        return boughtDay;
    }

    public void setBoughtDay(String boughtDay) {
        this.boughtDay = boughtDay;
    }

    public Boolean isSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public boolean isDeleted() {
        return skuStatus != 1;
    }

    /** Both the price paid and the day bought are filled in. */
    public boolean infoCompleted() {
        return !TextUtils.isEmpty(boughtPrice) && !TextUtils.isEmpty(boughtDay);
    }
}
