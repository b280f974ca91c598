/*
 * Holds the wallet page's headline figures and tips as text. WalletIndexData carries one as its
 * summary, and WalletIndexLoader fills it from the response by property name, so renaming a getter
 * or setter changes which key fills it.
 */
package com.obtavel.android.personal.wallet.wallet_apply.model;

/**
 * The wallet's figures: balance, income, withdrawals, expected return and their counts, with the tips shown beside them.
 */
public class WalletSummary {

    /**
     * Money amounts are strings: no value is parsed, rounded or checked here, and a key missing
     * from the response leaves its field null.
     */
    private String balance;
    private String cumulativeIncome;
    private String cumulativeWithdrawal;
    private String expectedReturn;
    /**
     * Counts are text too, so a caller doing arithmetic must parse them first.
     */
    private String earningsCount;
    private String rebateCount;
    /**
     * These are the tips shown beside the income and withdrawal figures; either may be null when
     * the response has none.
     */
    private String incomeTip;
    private String withdrawalTip;
    private String activityInfo;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCumulativeIncome() {
        return cumulativeIncome;
    }

    public void setCumulativeIncome(String cumulativeIncome) {
        this.cumulativeIncome = cumulativeIncome;
    }

    public String getCumulativeWithdrawal() {
        return cumulativeWithdrawal;
    }

    public void setCumulativeWithdrawal(String cumulativeWithdrawal) {
        this.cumulativeWithdrawal = cumulativeWithdrawal;
    }

    public String getExpectedReturn() {
        return expectedReturn;
    }

    public void setExpectedReturn(String expectedReturn) {
        this.expectedReturn = expectedReturn;
    }

    public String getEarningsCount() {
        return earningsCount;
    }

    public void setEarningsCount(String earningsCount) {
        this.earningsCount = earningsCount;
    }

    public String getRebateCount() {
        return rebateCount;
    }

    public void setRebateCount(String rebateCount) {
        this.rebateCount = rebateCount;
    }

    public String getIncomeTip() {
        return incomeTip;
    }

    public void setIncomeTip(String incomeTip) {
        this.incomeTip = incomeTip;
    }

    public String getWithdrawalTip() {
        return withdrawalTip;
    }

    public void setWithdrawalTip(String withdrawalTip) {
        this.withdrawalTip = withdrawalTip;
    }

    public String getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(String activityInfo) {
        this.activityInfo = activityInfo;
    }
}
