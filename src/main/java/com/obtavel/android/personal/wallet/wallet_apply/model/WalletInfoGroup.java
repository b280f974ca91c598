package com.obtavel.android.personal.wallet.wallet_apply.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The products read on one day of the rebate apply history, under that day's title.
 */
public class WalletInfoGroup {

    private String groupTitle;
    private List<WalletInfo> items = new ArrayList<>();

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public List<WalletInfo> getItems() {
        return items;
    }
}
