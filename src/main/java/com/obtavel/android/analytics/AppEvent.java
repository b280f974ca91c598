/*
 * Builds analytics payloads for the login page and for app launch and hands them to PixelTracker.
 * A login page function goes as a map through trackEventAsync, and app launch goes as a JSON
 * object that sendEventPixel receives on a newly started thread.
 */
package com.obtavel.android.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.stat.tracker.PixelTracker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AppEvent {

    public static void sendLoginPageFunction(Context context,String pageFunctionName){
        // A null or empty function name sends nothing.
        if(!TextUtils.isEmpty(pageFunctionName)){
            Map data=buildLoginParams(pageFunctionName);
            PixelTracker.trackEventAsync(context, "Keji_Event_Start_Login_PageFunction", data);
        }
    }

    public static Map buildLoginParams(String pageFunctionName){
        Map params = new HashMap<>();
        params.put("Keji_Key_PageFunctionName",pageFunctionName);
        return params;
    }

    /**
     *app启动事件 每次app启动，可回传
     */
    public static void sendAppLaunch(){
        //无需参数
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Any exception from building or sending the JSON is caught and printed, so the
                // thread ends without throwing.
                try {
                    JSONObject json = new JSONObject();
                    json.put("Keji_Key_Event", "Keji_Event_AppLaunch");
                    PixelTracker.sendEventPixel(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

}
