/*
 * Receives bytes sent, total bytes and a done flag; ProgressRequestBody calls it on the main
 * thread.
 */
package com.obtavel.android.post.progress;

public interface ProgressListener {
    void  onProgress(long current,long total,boolean done);
}
