package com.obtavel.android.renew.news.ui.cover.model;

/**
 * Posted on the EventBus when an action button of the interest selection is tapped and no
 * listener handles it.
 */
public class Spacer {
}
