package events;

/** Posted by the add-product page on a key press while its fast-charge panel shows: the panel closes. */
public class FastChargeBackEvent {
}
