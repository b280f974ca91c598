package com.obtavel.android.chat.event;

/**
 * The login state posted on the event bus: active once logged in, inactive after logging out,
 * neutral once the account is unregistered.
 */
public class TriState {

    private static final int ACTIVE = 1;
    private static final int INACTIVE = 0;
    private static final int NEUTRAL = -1;

    private final int state;

    private TriState(int state) {
        this.state = state;
    }

    public static TriState createActive() {
        return new TriState(ACTIVE);
    }

    public static TriState createInactive() {
        return new TriState(INACTIVE);
    }

    public boolean isActive() {
        return state == ACTIVE;
    }

    public boolean isNeutral() {
        return state == NEUTRAL;
    }

    /** Logged out. */
    public boolean isLogout() {
        return state == INACTIVE;
    }

    /** The account was unregistered. */
    public boolean isUnregistered() {
        return state == NEUTRAL;
    }
}
