/*
 * Holds a message, a phone number and the uploadNubmber flag. All three go to the only
 * constructor, so there is no empty instance, though setters can replace each value later.
 */
package com.obtavel.android.checkprice.model;

public class ProductSaleMessage {

    private String message;
    private String phoneNumber;
    /**
     * The name is spelled as it stands, and the getter and setter use the same spelling.
     */
    private boolean uploadNubmber;

    public ProductSaleMessage(String message, String phoneNumber, boolean uploadNubmber) {
        this.message = message;
        this.phoneNumber = phoneNumber;
        this.uploadNubmber = uploadNubmber;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isUploadNubmber() {
        return uploadNubmber;
    }

    public void setUploadNubmber(boolean uploadNubmber) {
        this.uploadNubmber = uploadNubmber;
    }
}
