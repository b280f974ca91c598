package com.obtavel.android.renew.news.ui.v750.view.fragments.model;

/**
 * Posted on the EventBus when the news style guide is closed.
 */
public class EnabledModel {

    private final boolean enabled;

    public EnabledModel(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
