package com.obtavel.android.renew.news.ui.v750.view.fragments.model;

/**
 * Posted on the EventBus when the list style setting changed; the recommend lists are cleared.
 */
public class EmptyHolder {
}
