package events;

/**
 * Posted on EventBus when the equipment creation flow moves on: the theme choice page that
 * subscribes to it closes.
 */
public class FinishActivityEvent {
}
