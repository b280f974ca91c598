/*
 * Upload states that VideoUploadStatusView turns into its text, icon and progress display.
 */
package com.obtavel.android.post;

public enum  UploadStatus {
    SUCCESS,
    FAIL,
    RETRY,
    PLAY,
    UPLOADING,
    TRANSCODING,
    NO_STATUS
}
