/*
 * Builds and sends login events for the personal section. Two builders share the person, personal
 * and login fields and differ only in the extra: login for ordinary logins and sim_login for SIM
 * and quick logins. Each send method builds an event, may add a page name, and hands it to
 * ZolEventReporter without a to-event. buildLoginToEvent supplies the destination event for
 * callers that report one.
 */
package com.obtavel.android.statistics.person;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

public class LoginStats {
    /**
     * The pageName argument fills the from page id; the page name is not set here, so callers set
     * it afterwards when needed.
     */
    public static ZOLFromEvent buildLoginFromEvent(String pageName, long fromEventTime) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName(PersonConstants.PERSON)
                .withFromActionParam(PersonConstants.PERSONAL)
                .withFromCategory(PersonConstants.LOGIN)
                .withFromExtra(PersonConstants.LOGIN)
                .withFromPageId(pageName)
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromEventTime(fromEventTime)
                .build();
    }

    public static ZOLToEvent buildLoginToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(PersonConstants.PERSON)
                .withToActionParam(PersonConstants.PERSONAL)
                .withToProductId(PersonConstants.LOGIN)
                .withToProductName(PersonConstants.LOGIN)
                .withToPageId("")
                .build();
    }

    /**
     * pageId is passed to the builder's page id parameter.
     */
    public static void sendLogin(String pageId, long fromEventTime) {
        ZOLFromEvent loginEvent = buildLoginFromEvent(pageId, fromEventTime);
        ZolEventReporter.sendFromEvent(loginEvent);
    }

    /**
     * pageId becomes the page id, and pageName is set on the built event as its page name before
     * sending.
     */
    public static void sendLoginWithExtra(String pageId, String pageName, long fromEventTime) {
        ZOLFromEvent loginEvent = buildLoginFromEvent(pageId, fromEventTime);
        if (loginEvent != null) {
            loginEvent.setFromPageName(pageName);
            ZolEventReporter.sendFromEvent(loginEvent);
        }
    }

    /**
     * Uses the SIM-login builder with quicklog as page id, so quick logins are reported under
     * extra sim_login.
     */
    public static void sendQuickLog(long fromEventTime, String pageName) {
        ZOLFromEvent loginEvent = buildSimLoginFromEvent(PersonConstants.QUICKLOG, fromEventTime);
        loginEvent.setFromPageName(pageName);
        ZolEventReporter.sendFromEvent(loginEvent);
    }

    public static ZOLFromEvent buildSimLoginFromEvent(String pageName, long fromEventTime) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName(PersonConstants.PERSON)
                .withFromActionParam(PersonConstants.PERSONAL)
                .withFromCategory(PersonConstants.LOGIN)
                .withFromExtra(PersonConstants.SIM_LOGIN)
                .withFromPageId(pageName)
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromEventTime(fromEventTime)
                .build();
    }

    /**
     * Exceptions from building or sending are caught and discarded, so a failure here does not
     * reach the caller.
     */
    public static void sendSimLogin(String pageId, long fromEventTime) {
        try {
            ZOLFromEvent loginEvent = buildSimLoginFromEvent(pageId, fromEventTime);
            ZolEventReporter.sendFromEvent(loginEvent);
        } catch (Exception e) {

        }
    }
}
