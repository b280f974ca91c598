/*
 * A single close() contract that the floating panels in this package implement; each one forwards
 * it to its view model's dismiss method.
 */
package com.obtavel.android.video.videoFloat.view;

public interface FloatCloseable {
     void close();
}
