package com.obtavel.android.personal.wallet.wallet_apply.model;

import java.util.List;

/**
 * The wallet page: its summary and the detail lines of the chosen period.
 */
public class WalletIndexData {

    private WalletSummary summary;
    private List<WalletDetailItem> details;

    public WalletSummary getSummary() {
        return summary;
    }

    public void setSummary(WalletSummary summary) {
        this.summary = summary;
    }

    public List<WalletDetailItem> getDetails() {
        return details;
    }

    public void setDetails(List<WalletDetailItem> details) {
        this.details = details;
    }
}
