package com.obtavel.android.personal.account;

import java.util.List;

/**
 * The list may be null. AccountManagerActivity treats null and empty alike.
 */
public class AccountInfo {
    private List<AccountNumberBean> userCollectionAccountList;

    public List<AccountNumberBean> getUserCollectionAccountList() {
        return userCollectionAccountList;
    }

    public void setUserCollectionAccountList(List<AccountNumberBean> userCollectionAccountList) {
        this.userCollectionAccountList = userCollectionAccountList;
    }
}
