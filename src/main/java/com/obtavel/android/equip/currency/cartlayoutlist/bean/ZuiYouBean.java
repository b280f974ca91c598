/*
 * Holds a single product id string, which stays null until setOptimalProductId stores a value.
 */
package com.obtavel.android.equip.currency.cartlayoutlist.bean;

public class ZuiYouBean {

    /**
     * 最优产品id
     */

    private String optimalProductId;

    public String getOptimalProductId() {
        return optimalProductId;
    }

    public void setOptimalProductId(String optimalProductId) {
        this.optimalProductId = optimalProductId;
    }

}
