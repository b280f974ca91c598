package events;

/** Tells the add-product page whether its fast-charge panel is showing, so back closes the panel first. */
public class FastChargeShowEvent {

    private final boolean shown;

    public FastChargeShowEvent(boolean shown) {
        this.shown = shown;
    }

    public boolean getShown() {
        return shown;
    }
}
