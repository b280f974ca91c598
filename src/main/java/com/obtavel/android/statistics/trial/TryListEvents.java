/*
 * Constants and shared builders for events on the try list page. toTryListEvent is the destination
 * of item and focus clicks. newTryFromBuilder fixes the action name and param to TRY_MODULE and
 * the category and extra to TRY_LIST, leaving gesture, function, page id and time to the caller.
 */
package com.obtavel.android.statistics.trial;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;

/**
 * ZOL试用列表页
 */
public class TryListEvents {

    public static final String TRY_MODULE = "zoltry";

    public static final String TRY_LIST = "try_list";

    public static final String CONTENT_ITEM = "content_item";

    public static final String FOCUS = "focus";

    public static final String LOAD_MORE = "load_more";

    /**
     * Extra key that holds the id of the clicked try item.
     */
    public static final String TO_ZOLTRY_ID = "to_zoltry_id";

    public static final String TRY_DETAIL = "try_detail";

    /**
     * The product id is TRY_DETAIL and the product name TRY_LIST, with an empty page id; each call
     * builds a new event.
     */
    public static ZOLToEvent toTryListEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(TRY_MODULE)
                .withToActionParam(TRY_MODULE)
                .withToProductId(TRY_DETAIL)
                .withToProductName(TRY_LIST)
                .withToPageId("")
                .build();
    }

    public static ZOLFromEvent.ZOLFromEventBuilder newTryFromBuilder(String pageId) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName(TRY_MODULE)
                .withFromActionParam(TRY_MODULE)
                .withFromCategory(TRY_LIST)
                .withFromExtra(TRY_LIST)
                .withFromPageId(pageId);
    }
}
