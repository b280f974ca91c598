/*
 * Static helpers that wrap a ContentType, with picture data where given, into an event and post it
 * on the default EventBus.
 */
package com.obtavel.android.ui.event;

import com.obtavel.android.ui.event.model.PictureInfo;
import com.obtavel.android.ui.event.message.ContentEvent;
import com.obtavel.android.ui.event.message.GraphicEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件发布者类
 */
public class EventPublisher {

    public static void postEvent(ContentType contentType) {
        ContentEvent event = new ContentEvent(contentType);
        EventBus.getDefault().post(event);
    }

    /**
     * The type is always PICTURE, and the picture info travels as the event's data.
     */
    public static void postPictureEvent(PictureInfo pictureInfo) {
        ContentEvent event = new ContentEvent(ContentType.PICTURE);
        event.setData(pictureInfo);
        EventBus.getDefault().post(event);
    }

    /**
     * Posts the GraphicEvent subclass so subscribers can register for it alone; with EventBus's
     * default event inheritance, ContentEvent subscribers also receive it.
     */
    public static void postGraphicEvent() {
        GraphicEvent event = new GraphicEvent(ContentType.GRAPHIC);
        EventBus.getDefault().post(event);
    }
}
