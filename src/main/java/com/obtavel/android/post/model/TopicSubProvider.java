/*
 * Fetches the subcategories of one topic and hands them to a listener. requestTopicSub puts the
 * topic id into the detail URL and maps the JSON response through parseData on the stream. It then
 * switches to the main thread, where showData delivers the list to onSuccess. A stream error calls
 * onFail. parseData and showData communicate only through the "theEnd" and "list" keys of a plain
 * map, and the subscription is held by the base class's rxManager.
 */
package com.obtavel.android.post.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.obtavel.android.post.api.ApiUrls;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TopicSubProvider extends BasePresenter {

    private OnListener onListener;

    public TopicSubProvider(OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * 解析数据
     */
    public static Map parseData(String content) {
        Map res = new HashMap<>();
        try {
            // "theEnd" goes in first, so an empty or unparsable response still yields a non-null
            // map, only without "list".
            res.put("theEnd", true);
            if (TextUtils.isEmpty(content)) {
                return res;
            }
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(content);
            // A missing "data" key leaves jsonArray null, so toJavaList throws. The catch logs it
            // and the map keeps only "theEnd".
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            //列表数据解析
            List<TopicSubData> list = jsonArray.toJavaList(TopicSubData.class);
            res.put("list", list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }


    private void showData(Map data) {
        if (data != null) {
            if (onListener != null && data.containsKey("theEnd")) {
                boolean theEnd = (boolean) data.get("theEnd");
            }
            boolean hasList = false;
            // onSuccess needs both a listener and a "list" key. A map without "list" produces no
            // callback at all, while a null map produces onFail.
            if (onListener != null && data.containsKey("list")) {
                hasList = true;
            }

            if (hasList) {
                onListener.onSuccess((List<TopicSubData>) data.get("list"));
            }
        } else {
            if (onListener != null) {
                onListener.onFail();
            }
        }
    }

    public void requestTopicSub(String topicId) {
        String url = ApiUrls.getCategoryDetailUrl(topicId);
        rxManager.add(NetContent.getJson(url).map(new Function<JSONObject, Map>() {
            @Override
            public Map apply(JSONObject jsonObject) throws Exception {
                String json = null;
                // org.json's getJSONArray throws when "data" is missing or is not an array, which
                // routes that case to the error consumer and onFail.
                if (jsonObject.getJSONArray("data") != null) {
                    json = jsonObject.toString();
                }
                return parseData(json);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Map>() {
            @Override
            public void accept(Map map) throws Exception {
                showData(map);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (onListener != null) {
                    onListener.onFail();
                }
            }
        }));
    }

    /**
     * Both callbacks run on the main thread: onSuccess receives the parsed TopicSubData list.
     */
    public interface OnListener {

        void onSuccess(List<TopicSubData> topicSubDataList);

        void onFail();
    }
}
