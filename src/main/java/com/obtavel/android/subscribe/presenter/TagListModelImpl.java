/*
 * Builds the tag list request for a page and tag class, fetches it as a Flowable of JSON, and maps
 * each response into a result map for SubListPresenterImpl. The map holds either theEnd set to
 * true when the server status is "1", or a list of MySubBean built from the data array. A null
 * response maps to null.
 */
package com.obtavel.android.subscribe.presenter;

import android.text.TextUtils;

import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.subscribe.model.MySubBean;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagListModelImpl implements SubListContract.Model {

    /**
     * Items that throw JSONException are skipped, so the list can be shorter than data. An absent
     * or empty data array gives an empty list rather than no list key.
     */
    private Map parseResponse(JSONObject responseObj) {
        Map model = null;
        if (responseObj != null) {
            model = new HashMap();
            List<MySubBean> mySubBeanList = new ArrayList<>();
            String comments_status = responseObj.optString("status");
            if (!TextUtils.isEmpty(comments_status) && comments_status.equals("1")) {
                model.put("theEnd", true);
                return model;
            }
            JSONArray dataArray = responseObj.optJSONArray("data");
            if (dataArray != null && dataArray.length() > 0) {
                for (int i = 0; i < dataArray.length(); i++) {
                    MySubBean mySubBean = new MySubBean();
                    try {
                        // getJSONObject throws when the element is not an object, which drops only
                        // that item through the catch below.
                        JSONObject ob = (JSONObject) dataArray.getJSONObject(i);
                        if (ob.has("title")) {
                            mySubBean.setTitle(ob.getString("title"));
                        }
                        if (ob.has("tagid")) {
                            mySubBean.setTagid(ob.getString("tagid"));
                        }

                        if (ob.has("ztype")) {
                            // getInt also accepts numeric strings, but a non-numeric value throws
                            // and discards the whole item, including fields already set, because
                            // the add comes last.
                            mySubBean.setZtype(ob.getInt("ztype"));
                        }

                        if (ob.has("icon")) {
                            mySubBean.setIcon(ob.getString("icon"));
                        }

                        if (ob.has("num")) {
                            mySubBean.setNum(ob.getInt("num"));
                        }

                        if (ob.has("status")) {
                            mySubBean.setStatus(ob.getInt("status"));
                        }
                        mySubBeanList.add(mySubBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            model.put("list", mySubBeanList);
        }
        return model;
    }

    @Override
    public Flowable<Map> fetchSubList(int page, final int ztype, int ztag) {
        String url = "";
        // ztype 0 picks the Topictag action and 1 the Doctag action. Both formats take the page,
        // the user id and the device channel, in that order.
        if (ztype == 0) {
            url = "http://api.example/Article/Daogou/Tag/V1?a=Topictag&page=%d&ci=and750&userid=%s&imei=%s";
        } else if (ztype == 1) {
            url = "http://api.example/Article/Daogou/Tag/V1?a=Doctag&page=%d&ci=and750&userid=%s&imei=%s";
        }
        // A missing user id becomes an empty string.
        url = String.format(url, page, UserInfoStore.getUserId() != null ? UserInfoStore.getUserId() : "", DeviceInfo.getInstance().channel);
        // Signing parameters are appended after the formatted query. ztag is added only when it
        // equals 1, so the URL then ends with &ztag=1.
        url = url + RequestSigner.getSignParams();
        if (ztag == 1) {
            url = url + "&ztag=" + ztag;
        }
        Flowable<JSONObject> jsonObj = NetContent.getJsonObjectRx(url);
        return jsonObj.map(new Function<JSONObject, Map>() {
            @Override
            public Map apply(JSONObject object) throws Exception {
                return parseResponse(object);
            }
        });
    }

}
