/*
 * EventBus payload whose success flag decides whether LogInActivity runs its QR-code hand-off
 * before finishing.
 */
package com.obtavel.android.personal.login.event;

public class LoginResultEvent {
    boolean success;
    public LoginResultEvent(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
