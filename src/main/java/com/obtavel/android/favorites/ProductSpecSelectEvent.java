package com.obtavel.android.favorites;

import java.util.HashMap;
import java.util.Map;

/**
 * A spec switch: first sent with selectResult false to open the spec picker for the product in
 * info (productId, skuId, subId, spec, scene), then sent back with selectResult true and the
 * chosen sku added to info.
 */
public class ProductSpecSelectEvent {
    private final HashMap<String, String> info;
    private final boolean selectResult;

    public ProductSpecSelectEvent(Map<String, ?> info) {
        this(info, false);
    }

    /** The values of info are kept as text; a null info stays null. */
    public ProductSpecSelectEvent(Map<String, ?> info, boolean selectResult) {
        if (info == null) {
            this.info = null;
        } else {
            this.info = new HashMap<>();
            for (Map.Entry<String, ?> entry : info.entrySet()) {
                this.info.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        this.selectResult = selectResult;
    }

    public HashMap<String, String> getInfo() {
        return info;
    }

    public boolean getSelectResult() {
        return selectResult;
    }
}
