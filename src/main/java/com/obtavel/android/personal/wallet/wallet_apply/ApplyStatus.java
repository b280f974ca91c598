/*
 * Maps each apply status code to a display label and an ARGB colour string. NONE carries an empty
 * code and an empty label.
 */
package com.obtavel.android.personal.wallet.wallet_apply;

public enum  ApplyStatus {

    APPLY_PENDING_UPLOAD("0", "待上传", "#FF00A2FF"),
    APPLY_REVIEW("1", "审核中", "#FFFF6B53"),
    APPLY_SETTLED("2", "已结算", "#FF6EC57C"),
    APPLY_EXPIRED("3", "已过期", "#FFB1B1B1"),
    APPLY_NOT_REVIEWED("4", "未过审", "#FFFF5A5A"),
    NONE("", "", "#FFFF6B53");

     String code;
     String label;
     String color;

     ApplyStatus(String code, String label, String color) {
        this.code = code;
        this.label = label;
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Enum constants are shared, so a label set here is returned by every later getLabel call on
     * that constant.
     */
    public void setLabel(String label) {
        this.label = label;
    }
}
