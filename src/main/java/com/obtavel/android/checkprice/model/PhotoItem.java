/*
 * Holds one picture entry with three separately stored links (small, big and original), a name, an
 * int type and an optional ShopItem. Nothing here derives one size from another, so each link has
 * to be set on its own. type starts at 0 and shopItem starts null.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.model.ShopItem;

/**
 * A product picture in three sizes. type 1 pictures carry the shop they come from.
 */
public class PhotoItem {
    private String name;
    private String smallPic;
    private String bigPic;
    private String originalPic;
    /**
     * type and shopItem are independent fields: setting one never changes the other, so a shop
     * item can be present whatever type holds.
     */
    private int type;
    private ShopItem shopItem;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public String getBigPic() {
        return bigPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public String getOriginalPic() {
        return originalPic;
    }

    public void setOriginalPic(String originalPic) {
        this.originalPic = originalPic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ShopItem getShopItem() {
        return shopItem;
    }

    public void setShopItem(ShopItem shopItem) {
        this.shopItem = shopItem;
    }
}
