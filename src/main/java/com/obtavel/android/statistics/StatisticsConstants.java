/*
 * Holds the strings that fill tracking event fields, plus the screen size in pixels that
 * ZolEventReporter.buildGeneralInfo turns into the screen entry. In the presets, PUBLIC,
 * INFORMATION and similar values go into the action name (service), CLICK and AUTO go into the
 * product id (event), and NAVIGATE and PAGE_FUNCTION go into the product name (event_type).
 * SCREEN_WIDTH and SCREEN_HEIGHT are mutable and shared: the static block fills them once, and
 * ZolEventReporter.initScreenMetrics may overwrite them later.
 */
package com.obtavel.android.statistics;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.obtavel.android.MAppliction;

import java.lang.reflect.Method;

/**
 * 上报所用的常量
 */
public class StatisticsConstants {

    /**
     * 刷新
     */
    public static final String REFRESH = "refresh";

    /**
     * 取更多
     */
    public static final String LOAD_MORE = "load_more";

    /**
     * 分享
     */
    public static final String SHARE = "share";

    /**
     * 展示
     */
    public static final String SHOW = "show";

    /**
     * 关注
     */
    public static final String FOLLOW = "follow";

    /**
     * 搜索
     */
    public static final String SEARCH = "search";


    /**
     * 上报地址
     */
    public static final String PV_REPORT_URL = "https://stats.example/i/p.gif?v=2.0&param=";
    /**
     * 资讯
     */
    public static final String INFORMATION = "information";
    /**
     * 产品库
     */
    public static final String PRO_LIBRARY = "pro_library";
    /**
     * 公共
     */
    public static final String PUBLIC = "public";
    /**
     * 互动
     */
    public static final String INTERACTION = "interaction";
    /**
     * 用户中心
     */
    public static final String PERSON = "person";
    /**
     * 发现
     */
    public static final String DISCOVER = "discover";
    /**
     * 商城
     */
    public static final String MALL = "mall";
    /**
     * 编辑频道
     */
    public static final String EDITOR = "editor";

    /**
     * 短视频
     */
    public static final String SHORT_VIDEO = "shortvideo";

    /**
     * 导航
     */
    public static final String NAVIGATE = "navigate";

    /**
     * 页面功能
     */
    public static final String PAGE_FUNCTION = "pagefunction";

    /**
     * 公共功能
     */
    public static final String PUBLIC_FUNCTION = "publicfunction";

    /**********************************public频道**********************************/
    /**
     * 打开APP
     */
    public static final String OPEN_APP = "openapp";

    /**
     * app进后台
     */
    public static final String APP_ON_HIDE = "apponhide";

    /**
     * app回到前台
     */
    public static final String APP_ON_SHOW = "apponshow";

    /**
     * 返回
     */
    public static final String BACK = "back";

    /**
     * 关闭
     */
    public static final String CLOSE = "close";

    /**
     * 长按
     */
    public static final String PRESS = "press";
    /**
     * 点击
     */
    public static final String CLICK = "click";

    /**
     * 滑动手势： 下
     */
    public static final String SLIDE_DOWN = "slidedown";

    /**
     * 滑动手势： 上
     */
    public static final String SLIDE_UP = "slideup";

    /**
     * 滑动手势： 左
     */
    public static final String SLIDE_LEFT = "slideleft";

    /**
     * 滑动手势： 右
     */
    public static final String SLIDE_RIGHT = "slideright";
    /**
     * 系统
     */
    public static final String SYSTEM = "system";

    /**
     * 自动
     */
    public static final String AUTO = "auto";

    /**********************************公用常量**********************************/
    /**
     * 屏幕宽度像素
     */
    public static int SCREEN_WIDTH;
    /**
     * 屏幕高度像素
     */
    public static int SCREEN_HEIGHT;

    static {
        // Runs on the first use of the class. The window manager and display lookups sit before
        // the try, so MAppliction.getInstance() must already return the application by then.
        WindowManager windowManager = (WindowManager) MAppliction.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        Class c;
        try {
            c = Class.forName("android.view.Display");
            // Looked up by reflection, so a device lacking getRealMetrics ends up in the catch
            // instead of failing to load the class. getRealMetrics reports the full display size,
            // including areas taken by system bars.
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);

            // Written only when the call succeeds. Otherwise both values stay 0, and
            // buildGeneralInfo treats a zero width as the cue to call initScreenMetrics again.
            SCREEN_WIDTH = dm.widthPixels;
            SCREEN_HEIGHT = dm.heightPixels;
        } catch (Exception e) {
            // The failure is only printed, so the class still loads with zero sizes.
            e.printStackTrace();
        }
    }
}
