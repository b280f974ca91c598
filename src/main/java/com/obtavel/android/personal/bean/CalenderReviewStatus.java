package com.obtavel.android.personal.bean;

/**
 * The review status of one calendar event, matched to the calendar feeds by event id.
 */
public class CalenderReviewStatus {
    private String event_id;
    private String status;

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
