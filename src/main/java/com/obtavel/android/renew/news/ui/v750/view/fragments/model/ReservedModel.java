package com.obtavel.android.renew.news.ui.v750.view.fragments.model;

/**
 * Posted on the EventBus when a topic subscription changed.
 */
public class ReservedModel {
}
