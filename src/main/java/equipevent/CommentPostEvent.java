package equipevent;

/**
 * Posted after a comment is sent from an equipment page: the decoded text and the content it
 * belongs to, for the lists that show the latest comment.
 */
public class CommentPostEvent {

    private String content;
    private String contentId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
