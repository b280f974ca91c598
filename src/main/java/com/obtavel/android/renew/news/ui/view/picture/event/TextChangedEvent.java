/*
 * Carries no data. Posting it only tells PictureRootView to recompute its drag range.
 */
package com.obtavel.android.renew.news.ui.view.picture.event;

public class TextChangedEvent {

    public TextChangedEvent() {
    }
}
