package com.obtavel.android.renew.event;

/**
 * Posted on the EventBus when the user's sign-in state is known: whether today is signed, the
 * activity logo the home page shows for it (null for none), and whether the logo is meant for the
 * home page (false when only the state comes from the personal page).
 */
public class SignInStateEvent {

    private final boolean signed;
    private final String logoUrl;
    private final boolean forIndex;

    public SignInStateEvent(boolean signed, String logoUrl, boolean forIndex) {
        this.signed = signed;
        this.logoUrl = logoUrl;
        this.forIndex = forIndex;
    }

    public boolean isSigned() {
        return signed;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public boolean isForIndex() {
        return forIndex;
    }
}
