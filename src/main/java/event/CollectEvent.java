package event;

/**
 * Posted once an equipment list has been collected (1) or uncollected (0), so that the open
 * share/collect panels show the new state.
 */
public class CollectEvent {

    private final int collectState;

    public CollectEvent(int collectState) {
        this.collectState = collectState;
    }

    public int getCollectState() {
        return collectState;
    }
}
