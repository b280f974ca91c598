/*
 * Parses URL-style commands that carry a json payload: one kind lists gesture-conflict rectangles
 * and the other toggles touch interception, and the parsed values are passed to
 * NestedScrollWebView. isTouchInArea tests a touch point against stored rectangles, and parseRect
 * turns string coordinates into a pixel Rect using the screen density.
 */
package com.obtavel.android.util;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.obtavel.android.widget.NestedScrollWebView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * WebView 嵌套滑动冲突处理
 *
 */
public class WebViewTouchUtils {

    /**
     * 判断触摸点是否落在冲突区域内，防止嵌套滚动的滑动冲突
     * @param areas 可滚动的Rect集合
     * @param event 对应的event
     * @param mCurrentY 当前纵向偏移
     */
    public static boolean isTouchInArea(ArrayList<Rect> areas, MotionEvent event,int mCurrentY){
        if(areas==null||areas.size()==0){
            return false;
        }
        // Adding the vertical offset shifts the touch y by the current scroll, e.g. offset 300 and
        // event y 50 test the point (x, 350).
        final int y = (int) (mCurrentY + event.getY());
        final int x = (int) event.getX();
        Iterator<Rect> iterator = areas.iterator();
        while (iterator.hasNext()) {
            if(iterator.next().contains(x, y)){
                return true;
            }
        }
        return false;
    }

    /**
     * 对应冲突js
     * 比如：zolxb://setGestureConflictArea?json={"areas":[{"x":"0","y":"20","width":"100","height":"100"}]}
     */
    public static void applyGestureConflictAreas(NestedScrollWebView webView, String jsonArrays) {
        try {
            // Stripping the fixed prefix leaves only the json text; a parse error or a missing
            // areas array is swallowed by the empty catch.
            jsonArrays = jsonArrays.replace("zolxb://setGestureConflictArea?json=","");
            JSONObject jObj = new JSONObject(jsonArrays);
            JSONArray jarray = jObj.optJSONArray("areas");
            String x=null , y=null , width=null , height=null;
            for(int i = 0; i < jarray.length(); i++){
                JSONObject object = (JSONObject)jarray.get(i);
                x = object.optString("x");
                y = object.optString("y");
                width = object.optString("width");
                height = object.optString("height");
            }
            webView.addTouchRect(x,y,width,height);
        } catch (Exception e) {
        }
    }

    public static Rect parseRect(String s_x, String s_y, String s_w, String s_h){
        float density = DensityUtils.getDensity();
        // -1 marks a value that did not parse, so any failure makes the check below return null; a
        // parsed value of exactly -1 is treated the same way.
        float x = -1 ,y = -1,w = -1,h= -1;
        try {
            x = Float.parseFloat(s_x);
            y = Float.parseFloat(s_y);
            w = Float.parseFloat(s_w);
            h = Float.parseFloat(s_h);
        } catch (Exception e) {
        }
        if(x!=-1&&y!=-1&&w!=-1&&h!=-1){
            // Each value is scaled by density and rounded up, and right and bottom add the scaled
            // size: density 2 with x 0, y 20, width 100 and height 100 gives Rect(0, 40, 200,
            // 240).
            int lx = (int) Math.ceil(x * density);
            int ty = (int) Math.ceil(y * density);
            int rx = lx+(int) Math.ceil(w * density);
            int by = ty+(int) Math.ceil(h * density);
            return new Rect(lx, ty, rx,by);
        }
        return null;
    }

    /**
     * 根据 zolxb://touchIntercept?json={"isIntercept": true} 设置webView是否拦截触摸事件
     */
    public static void applyTouchIntercept(NestedScrollWebView webView, String jsomStr) {
        try {
            jsomStr = jsomStr.replace("zolxb://touchIntercept?json=","");
            JSONObject jObj = new JSONObject(jsomStr);
            // optBoolean returns false when the key is missing, so such a payload turns
            // interception off.
            boolean isIntercept = jObj.optBoolean("isIntercept");
            webView.setTouchIntercept(isIntercept);
        } catch (Exception e) {
        }
    }
}
