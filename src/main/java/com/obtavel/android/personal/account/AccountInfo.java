/*
 * Wraps the collection account list returned for a user. AccountManagerActivity treats a null list
 * and an empty list alike and shows the add button instead of the list.
 */
package com.obtavel.android.personal.account;

import com.obtavel.android.personal.walletv2.CollAccountInfo;

import java.util.List;

public class AccountInfo {
    private List<CollAccountInfo> userCollectionAccountList;

    public List<CollAccountInfo> getUserCollectionAccountList() {
        return userCollectionAccountList;
    }

    public void setUserCollectionAccountList(List<CollAccountInfo> userCollectionAccountList) {
        this.userCollectionAccountList = userCollectionAccountList;
    }
}
