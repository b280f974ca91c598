package com.obtavel.android.renew.news.ui.v750.view.fragments.model;

/**
 * Posted on the EventBus when the focus header loads a cover banner: subtitle is the banner image,
 * title its colour.
 */
public class HeaderInfo {

    public String title;
    public String subtitle;
}
