package event;

/**
 * Posted on the EventBus to ask the filter screens to hide the soft keyboard; hide false leaves it.
 */
public class KeyboardHideEvent {

    private final boolean hide;

    public KeyboardHideEvent(boolean hide) {
        this.hide = hide;
    }

    public boolean isHide() {
        return hide;
    }
}
