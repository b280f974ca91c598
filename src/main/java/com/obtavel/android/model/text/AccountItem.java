package com.obtavel.android.model.text;

/**
 * A withdrawal account of the user: the company that holds it (such as a bank or a payment
 * service), the account id there and its pay type.
 */
public class AccountItem {
    private String accountCompany;
    private String accountId;
    private String payType;

    public String getAccountCompany() {
        return accountCompany;
    }

    public void setAccountCompany(String accountCompany) {
        this.accountCompany = accountCompany;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
