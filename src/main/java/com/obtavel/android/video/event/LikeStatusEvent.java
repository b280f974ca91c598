package com.obtavel.android.video.event;

/**
 * Posted when a video's like changed, so that the video lists reload.
 */
public class LikeStatusEvent {
}
