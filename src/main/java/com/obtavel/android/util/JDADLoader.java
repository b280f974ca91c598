/*
 * Fetches a list of entries through NewsAccessor.getJDADdata, parses the "data" array of the
 * response into JDADModel objects and keeps them in the static list for other code to read. Each
 * model opens its url in one of two web activities when clicked, then reports a page view and a
 * click event.
 */
package com.obtavel.android.util;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.v750.fragments.BaseFeedFragment;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.ui.XBWebViewActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

public class JDADLoader {


    /**
     * The request is asynchronous, and list only changes once a non-empty response parses to an
     * object; an error is just logged and leaves the previous list in place.
     */
    public static void loadAd() {
        NewsAccessor.getJDADdata(new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!StringUtils.isEmpty(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    if (jsonObject != null) {
                        String prodictList = jsonObject.getJSONArray("data").toString();
                        // The whole list is replaced rather than appended to, so each successful
                        // load discards the earlier entries.
                        list = JSON.parseArray(prodictList, JDADModel.class);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.logInfo("JDADLoader", "load jd ad error!");
            }
        });
    }

    /**
     * fastjson fills these public fields by name from each element of the "data" array.
     */
    public static class JDADModel {
        public String id;
        public String title;
        public String price;
        public String url;
        public String imgsrc;
        public String type;

        public String getPrice() {
            // The result is written back into the field, so calling this again finds nothing left
            // to replace and returns the same text.
            price = price.replace("&#165;", "¥");
            return price;
        }

        public void onClick(View view) {
            if (view.getContext() == null) {
                return;
            }
            String url = this.url;
            Intent intent = new Intent();
            intent.putExtra("url", url);
            // A url containing "openinnew=1" opens in XBWebViewActivity; any other url, including
            // an empty one, opens in MyWebActivity.
            if(!TextUtils.isEmpty(url)&&url.contains("openinnew=1")){
                intent.setClass(view.getContext(), XBWebViewActivity.class);
            }else{
                intent.setClass(view.getContext(), MyWebActivity.class);
            }
            view.getContext().startActivity(intent);
            // Reporting happens after the activity is started, on every click.
            statistics();

        }

        public void statistics() {
            UrlReporter.sendPv("android_recommend_list_jd_selected");
            try {
                // The event uses BaseFeedFragment.startTime as its time and the current time as
                // its duration, and any exception while building or sending it is printed without
                // affecting the click.
                ZOLFromEvent event = new ZOLFromEvent.ZOLFromEventBuilder()
                        .withFromCategory("click")
                        .withFromProductName("navigate")
                        .withFromActionName("information")
                        .withFromActionParam("app_recommend")
                        .withFromPageId("feed")
                        .withFromExtra("recommend")
                        .withFromPageName("content_item")
                        .withFromProductId("jd_selected")
                        .withFromEventTime(BaseFeedFragment.startTime)
                        .withFromDuration(System.currentTimeMillis())
                        .build();

                ZolEventReporter.sendFromToEventWithExtra(event, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * This is a raw List that starts empty and is replaced by each successful loadAd.
     */
    public static List list = new ArrayList<>();
}
