package event;

/**
 * Asks the main screen to switch to a page: posted by the order editor when it leaves for the
 * main screen's equipment tab ("toEquipFragment_3"), with the page it comes from.
 */
public class PageSwitchEvent {

    private final String sourcePage;
    private final String target;

    public PageSwitchEvent(String sourcePage, String target) {
        this.sourcePage = sourcePage;
        this.target = target;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public String getTarget() {
        return target;
    }
}
