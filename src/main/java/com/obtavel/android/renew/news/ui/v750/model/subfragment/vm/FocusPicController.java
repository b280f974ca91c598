/*
 * Runs the focus picture carousel. It first shows the top articles stored in NewsCache, then asks
 * the server for the configured list. When that list is non-empty, it replaces the shown items,
 * pads them for wrap-around scrolling, saves them back to the cache and sends a show event. A tap
 * on a page opens that article, reports the click and plays a slide-in transition. Network errors
 * and empty answers leave the cached items on screen.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.vm;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.obtavel.android.R;
import com.obtavel.android.db.cache.NewsCache;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.follow.api.NewsParser;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.v750.fragments.BaseFeedFragment;
import com.obtavel.android.renew.news.ui.view.FocusViewPager;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.InformationTracker;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

public class FocusPicController {
    public ArrayList<NewsItem> focusList;

    FocusViewPager focusPager;

    /**
     * The pager's context must be an Activity, because the click handler casts it to call
     * overridePendingTransition.
     */
    public FocusPicController(FocusViewPager focusPager) {
        this.focusPager = focusPager;
        focusList = new ArrayList<>();
        loadFocusList();
        focusPager.setOnItemClickListener(new FocusViewPager.OnItemClickListener2() {
            @Override
            public void onItemClick(View v, NewsItem itemData, int index) {
                NewsNavigator.openArticle(focusPager.getContext(), itemData);
                InformationTracker.reportFocusPic(index);
                InformationTracker.reportArticleClick("focus", itemData);
                ((Activity) focusPager.getContext()).overridePendingTransition(R.anim.renew_in_from_right, R.anim
                        .renew_out_to_left);
            }

        });
    }

    /**
     * 加载焦点轮播列表
     */
    private void loadFocusList() {
        // Cached items are set on the pager before the network request starts, so they are on
        // screen while the request runs.
        focusList = NewsCache.findTopArticles();
        focusPager.setFocusList(focusList);
        fetchFocusPics();
    }

    /**
     * 获取配置的焦点轮播
     */
    private void fetchFocusPics() {
        String url = "https://api.news.example/Article/FocusPic/V1?ci=and781";
        try {
            NetContent.getStringWithPv(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }
                    ArrayList<NewsItem> focusData = NewsParser.parseDataList(response);
                    if (focusData == null || focusData.size() <= 0) {
                        return;
                    }
                    // The list is refilled, then the last item is copied to the front and the
                    // first to the end so the pager can wrap: data A, B, C becomes C, A, B, C, A.
                    focusList.clear();
                    focusList.addAll(focusData);
                    focusPager.setFocusList(focusList);
                    focusPager.startAutoScroll();
                    //处理图片轮转
                    focusList.add(0, focusData.get(focusData.size() - 1));
                    focusList.add(focusData.get(0));
                    focusPager.viewPager.getAdapter().notifyDataSetChanged();
                    // The padded list is what gets cached, so the stored copy includes the two
                    // extra items.
                    cacheFocusList(focusList);

                    reportFocusShow();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while issuing the request are printed and ignored, so the cached
            // list stays shown.
            e.printStackTrace();
        }

    }

    private void reportFocusShow() {
        // Sends one show event with fixed source fields, BaseFeedFragment.startTime as the event
        // time and the current time in the duration field.
        ZOLFromEvent zolFromEvent = new ZOLFromEvent.ZOLFromEventBuilder().withFromProductId("auto")
                .withFromProductName("show").withFromActionName("information")
                .withFromActionParam("app_recommend").withFromCategory("feed").withFromExtra("recommend")
                .withFromPageId("focus_show").withFromPageName("").withFromEventTime(BaseFeedFragment.startTime)
                .withFromDuration(System.currentTimeMillis()).withFromPriority(0).build();
        ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, null);
    }

    private void cacheFocusList(List<NewsItem> focusList) {
        // An empty list never touches the cache; otherwise the old top articles are removed before
        // the new ones are saved with the focus flag set.
        if (focusList.size() > 0) {
            NewsCache.removeTopArticles();
            NewsCache.saveNewsWithFocus(focusList, true);
        }
    }
}
