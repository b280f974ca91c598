package com.obtavel.android.video.event;

/**
 * Posted after a like or comment changed, so that the lists showing them reload.
 */
public class CommentRefreshEvent {
}
