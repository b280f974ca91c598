/*
 * Reports actions on the personal favorites screen: editing and switching tabs.
 * buildMyFavoriteFromEvent returns an unbuilt builder carrying the shared person, personal and
 * my_favorite fields. Senders add the event time and call build. Tab positions are turned into
 * names by favoriteTabName.
 */
package com.obtavel.android.statistics.person;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

public class MyFavoriteStats {

    /**
     * Page id edit_favorite with an empty page name.
     */
    public static void sendEditFavorite(long fromEventTime) {
        ZOLFromEvent fromEvent = buildMyFavoriteFromEvent("edit_favorite", "")
                .withFromEventTime(fromEventTime).build();
        ZolEventReporter.sendFromEvent(fromEvent);
    }

    /**
     * The first argument sets the page id and the second the page name. The builder is returned
     * unbuilt, so callers must add the time and call build.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder buildMyFavoriteFromEvent(String pageName, String pageNmae) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName(PersonConstants.PERSON)
                .withFromActionParam(PersonConstants.PERSONAL)
                .withFromCategory(PersonConstants.MY_FAVORITE)
                .withFromExtra(PersonConstants.MY_FAVORITE)
                .withFromPageId(pageName)
                .withFromPageName(pageNmae)
                .withFromProductId("click")
                .withFromProductName("pagefunction");
    }

    public static ZOLToEvent buildMyFavoriteToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(PersonConstants.PERSON)
                .withToActionParam(PersonConstants.PERSONAL)
                .withToProductId(PersonConstants.MY_FAVORITE)
                .withToProductName(PersonConstants.MY_FAVORITE)
                .withToPageId("")
                .build();
    }

    /**
     * Page id tab_change; the page name is the tab name for the position.
     */
    public static void sendMyFavoriteTab(int position, long fromEventTime) {
        ZOLFromEvent fromEvent = buildMyFavoriteFromEvent(PersonConstants.TAB_CHANGE, favoriteTabName(position))
                .withFromEventTime(fromEventTime).build();
        ZolEventReporter.sendFromEvent(fromEvent);
    }


    /**
     * Maps a tab position to a name: 0 gives information, 1 product, 2 post and 3 photo_article.
     * Any other position, such as -1 or 4, keeps the initial information.
     */
    private static String favoriteTabName(int position) {
        String pageName = "information";
        switch (position) {
            case 0:
                pageName = "information";
                break;
            case 1:
                pageName = "product";
                break;
            case 2:
                pageName = "post";
                break;
            case 3:
                pageName = "photo_article";
                break;
        }
        return pageName;
    }
}
