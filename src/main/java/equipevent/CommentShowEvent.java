package equipevent;

/**
 * Posted by an equipment list item to open the comment panel of its list. The page whose sense
 * code matches shows the panel; other pages on the bus ignore it.
 */
public class CommentShowEvent {

    private final int contentId;
    private final int senseCode;

    public CommentShowEvent(int contentId, int senseCode) {
        this.contentId = contentId;
        this.senseCode = senseCode;
    }

    public int getContentId() {
        return contentId;
    }

    public int getSenseCode() {
        return senseCode;
    }
}
