package com.obtavel.android.video.event;

/**
 * Posted when the recorder has stopped writing the clip.
 */
public class RecordStopEvent {
}
