/*
 * Carries either a message, status and showDialog triple, or a list of CalenderReviewStatus
 * entries, depending on which constructor built it.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.personal.bean.CalenderReviewStatus;

import java.util.List;

public class ProductReserveMessage {
    private String message;
    private String status;
    private boolean showDialog;

    public List<CalenderReviewStatus> getReviewStatusList() {
        return reviewStatusList;
    }

    public void setReviewStatusList(List<CalenderReviewStatus> reviewStatusList) {
        this.reviewStatusList = reviewStatusList;
    }

    private List<CalenderReviewStatus> reviewStatusList;

    /**
     * Leaves reviewStatusList null, so readers of an instance built this way must not assume the
     * list is present.
     */
    public ProductReserveMessage(String message, String status, boolean showDialog) {
        this.message = message;
        this.status = status;
        this.showDialog = showDialog;
    }

    /**
     * Leaves message and status null and showDialog false. Every field can still be changed later
     * through its setter.
     */
    public ProductReserveMessage(List<CalenderReviewStatus> reviewStatusList) {
        this.reviewStatusList = reviewStatusList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }
}
