package com.obtavel.android.favorites;

import java.util.HashMap;

/**
 * A spec switch: first sent with selectResult false to open the spec picker for the product in
 * info (productId, skuId, subId, spec, scene), then sent back with selectResult true and the
 * chosen sku added to info.
 */
public class ProductSpecSelectEvent {
    private final HashMap<String, Object> info;
    private final boolean selectResult;

    public ProductSpecSelectEvent(HashMap<String, Object> info) {
        this(info, false);
    }

    public ProductSpecSelectEvent(HashMap<String, Object> info, boolean selectResult) {
        this.info = info;
        this.selectResult = selectResult;
    }

    public HashMap<String, Object> getInfo() {
        return info;
    }

    public boolean getSelectResult() {
        return selectResult;
    }
}
