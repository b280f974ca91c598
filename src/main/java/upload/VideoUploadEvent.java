package upload;

/**
 * The end of a video upload (com.obtavel.android.util.MediaUploader), posted on EventBus: the
 * uploaded video's address, or, when it failed, the error message.
 */
public class VideoUploadEvent {

    private final String videoUrl;
    private final String errorMessage;

    public VideoUploadEvent(String videoUrl, String errorMessage) {
        this.videoUrl = videoUrl;
        this.errorMessage = errorMessage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
