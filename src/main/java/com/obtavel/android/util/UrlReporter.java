/*
 * Sends reporting requests in the background and ignores their results. Each public method submits
 * a Runnable to the ThreadPoolManager instance, checks network availability on that worker, and
 * sends requests whose responses and errors are discarded. Exceptions while sending are printed,
 * and a failure to submit is swallowed. requestUrl, requestSplitUrls, requestUrls and
 * requestUrlBatch send through NetContent.getStringWithPv. pingUrl uses
 * NetConnect.getWithUserAgent, and sendPvEvent builds a pv tracking URL for
 * NetContent.sendTrackingRequest. sendPv, sendPvWithId and sendPvWithSubId call sendPvEvent with
 * mostly empty values.
 */
package com.obtavel.android.util;

import android.content.Context;

import com.obtavel.android.MAppliction;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.NetConnect;

import java.util.List;

/**
 * 用于上报一些url的工具类
 */
public class UrlReporter {
    /**
     * 执行上报url操作(需要统计返回值)
     *
     * @param url
     */
    public static void requestUrl(final String url) {
        // The network check comes before the empty check; with no network nothing is sent, and
        // nothing is retried later.
        try {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Runs on the pool thread, so the check reflects connectivity when the task
                    // starts, not when requestUrl was called.
                    boolean isNetAvaiable = NetworkUtil.isNetworkAvailable(MAppliction.getInstance());
                    if (isNetAvaiable) {
                        try {
                            if (StringUtils.isNotEmpty(url)) {
                                NetContent.getStringWithPv(url, new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            //把容错禁锢
        }
    }

    /**
     * 执行上报url操作(不需要统计返回值)
     *
     * @param url
     */
    public static void pingUrl(final String url) {
        // Same flow as requestUrl, but through NetConnect.getWithUserAgent and without response
        // listeners.
        try {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    boolean isNetAvaiable = NetworkUtil.isNetworkAvailable(MAppliction.getInstance());
                    if (isNetAvaiable) {
                        try {
                            if (StringUtils.isNotEmpty(url))
                                NetConnect.getWithUserAgent(url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            //把容错禁锢
        }
    }

    /**
     * 执行上报url操作(处理多个请求同时使用同一个主字段分割),有统计功能
     *
     * @param urls
     */
    public static void requestSplitUrls(final String urls) {
        try {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (StringUtils.isNotEmpty(urls)) {
                        String[] adurls = urls.split("@http");
                        if (adurls != null && adurls.length > 0) {
                            boolean isNetAvaiable = NetworkUtil.isNetworkAvailable(MAppliction.getInstance());
                            if (isNetAvaiable) {
                                try {
                                    // The catch sits outside the loop, so one exception stops
                                    // every URL after the failing one.
                                    for (int i = 0; i < adurls.length; i++) {
                                        if (StringUtils.isNotEmpty(adurls[i])) {
                                            String adrequest = (i == 0 && adurls[i].startsWith("http")) ? adurls[i] : "http" + adurls[i];
                                            if (StringUtils.isNotEmpty(adrequest)) {
                                                NetContent.getStringWithPv(adrequest, new Response.Listener<String>() {
                                                            @Override
                                                            public void onResponse(String response) {
                                                            }
                                                        },
                                                        new Response.ErrorListener() {
                                                            @Override
                                                            public void onErrorResponse(VolleyError error) {
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            //把容错禁锢
        }
    }

    /**
     * Behaves like requestUrlBatch: null or empty lists and empty entries are skipped. The list is
     * read later on the worker thread, so changes the caller makes after this call may be seen.
     */
    public static void requestUrls(final List<String> urls) {
        try {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (urls != null && urls.size() > 0) {
                        boolean isNetAvaiable = NetworkUtil.isNetworkAvailable(MAppliction.getInstance());
                        if (isNetAvaiable) {
                            try {
                                // One exception ends the loop, so the remaining URLs are not sent.
                                for (int i = 0; i < urls.size(); i++) {
                                    String adrequest = urls.get(i);
                                    if (StringUtils.isNotEmpty(adrequest)) {
                                        NetContent.getStringWithPv(adrequest, new Response.Listener<String>() {
                                                    @Override
                                                    public void onResponse(String response) {
                                                    }
                                                },
                                                new Response.ErrorListener() {
                                                    @Override
                                                    public void onErrorResponse(VolleyError error) {
                                                    }
                                                });
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            //把容错禁锢
        }
    }

    /**
     * 发送上报统计事件
     *
     * @param page
     * @param event
     * @param other
     * @param productID
     * @param contentid
     * @param subid
     * @param manuid
     * @param url
     * @param communityid
     */
    public static void sendPvEvent(final Context context, final String page, final String event, final String other,
                                   final String productID, final String contentid,
                                   final String subid, final String manuid, final String url,
                                   final String communityid) {
        // Values go into the URL through %s without encoding, so a null argument appears as "null"
        // and an empty one as an empty parameter, such as "page=&". t is the current time in
        // milliseconds, ip_ck the channel, and vs "and" followed by the app version code.
        try {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Uses the given context, where the other methods use the application
                    // instance.
                    boolean isNetAvaiable = NetworkUtil.isNetworkAvailable(context);
                    if (isNetAvaiable) {
                        try {
                            String pvUrlBuilder =
                                    String.format("http://pvtest.example/images/pvevents.gif?t=%s&ip_ck=%s&vs=%s&app=zolapp&page=%s&event=%s&productID=%s&contentid=%s&subid=%s&manuid=%s&url=%s&communityid=%s",
                                            System.currentTimeMillis() + "",
                                            DeviceInfo.getInstance().channel,
                                            "and" + DeviceInfo.getInstance().appVersionCode,
                                            page, event, productID, contentid, subid, manuid, url, communityid);
                            StringBuilder urlBuilder = new StringBuilder();
                            urlBuilder.append(pvUrlBuilder);
                            // other is appended raw as extra parameters; "a=1" adds "&a=1" after
                            // communityid.
                            if (StringUtils.isNotEmpty(other))
                                urlBuilder.append("&" + other);
                            NetContent.sendTrackingRequest(urlBuilder.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            //把容错禁锢
        }
    }

    /**
     * 发送上报event
     *
     * @param manuid
     */
    public static void sendPv(String manuid) {
        // The argument is sent as the event parameter; manuid in the URL stays empty.
        sendPvEvent(MAppliction.getInstance(), "", manuid, null, "", "", "", "", "", "");
    }

    public static void sendPvWithId(String contentid, String other) {
        // contentid is likewise sent as the event parameter, and the contentid field in the URL
        // stays empty.
        sendPvEvent(MAppliction.getInstance(), "", contentid, null, "", "", "", "", "", "");
    }

    public static void sendPvWithSubId(String subid, String url) {
        // subid goes into event and url into the url parameter; every other field is empty.
        sendPvEvent(MAppliction.getInstance(), "", subid, null, "", "", "", "", url, "");
    }

    /**
     * 添加上报请求队列，批量上报多个url
     *
     * @param requestQueue
     */
    public static void requestUrlBatch(final List<String> requestQueue) {
        // Returns early for a null or empty list or when offline; an exception from one request
        // stops the rest of the batch.
        try {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // 若requestQueue列表为空，不执行上报操作
                    if (requestQueue == null || requestQueue.size() <= 0) {
                        return;
                    }
                    // 无网络也不执行上报操作
                    boolean isAvailable = NetworkUtil.isNetworkAvailable(MAppliction.getInstance());
                    if (!isAvailable) {
                        return;
                    }
                    try {
                        for (int i = 0; i < requestQueue.size(); i++) {
                            String requestUrl = requestQueue.get(i);
                            if (StringUtils.isNotEmpty(requestUrl)) {
                                NetContent.getStringWithPv(requestUrl,
                                        new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {
                                            }
                                        },
                                        new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                            }
                                        });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // 把容错禁锢
        }
    }

}
