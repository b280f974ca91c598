/*
 * Holds one line of the wallet's detail list as a flag and five text fields; WalletIndexData
 * collects these lines under details.
 */
package com.obtavel.android.personal.wallet.wallet_apply.model;

/**
 * One income or withdrawal line of the wallet: increase tells an income from a withdrawal.
 */
public class WalletDetailItem {

    /**
     * Defaults to false until set, so a line whose response omits the flag reads as a withdrawal.
     */
    private boolean increase;
    private String title;
    private String info;
    private String time;
    private String statusName;
    /**
     * The amount is kept as text, neither signed nor parsed here; increase alone carries the
     * direction.
     */
    private String price;

    public boolean isIncrease() {
        return increase;
    }

    public void setIncrease(boolean increase) {
        this.increase = increase;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
