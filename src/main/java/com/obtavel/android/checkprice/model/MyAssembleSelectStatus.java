package com.obtavel.android.checkprice.model;

/**
 * Event: the selection mode of my assembled configurations is on (true) or off.
 */
public class MyAssembleSelectStatus {
    private final boolean check;

    public MyAssembleSelectStatus(boolean check) {
        this.check = check;
    }

    public boolean isCheck() {
        return check;
    }
}
