package com.obtavel.android.common;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts app-wide events by key (such as "post_invite_answer_success" with the new answer) on the
 * default EventBus, as a {@link KeyedEvent} that any page may subscribe to.
 */
public class EventPoster {

    public static final EventPoster instance = new EventPoster();

    /** One posted event: its key and the value handed on with it. */
    public static class KeyedEvent {
        public final String key;
        public final Object value;

        public KeyedEvent(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    public void post(String key, Object value) {
        EventBus.getDefault().post(new KeyedEvent(key, value));
    }
}
