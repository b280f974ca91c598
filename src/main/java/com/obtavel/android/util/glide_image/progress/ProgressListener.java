/*
 * Callback contract for reporting download progress as a whole-number percentage.
 */
package com.obtavel.android.util.glide_image.progress;

public interface ProgressListener {
    void onProgress(int progress);
}
