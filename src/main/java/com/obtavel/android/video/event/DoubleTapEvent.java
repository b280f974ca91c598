package com.obtavel.android.video.event;

/**
 * Posted when the small video is tapped twice.
 */
public class DoubleTapEvent {
}
