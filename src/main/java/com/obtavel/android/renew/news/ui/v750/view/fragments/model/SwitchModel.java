package com.obtavel.android.renew.news.ui.v750.view.fragments.model;

/**
 * Posted on the EventBus when scrolling hides (checked false) or shows (checked true) the header.
 */
public class SwitchModel {

    public boolean checked;
}
