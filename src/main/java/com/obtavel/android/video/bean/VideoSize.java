/*
 * Mutable pair of public width and height fields with no behaviour.
 */
package com.obtavel.android.video.bean;

public class VideoSize {
    public int width;
    public int height;
}
