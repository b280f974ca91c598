package com.obtavel.android.video.model;

/**
 * Payload of the video operation request ({@code VideoOperationApi.fetchVideoOperation}). No
 * caller reads its fields yet; Gson fills only the fields declared here.
 */
public class VideoOperationItem {
}
