/*
 * Reports clicks on the secret_pop popup as from-events only; the three track methods differ
 * solely in the page id, which carries agree, unagree or detail.
 */
package com.obtavel.android.statistics.privacy;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;

public class SecretPopTracker {
    private final String popName = "secret_pop";

    private final String agreeAction = "agree";
    private final String unagreeAction = "unagree";
    private final String detailAction = "detail";

    /**
     * Action name public with param homepage; category and extra are both the popup name.
     */
    private ZOLFromEvent.ZOLFromEventBuilder buildSecretPopEvent(String pageId) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromActionName("public")
                .withFromActionParam("homepage")
                .withFromCategory(popName)
                .withFromExtra(popName)
                .withFromPageId(pageId);
    }

    /**
     * Each call builds and sends a fresh event; the instance holds only constant strings.
     */
    public void trackAgree() {
        ZolEventReporter.sendFromEvent(buildSecretPopEvent(agreeAction).build());
    }

    public void trackDetail() {
        ZolEventReporter.sendFromEvent(buildSecretPopEvent(detailAction).build());
    }


    public void trackUnagree() {
        ZolEventReporter.sendFromEvent(buildSecretPopEvent(unagreeAction).build());
    }

}
