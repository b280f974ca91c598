/*
 * Sends a request to the address built from httpUrl and reports the result on the EventBus as a
 * ListState that carries a success flag and the list position, so subscribers can tell which row
 * the answer belongs to. Success means the response JSON has errcode "0". Any other code, a
 * network error, or an exception while issuing the request posts failure for the same position.
 */
package com.obtavel.android.personal.personalmain.network;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.personal.personalmain.PersonalMainApi;
import com.obtavel.android.personal.personalmain.event.ListState;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;

public class FollowRequest {

    public void follow(String httpUrl, final int position) {
        try {
            NetContent.requestString(PersonalMainApi.buildDeleteArticleUrl(httpUrl), new Response.Listener<String>() {

                @Override
                public void onResponse(String s) {
                    com.alibaba.fastjson.JSONObject object = JSON.parseObject(s);
                    // A body that parses to null posts nothing, so no ListState arrives for that
                    // position.
                    if (object != null) {
                        String errCode = object.getString("errcode");
                        // Comparing strings accepts errcode sent either as the number 0 or the
                        // text "0", because fastjson's getString converts numeric values to text.
                        if ("0".equals(errCode)) {
                            EventBus.getDefault().post(new ListState(true, position));
                        } else {
                            EventBus.getDefault().post(new ListState(false, position));
                        }

                    }

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    EventBus.getDefault().post(new ListState(false, position));

                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building the URL or issuing the request and reports
            // them as a failure for the same position.
            EventBus.getDefault().post(new ListState(false, position));
        }
    }
}
