// Stand-in for the analytics tracker module (package analytics) that the ask, help-choose,
// search and equipment pages report their clicks and page stays to. The code names neither its
// event keys nor where it sends them, so it is a plain stand-in: nothing is recorded or sent.
package analytics;

import android.content.Context;

public class AnalyticsTracker {

    /** A click or action on a page: its name, the page and up to two more values. */
    public static void trackClick(Context context, String name, String page, String value) {
    }

    public static void trackClick(Context context, String name, String page, String value, String extra) {
    }

    public static void reportClick(Context context, String name, String page, String value, String extra) {
    }

    public static void reportEvent(Context context, String name, String page, String value, String extra) {
    }

    public static void track(Context context, String name, String page, String value, String extra) {
    }

    public static void trackEvent(Context context, String name, String page, String value, String extra) {
    }

    public static void trackEvent(Context context, String name, String page, String value) {
    }

    /**
     * A page's stay: its name, the page it came from, a content and a publisher id, and the
     * milliseconds shown.
     */
    public static void reportPageStay(Context context, String pageName, String sourcePage, String contentId,
                                      String publisherId, String duration) {
    }

    public static void sendStayEvent(Context context, String pageName, String sourcePage, String contentId,
                                     String publisherId, String duration) {
    }

    public static void sendExitEvent(Context context, String pageName, String sourcePage, String contentId,
                                     String publisherId, String duration) {
    }

    public static void trackPageStay(Context context, String pageName, String sourcePage, String contentId,
                                     String publisherId, String duration) {
    }

    public static void trackPageView(Context context, String pageName, String sourcePage, String contentId,
                                     String publisherId, String duration) {
    }

    public static void trackPageTime(Context context, String pageName, String sourcePage, String contentId,
                                     String publisherId, String duration) {
    }

    public static void trackPageDuration(Context context, String pageName, String sourcePage, String contentId,
                                         String publisherId, String duration) {
    }

    public static void reportPageDuration(Context context, String pageName, String sourcePage, String contentId,
                                          String publisherId, String duration) {
    }

    /** A page's stay in milliseconds, with the page it came from. */
    public static void reportPageDuration(Context context, String pageName, String sourcePage, long duration) {
    }
}
