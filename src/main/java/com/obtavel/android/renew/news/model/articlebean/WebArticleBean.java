/*
 * Feed item that links to a web page: it exposes a label and a URL for binding, and a tap opens
 * one of two in-app browser screens. The choice of screen depends only on a marker in the URL, and
 * an analytics event carrying the URL is then sent.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.InformationTracker;
import com.obtavel.android.statistics.event.StatisticsHelper;
import com.obtavel.android.ui.XBWebViewActivity;

import org.json.JSONObject;

public class WebArticleBean extends ArticleMoreTypeBean {
    public static final String TYPE = "18";

    public String label;
    public String url;

    public String getLable() {
        return label;
    }

    /**
     * Hides the label view when the label is null or empty.
     */
    public int getLableVisible() {
        return TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Visibility follows the author name: GONE when it is null or empty, VISIBLE otherwise.
     */
    @Override
    public int getVisible() {
        return TextUtils.isEmpty(getAuthor()) ? View.GONE : View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        Context mContext = v.getContext();
        if (mContext == null) return;
        String url = getUrl();

        Intent intent = new Intent();
        intent.putExtra("url", url);

        // Example: a URL containing "openinnew=1" opens XBWebViewActivity, while a null, empty or
        // other URL opens MyWebActivity.
        if (!TextUtils.isEmpty(url) && url.contains("openinnew=1")) {
            intent.setClass(mContext, XBWebViewActivity.class);
        } else {
            intent.setClass(mContext, MyWebActivity.class);
        }

        mContext.startActivity(intent);
        statistics();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The to-event always names the internal browser, and the raw URL goes into the extra data
     * under url_link. Failures, including a failed parse of the type code, are caught and printed.
     */
    public void statistics() {
        try {
            String fromPageName = StatisticsHelper.getJumpTypeByCode(Integer.valueOf(WebArticleBean.TYPE));

            // 埋点处理
            ZOLFromEvent.ZOLFromEventBuilder fromEventBuilder = InformationTracker.buildChannelEvent(
                    "content_item",
                    getStatuistics()
            );

            ZOLFromEvent zolFromEvent = fromEventBuilder.withFromPageName(fromPageName).build();

            ZOLToEvent zolToEvent = new ZOLToEvent.ZOLToEventBuilder()
                    .withToActionName("public")
                    .withToActionParam("internal_browser")
                    .withToProductId("internal_browser")
                    .withToProductName("internal_browser")
                    .build();

            JSONObject extraInfo = new JSONObject();
            extraInfo.put("url_link", getUrl());

            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, zolToEvent, extraInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
