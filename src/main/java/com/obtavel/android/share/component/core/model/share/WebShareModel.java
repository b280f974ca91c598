/*
 * Values WebConverter reads to build web media; getZoneTitle is read only for the QQ_ZONE and
 * WEICHAT_CYCLE types.
 */
package com.obtavel.android.share.component.core.model.share;

public interface WebShareModel {
    String getSummary();

    String getZoneTitle();

    String getThumbUrl();

    String getWebUrl();

    String getTargetUrl();
}
