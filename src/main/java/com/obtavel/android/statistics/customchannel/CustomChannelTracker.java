/*
 * Sends one custom-channel click event whose page id is the caller's action string. Null or empty
 * input sends nothing, and any exception from building or sending is caught and dropped.
 */
package com.obtavel.android.statistics.customchannel;

import android.text.TextUtils;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;

public class CustomChannelTracker {
    public static void sendCustomChannel(String actionParam) {
        if (!TextUtils.isEmpty(actionParam)) {
            try {
                ZolEventReporter.sendFromEvent(new ZOLFromEvent.ZOLFromEventBuilder()
                        .withFromProductId(CustomChannelTracker.ActionType.CLICK)
                        .withFromProductName("pagefunction")
                        .withFromActionName("information")
                        .withFromActionParam("custom_channel")
                        .withFromCategory("custom_channel")
                        .withFromExtra("custom_channel")
                        .withFromPageId(actionParam).build()
                );
            } catch (Exception e) {
            }
        }
    }

    /**
     * Action strings; CLICK supplies the product id of the event in sendCustomChannel.
     */
    public class ActionType {

        public static final String ADD = "add";
        public static final String DELETE = "delete";
        public static final String ADJUST = "adjust";
        public static final String CLOSE = "close";
        public static final String SLIDE_DOWN = "slidedown";
        public static final String CLICK = "click";
    }
}
