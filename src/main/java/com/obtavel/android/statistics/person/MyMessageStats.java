/*
 * Reports taps on message entries and tab switches in the personal messages screen.
 * buildMyMessageFromEvent returns an unbuilt builder carrying the shared person, personal and
 * my_message fields plus the page id. Senders add the time, and for tabs a page name, then build.
 * Raw message type codes and tab positions become names through messageTypeName and
 * messageTabName.
 */
package com.obtavel.android.statistics.person;

import android.text.TextUtils;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

public class MyMessageStats {


    /**
     * messageType here is already a name and is used as the page id.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder buildMyMessageFromEvent(String messageType) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName(PersonConstants.PERSON)
                .withFromActionParam(PersonConstants.PERSONAL)
                .withFromCategory(PersonConstants.MY_MESSAGE)
                .withFromExtra(PersonConstants.MY_MESSAGE)
                .withFromPageId(messageType)
                .withFromProductId("click")
                .withFromProductName("pagefunction");
    }

    public static ZOLToEvent buildMyMessageToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(PersonConstants.PERSON)
                .withToActionParam(PersonConstants.PERSONAL)
                .withToProductId(PersonConstants.MY_MESSAGE)
                .withToProductName(PersonConstants.MY_MESSAGE)
                .withToPageId("")
                .build();
    }


    /**
     * The raw type code is converted first; for example, "3" becomes ask_message as the page id.
     */
    public static void sendMyMessage(String messageType, long fromEventTime) {
        ZOLFromEvent fromEvent = buildMyMessageFromEvent(messageTypeName(messageType)).withFromEventTime(fromEventTime).build();
        ZolEventReporter.sendFromEvent(fromEvent);
    }

    /**
     * Page id is tab_change and the tab name goes into the page name; for example, position 1
     * gives like.
     */
    public static void sendMessageTab(int position, long fromEventTime) {
        ZOLFromEvent fromEvent = buildMyMessageFromEvent(PersonConstants.TAB_CHANGE)
                .withFromPageName(messageTabName(position)).withFromEventTime(fromEventTime).build();
        ZolEventReporter.sendFromEvent(fromEvent);
    }

    /**
     * Null or empty input returns article_message at once, so equals never runs on null. Codes "1"
     * to "6" map to their names, and any other string, such as "7", falls back to article_message.
     * Code "4" gives the same name as the fallback.
     */
    public static String messageTypeName(String messageType) {
        String pageName = "article_message";
        if (TextUtils.isEmpty(messageType)) {
            return "article_message";
        }
        if (messageType.equals("1")) {
            pageName = "remark_message";
        } else if (messageType.equals("2")) {
            pageName = "bbs_message";
        } else if (messageType.equals("3")) {
            pageName = "ask_message";
        } else if (messageType.equals("4")) {
            pageName = "article_message";
        } else if (messageType.equals("5")) {
            pageName = "diylist_message";
        } else if (messageType.equals("6")) {
            pageName = "quality_remark";
        }
        return pageName;
    }

    /**
     * Position 0 and any position outside 0 to 2 give the initial name; 1 gives like and 2 gives
     * notification.
     */
    public static String messageTabName(int position) {
        String pageName = "massage";
        switch (position) {
            case 0:
                pageName = "massage";
                break;
            case 1:
                pageName = "like";
                break;
            case 2:
                pageName = "notification";
                break;
        }
        return pageName;
    }
}
