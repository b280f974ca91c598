/*
 * Wraps a single followStatus String behind a getter and setter; it reads null until set.
 */
package com.obtavel.android.publictry.ui.photography.bean;

public class FollowStatus {
    private String followStatus;
    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }
}
