/*
 * Builds and sends events for the personal center: the main personal page, a user homepage and its
 * content items, edit profile and account cancelling, the try feature entry, and likes on short
 * videos and guide articles. buildPersonalMainFromEvent returns an unbuilt builder that several
 * senders extend before build, while the other builders return finished events. Senders hand
 * events to ZolEventReporter, some with a to-event and some with extra JSON naming the target id.
 * Some senders catch and drop exceptions from reporting, while others let them reach the caller.
 */
package com.obtavel.android.statistics.person;

import com.obtavel.android.side.been.CommunityDetailModel;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.video.model.VideoDataModel;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonCenterStats {
    /**
     * Starts from the personal-main builder with page id content_item. It then sets extra ask, the
     * caller's page name and product name pagefunction on top of the builder's values.
     */
    public static void sendAskQuestion(String pageName, String questionId, long fromEventTime) {
        ZOLFromEvent fromEvent = buildPersonalMainFromEvent("content_item", fromEventTime)
                .withFromExtra("ask")
                .withFromPageName(pageName)
                .withFromProductName("pagefunction")
                .build();

        JSONObject jsonObject = new JSONObject();
        // If put fails, the trace is printed and the event is still sent, with JSON that lacks
        // to_question_id.
        try {
            jsonObject.put("to_question_id", questionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * The edit-profile builder sets no product id, product name or event time. The success variant
     * below differs only in page id.
     */
    public static void sendCancelAccount() {
        ZolEventReporter.sendFromEvent(buildEditProfileFromEvent(PersonConstants.CANCEL_ACCOUNT));
    }

    public static void sendCancelAccountSuccess() {
        ZolEventReporter.sendFromEvent(buildEditProfileFromEvent(PersonConstants.CANCEL_ACCOUNT_SUCCESS));
    }

    /**
     * Page id zol_try under personal_main, paired with the to-event from the private builder
     * below.
     */
    public static void sendZolTry(long fromEventTime) {
        ZolEventReporter.sendFromToEvent(buildPersonalMainFromEvent(PersonConstants.ZOL_TRY, fromEventTime)
                        .build(),
                buildZolTryToEvent());
    }

    /**
     * Unlike ZolTryStats.buildZolTryToEvent, this one does not set the to page id or page name.
     */
    private static ZOLToEvent buildZolTryToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(PersonConstants.PERSON)
                .withToActionParam(PersonConstants.PERSONAL)
                .withToProductId(PersonConstants.ZOL_TRY)
                .withToProductName(PersonConstants.ZOL_TRY)
                .build();
    }

    /**
     * Built event for the exit_login action on the edit-profile page, with click and pagefunction
     * as product id and name.
     */
    public static ZOLFromEvent buildExitLoginFromEvent(long fromEventTime) {
        return new ZOLFromEvent
                .ZOLFromEventBuilder()
                .withFromActionName(PersonConstants.PERSON)
                .withFromActionParam(PersonConstants.PERSONAL)
                .withFromCategory(PersonConstants.EDIT_PROFILE)
                .withFromExtra(PersonConstants.EDIT_PROFILE)
                .withFromPageId("exit_login")
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromEventTime(fromEventTime)
                .build();
    }

    /**
     * Sets only action name, action param, category, extra and page id.
     */
    private static ZOLFromEvent buildEditProfileFromEvent(String pageId) {
        return new ZOLFromEvent
                .ZOLFromEventBuilder()
                .withFromActionName(PersonConstants.PERSON)
                .withFromActionParam(PersonConstants.PERSONAL)
                .withFromCategory(PersonConstants.EDIT_PROFILE)
                .withFromExtra(PersonConstants.EDIT_PROFILE)
                .withFromPageId(pageId)
                .build();
    }

    public static ZOLToEvent buildEditProfileToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(PersonConstants.PERSON)
                .withToActionParam(PersonConstants.PERSONAL)
                .withToProductId(PersonConstants.EDIT_PROFILE)
                .withToProductName(PersonConstants.EDIT_PROFILE)
                .withToPageId("")
                .build();
    }

    /**
     * The extra argument is used as the page id, not the extra, and the product name starts as
     * navigate. The builder is returned unbuilt so callers can replace fields before build.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder buildPersonalMainFromEvent(String extra, long fromEventTime) {
        return new ZOLFromEvent
                .ZOLFromEventBuilder()
                .withFromActionName(PersonConstants.PERSON)
                .withFromActionParam(PersonConstants.PERSONAL)
                .withFromCategory(PersonConstants.PERSONAL_MAIN)
                .withFromExtra(PersonConstants.PERSONAL_MAIN)
                .withFromPageId(extra)
                .withFromProductId("click")
                .withFromProductName("navigate")
                .withFromEventTime(fromEventTime);
    }

    /**
     * Replaces the navigate product name with pagefunction before building.
     */
    public static void sendPersonalMain(String extra, long fromEventTime) {
        ZOLFromEvent fromEvent = buildPersonalMainFromEvent(extra, fromEventTime)
                .withFromProductName("pagefunction")
                .build();
        ZolEventReporter.sendFromEvent(fromEvent);
    }

    public static ZOLToEvent buildPersonalMainToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(PersonConstants.PERSON)
                .withToActionParam(PersonConstants.PERSONAL)
                .withToProductId(PersonConstants.PERSONAL_MAIN)
                .withToProductName(PersonConstants.PERSONAL_MAIN)
                .withToPageId("")
                .build();
    }

    /**
     * pageName is a tab title converted by mapContentType, so it must not be null. A switch on a
     * null String throws NullPointerException, and nothing here catches it.
     */
    public static void sendUserHomepage(String pageId, String pageName, long fromEventTime) {
        String name = mapContentType(pageName);
        ZolEventReporter.sendFromEvent(new ZOLFromEvent
                .ZOLFromEventBuilder()
                .withFromActionName(PersonConstants.PERSON)
                .withFromActionParam(PersonConstants.PERSONAL)
                .withFromCategory(PersonConstants.USER_HOMEPAGE)
                .withFromExtra(PersonConstants.USER_HOMEPAGE)
                .withFromPageId(pageId)
                .withFromPageName(name)
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromEventTime(fromEventTime)
                .build());
    }

    public static ZOLToEvent buildUserHomepageToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(PersonConstants.PERSON)
                .withToActionParam(PersonConstants.PERSONAL)
                .withToProductId(PersonConstants.USER_HOMEPAGE)
                .withToProductName(PersonConstants.USER_HOMEPAGE)
                .withToPageId("")
                .build();
    }

    /**
     * Content-item event on the user homepage, with both extra and page name set to shortvideo.
     */
    public static ZOLFromEvent buildShortVideoFromEvent(long fromEventTime) {
        return new ZOLFromEvent
                .ZOLFromEventBuilder()
                .withFromActionName(PersonConstants.PERSON)
                .withFromActionParam(PersonConstants.PERSONAL)
                .withFromCategory(PersonConstants.USER_HOMEPAGE)
                .withFromExtra("shortvideo")
                .withFromPageId("content_item")
                .withFromPageName("shortvideo")
                .withFromProductId("click")
                .withFromProductName("navigate")
                .withFromEventTime(fromEventTime)
                .build();
    }

    /**
     * Same shape as buildShortVideoFromEvent, but with extra thread and no page name.
     */
    public static ZOLFromEvent buildThreadFromEvent(long fromEventTime) {
        return new ZOLFromEvent
                .ZOLFromEventBuilder()
                .withFromActionName(PersonConstants.PERSON)
                .withFromActionParam(PersonConstants.PERSONAL)
                .withFromCategory(PersonConstants.USER_HOMEPAGE)
                .withFromExtra("thread")
                .withFromPageId("content_item")
                .withFromProductId("click")
                .withFromProductName("navigate")
                .withFromEventTime(fromEventTime)
                .build();
    }

    // Maps the Chinese tab title of the user homepage to its statistics name
    private static String mapContentType(String pageName) {
        // Default result: any title not matched below returns thread, including the last listed
        // title, which falls through to default.
        String result = "thread";
        switch (pageName) {
            case "\u4e3b\u8d34":
                result = "post";
                break;
            case "\u56de\u5e16":
                result = "reply";
                break;
            case "\u6587\u7ae0":
                result = "article";
                break;
            case "\u8bc4\u8bba":
                result = "comment";
                break;
            case "\u95ee\u7b54":
                result = "ask";
                break;
            case "\u77ed\u89c6\u9891":
                result = "shortvideo";
                break;
            case "\u52a8\u6001":
            default:
                break;
        }

        return result;
    }

    /**
     * To-event for the zcoin mall entry, with an empty to page id.
     */
    public static ZOLToEvent buildZcoinMallToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(PersonConstants.PERSON)
                .withToActionParam(PersonConstants.PERSONAL)
                .withToProductId(PersonConstants.ZCOIN_MALL)
                .withToProductName(PersonConstants.ZCOIN_MALL)
                .withToPageId("")
                .build();
    }

    /**
     * Event for a short video in the my_like list, sent with no event time. The id goes into extra
     * JSON under from_shortvideo_id.
     */
    public static void sendMyLikeShortVideo(String shortId) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromActionName(PersonConstants.PERSON)
                .withFromActionParam(PersonConstants.PERSONAL)
                .withFromCategory("my_like")
                .withFromExtra("my_like")
                .withFromPageId("content_item")
                .build();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("from_shortvideo_id", shortId);
        } catch (JSONException e) {

        }
        // Outside any try, so an exception from the reporter reaches the caller; a failed put
        // above is ignored and the event is still sent.
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, jsonObject);
    }

    /**
     * model.getId() is read inside the outer try, so a null model or a reporting failure is caught
     * and nothing further happens.
     */
    public static void sendShortVideoLike(VideoDataModel model, long fromEventTime) {
        try {
            ZOLFromEvent fromEvent = PersonCenterStats.buildShortVideoFromEvent(fromEventTime);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("from_shortvideo_id", model.getId());
            } catch (JSONException e) {
            }
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, jsonObject);
        } catch (Exception e) {

        }
    }

    /**
     * Article types "32" and "33" count as mini guides and give key to_mini_guide_id and category
     * mini_guide. Any other type, such as "1", gives to_guide_article_id and guide_article. The
     * category selects the to-event from PresetEvents.aroundGoodsToEvent. A null model or null
     * article type throws inside the outer try and is dropped.
     */
    public static void sendArticleGuide(CommunityDetailModel model, long fromEventTime) {
        try {
            ZOLFromEvent fromEvent = PersonCenterStats.buildThreadFromEvent(fromEventTime);
            String type = model.getArticleType();
            boolean isMiniGuide = false;
            if (type.equals("32") || type.equals("33")) {
                isMiniGuide = true;
            }
            String pageIdKey = isMiniGuide ? "to_mini_guide_id" : "to_guide_article_id";
            String relatedCategory = isMiniGuide ? "mini_guide" : "guide_article";
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(pageIdKey, model.getArticleId());
            } catch (JSONException e) {
            }
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, PresetEvents.aroundGoodsToEvent(relatedCategory), jsonObject);
        } catch (Exception e) {

        }
    }
}
