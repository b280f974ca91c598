package location;

/**
 * Posted when the location permission's explanation should show (a request is open) or go.
 */
public class LocationEvent {
    private final boolean show;

    public LocationEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
