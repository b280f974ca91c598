package com.obtavel.android.renew.news.ui.cover.model.event;

/**
 * Posted on the EventBus when the user confirms the interest selection.
 */
public class InterestSelectDoneEvent {
}
