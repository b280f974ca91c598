/*
 * Builds the parameter maps for login-module analytics and passes them, with fixed event names, to
 * PixelTracker. Each builder fills one or two fixed keys, and the track methods drop calls whose
 * input is empty or null.
 */
package com.obtavel.android.login.stat;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.stat.tracker.PixelTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：     登录模块的数据打点<br>
 */
public class LoginStatHelper {

    /**
     * 登录模块：注册，登录页面，页面浏览事件map拼装
     * @param pageName
     * @param time
     * @return
     */
    public static Map  buildPageViewParams(String pageName,String time){
        Map map = new HashMap();
        map.put("Keji_Key_PageName",pageName);
        // The duration is stored as given; a null time stays as a null value, which HashMap
        // accepts.
        map.put("Keji_Key_Duration",time);
        return map;
    }

    /**
     * 登录模块：注册，登录页面，页面功能map拼装
     * @param functionName
     * @return
     */
    public static Map  buildPageFunctionMap(String functionName){
        Map map = new HashMap();
        map.put("Keji_Key_PageFunctionName",functionName);
        return map;
    }

    /**
     * Builds the same single-key map as buildPageFunctionMap.
     */
    public static Map  buildFunctionNameMap(String functionName){
        Map map = new HashMap();
        map.put("Keji_Key_PageFunctionName",functionName);
        return map;
    }



    /**
     * 登录流程，记录页面浏览参数
     * @param context
     * @param pageName
     * @param time
     */
    public static void trackLoginPageView(Context context, String pageName,String time){
        // TextUtils.isEmpty treats both null and an empty string as empty, so such page names send
        // no event.
        if(!TextUtils.isEmpty(pageName)){
            PixelTracker.trackEventAsync(context,"Keji_Event_Login_PageView",buildPageViewParams(pageName,time));
        }
    }

    /**
     * 引导页，点击动作
     * @param context
     * @param  functionName
     */
    public static void trackStartGuideFunction(Context context, Map functionName){
        // Only null is filtered out; an empty map is still sent.
        if(functionName!=null){
            PixelTracker.trackEventAsync(context,"Keji_Event_Start_Guide_PageFunction",functionName);
        }
    }

    /**
     * 注册、登录流程，点击动作
     * @param context
     * @param  pageFunctionName
     */
    public static void trackRegisterLoginFunction(Context context,String  pageFunctionName){
        if(!TextUtils.isEmpty(pageFunctionName)){
            PixelTracker.trackEventAsync(context,"Keji_Event_RegisterLogin_PageFunction",buildFunctionNameMap(pageFunctionName));
        }
    }

}
