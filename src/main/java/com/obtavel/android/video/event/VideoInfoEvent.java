package com.obtavel.android.video.event;

/**
 * The recorded clip the user confirmed: its name and its file path.
 */
public class VideoInfoEvent {
    private final String videoName;
    private final String videoPath;

    public VideoInfoEvent(String videoName, String videoPath) {
        this.videoName = videoName;
        this.videoPath = videoPath;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
