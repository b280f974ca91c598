/*
 * Tab tag strings plus one process-wide current tab type, held in a mutable static field that
 * reset sets back to NONE.
 */
package com.obtavel.android.checkprice.utils;

public class ProductTabConstants {
    public static final String PRODUCT_PIC_DETAIL = "chanpinku_tupian_detail";
    public static final String WAIGUAN_LEFT = "waiguan_left";
    public static final String WAIGUAN_RIGHT = "waiguan_right";
    public static final String TUIJIAN_LEFT = "tuijian_left";
    public static final String TUIJIAN_RIGHT = "tuijian_right";


    public enum ProductTabType {
        NONE,        // 默认
        TUI_JIAN,    // 推荐
        WAI_GUAN     // 外观
    }

    // 当前tab
    public static ProductTabType currentType = ProductTabType.NONE;

    /**
     * Any code may change currentType; reset returns it to the default seen by every reader.
     */
    public static void reset() {
        currentType = ProductTabType.NONE;
    }
}
