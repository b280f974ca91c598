/*
 * Reads a video's length in whole seconds from its metadata and formats a seconds count as a clock
 * string.
 */
package app.media;

import android.media.MediaMetadataRetriever;

public class VideoUtils {

    public static int getVideoDurationSeconds(String path){

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            int duration = 0;
            mediaMetadataRetriever.setDataSource(path);
            String duration1 = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Milliseconds are truncated to whole seconds, so 125999 ms gives 125. A missing
            // duration makes parseInt throw, and the method then returns 0.
            duration = Integer.parseInt(duration1)/1000;
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // release runs on both the success and failure paths, so the retriever's resources
                // are freed either way.
                mediaMetadataRetriever.release();
            } catch (Exception releaseException) {
                releaseException.printStackTrace();
            }
        }
        return 0;
    }



    /**
     * 格式化为 00:00、00:00 或 00:00:00
     */
    public static String formatDuration(int durationValue) {

        // 45 formats as 00:45, 125 as 02:05, and 3725 as 01:02:05.
        if (durationValue < 60) {
            return String.format("00:%02d", (durationValue % 60));
        } else if (durationValue < 3600) {
            return String.format("%02d:%02d", (durationValue / 60), (durationValue % 60));
        } else {
            return String.format("%02d:%02d:%02d", durationValue / 3600, (durationValue % 3600) / 60, (durationValue % 60));
        }
    }
}
