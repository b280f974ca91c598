/*
 * Fetches the feedback types over Volley and passes the callback a list. That list is the parsed
 * server array when every entry has a label, and the nine built-in code and label pairs otherwise.
 * The success listener and the error listener each end in a single onLoaded call.
 */
package com.obtavel.android.ui.feedback.source;

import android.text.TextUtils;

import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.ui.feedback.model.FeedbackType;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.NetConnect;

import app.json.JsonArray;
import app.json.JsonException;
import app.json.JsonObject;

import java.util.ArrayList;

public class NetFeedbackTypeSource implements FeedbackTypeSource {
    //接口方式存在失败的概率，所以本地缓存保底处理
    private ArrayList<FeedbackType> defaultFeedbackTypes() {
        // A new list is built on each call, so the receiver may change it without touching any
        // shared state.
        ArrayList<FeedbackType> types = new ArrayList<>();
        types.add(new FeedbackType("7", "产品纠错"));
        types.add(new FeedbackType("3", "优化建议"));
        types.add(new FeedbackType("4", "BUG反馈"));
        types.add(new FeedbackType("5", "商家投诉"));
        types.add(new FeedbackType("8", "文章纠错"));
        types.add(new FeedbackType("6", "广告投诉"));
        types.add(new FeedbackType("0", "其他问题与建议"));
        types.add(new FeedbackType("1", "网络加载慢"));
        types.add(new FeedbackType("2", "功能使用不方便"));
        return types;
    }

    @Override
    public void loadFeedbackTypes(final LoadCallback callback) {
        // The query URL template is filled with RequestSigner's signature parameters through
        // String.format.
        NetContent.getStringWithPv(String.format(NetConnect.QUERY_FEEDBACK_TYPE_URL, RequestSigner.getSignParams()), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // A null or empty body gives the view the defaults.
                if (StringUtils.isNotEmpty(s)) {
                    ArrayList<FeedbackType> list = new ArrayList<>();
                    try {
                        // The body must be a JSON array of objects whose "value" field is the
                        // label and "key" field the code.
                        JsonArray array = new JsonArray(s);
                        for (int i = 0; i < array.length(); i++) {
                            FeedbackType type = new FeedbackType();
                            JsonObject object = array.getJsonObject(i);
                            if (object.has("key")) {
                                type.setCode(object.getString("key"));
                            }
                            if (object.has("value")) {
                                type.setLabel(object.getString("value"));
                            }
                            // One entry without a label discards everything parsed so far. For
                            // [{"key":"3","value":"A"},{"key":"4"}] the second entry has no label,
                            // so the list becomes the nine defaults and the loop stops. A missing
                            // key still keeps the entry, with a null code.
                            if (!TextUtils.isEmpty(type.getLabel()))
                                list.add(type);
                            else {
                                list = defaultFeedbackTypes();
                                break;
                            }
                        }
                    } catch (JsonException e) {
                        // Malformed JSON falls back to the same defaults.
                        list = defaultFeedbackTypes();
                    }
                    // A body of [] passes the empty check and loops zero times, so the callback
                    // receives an empty list rather than the defaults.
                    callback.onLoaded(list);
                } else {
                    callback.onLoaded(defaultFeedbackTypes());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure ends in the defaults, so the screen still has types to offer.
                ArrayList<FeedbackType> list = defaultFeedbackTypes();
                callback.onLoaded(list);
            }
        });
    }
}
