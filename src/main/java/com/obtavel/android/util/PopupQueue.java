/*
 * Decides whether a popup of a given type may show now, using a static, insertion-ordered map of
 * types that have asked and not yet shown. Each request registers its type once, and a granted
 * request removes it. A denied type keeps its place in line until it is asked about again.
 */
package com.obtavel.android.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class PopupQueue {
    private static LinkedHashMap<String, PopupType> queue = new LinkedHashMap<>();

    public enum PopupType {
        FLOATING_ACT(1),
        DROP_DOWN_MC(2),
        UPDATE(3),
        PUSH_NOTIFY(4),
        APPRAISAL(5),
        LEVEL(6),
        MEDAL(7);

        /**
         * A lower number outranks a higher one in canShow.
         */
        private int priority;

        PopupType(int priority) {
            this.priority = priority;
        }
    }

    private static void addPending(PopupType type) {
        if (!queue.containsKey(type.name())) {
            queue.put(type.name(), type);
        }
        return;
    }

    public static boolean canShow(PopupType type) {
        addPending(type);
        boolean result = false;
        if ((type == PopupType.UPDATE) || (type == PopupType.PUSH_NOTIFY) || (type == PopupType.APPRAISAL)
                || (type == PopupType.LEVEL) || (type == PopupType.MEDAL)) {
            Iterator<Map.Entry<String, PopupType>> iterator = queue.entrySet().iterator();
            if (iterator.hasNext()) {
                PopupType t = iterator.next().getValue();
                // Only the oldest pending type is compared. A LEVEL (6) request behind a pending
                // UPDATE (3) is denied, since 3 >= 6 is false. When the request is itself the
                // oldest, it passes because its priority equals its own.
                if (t.priority >= type.priority) {
                    result = true;
                }
            }
        } else if ((type == PopupType.FLOATING_ACT)) {
            result = true;
        } else if ((type == PopupType.DROP_DOWN_MC)) {
            // A drop-down waits while a floating popup is pending.
            if (queue.get(PopupType.FLOATING_ACT.name()) == null) {
                result = true;
            }
        }
        if (result) {
            removePending(type);
        }
        return result;
    }

    private static void removePending(PopupType type) {
        queue.remove(type.name());
    }
}
