package events;

/**
 * Posted on EventBus to send a search page back to its first level with a keyword: the content,
 * equipment and question search pages that subscribe to it put the keyword in their search box.
 */
public class BackToLevelEvent {

    public final String keyword;

    public BackToLevelEvent(String keyword) {
        this.keyword = keyword;
    }
}
