/*
 * A plain holder with one getter and one setter per field and no checks, so any field may be null
 * until it is set.
 */
package com.obtavel.android.model.text;

/**
 * One withdrawal of the user: its id, the company paid to (name and icon), the state message,
 * the amount and the date.
 */
public class WithdrawRecord {
    private String cashId;
    private String companyName;
    private String companyIcon;
    /**
     * The state is kept as message text rather than a code, so the class holds no logic that
     * depends on it.
     */
    private String presentStatusMsg;
    /**
     * The date and the amount are kept as text, and nothing here parses, formats or converts them.
     */
    private String date;
    private String price;

    public String getCashId() {
        return cashId;
    }

    public void setCashId(String cashId) {
        this.cashId = cashId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyIcon() {
        return companyIcon;
    }

    public void setCompanyIcon(String companyIcon) {
        this.companyIcon = companyIcon;
    }

    public String getPresentStatusMsg() {
        return presentStatusMsg;
    }

    public void setPresentStatusMsg(String presentStatusMsg) {
        this.presentStatusMsg = presentStatusMsg;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
