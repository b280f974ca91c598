package com.obtavel.android.renew.news.ui.v750.view.fragments.model;

/**
 * Posted on the EventBus when the main screen's tab that holds a page is shown or hidden; pages
 * start or report their stay time on it.
 */
public class VisibilityModel {

    private final boolean visible;

    public VisibilityModel(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }
}
