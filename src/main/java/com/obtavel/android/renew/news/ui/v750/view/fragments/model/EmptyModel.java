package com.obtavel.android.renew.news.ui.v750.view.fragments.model;

/**
 * Posted on the EventBus when the privacy dialog is accepted.
 */
public class EmptyModel {
}
