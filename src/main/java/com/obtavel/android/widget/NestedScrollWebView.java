/*
 * A WebView that passes page events to a script-side XB object and measures how far the page was
 * read. After construction, init must run so that the context and settings exist for the user
 * agent, the settings, long-press image saving and download handling. Scrolling keeps the deepest
 * offset in maxScrollY, which getScreenPage and the pause-time exit callback turn into statistics,
 * and onResume restarts openTime. Named events go through emitEvent or execJs, which build a
 * javascript: call string and run it with evaluateJavascript on API 19+ or loadUrl below. Touch
 * rectangles registered by the page decide, at each finger-down, whether touches count as
 * intercepted.
 */
package com.obtavel.android.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.obtavel.android.common.AppLog;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.SettingsFlags;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.statistics.StatisticsConstants;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.ui.pictour.PictureSaver;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DownloadUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.WebViewTouchUtils;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.permissions.util.PermissionRequester;
import lib.permission.core.PermissionCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class NestedScrollWebView extends WebView {
    public static final String TAG = NestedScrollWebView.class.getSimpleName();
    /**
     * The comment the page asked to reply to; it is only stored here.
     */
    private JSONObject replyJson;
    /**
     * When false, the next onPause skips WebView's own pause; onPause sets it back to true every
     * time, so the skip lasts one call.
     */
    private boolean doWebViewOnPause = true;
    private ScrollChangedCallback scrollCallback;
    /**
     * openTime is reset in each onResume and reported with the exit statistics; lastSaveTime
     * debounces image saves in saveImage.
     */
    private long openTime, lastSaveTime;
    /**
     * It only grows, in onScrollChanged.
     */
    private int maxScrollY; // 记录最深的位置
    /**
     * Cached view height used as one screen; 0 means it has not been read yet.
     */
    private int pageHeight = 0;
    /**
     * Callback name passed to XB.exec on each pause; null or empty turns the exit report off.
     */
    String exitCallback = null;
    /**
     * Rectangles supplied by the page, created lazily by addTouchRect and checked at each
     * ACTION_DOWN.
     */
    private ArrayList<Rect> touchRects;
    /**
     * interceptTouch holds the result computed at the last ACTION_DOWN; touchIntercept is an
     * override that forces that result to true.
     */
    private boolean interceptTouch, touchIntercept;
    /**
     * Kept in a field so that destroy and a successful grant can cancel the pending storage
     * request.
     */
    PermissionRequester permissionRequester;

    public void setOnScrollChangedCallback(final ScrollChangedCallback onScrollChangedCallback) {

        this.scrollCallback = onScrollChangedCallback;
    }

    public ScrollChangedCallback getOnScrollChangedCallback() {
        return scrollCallback;
    }

    public long getOpenTime() {
        return openTime;
    }

    /**
     * Counts screens read as 1 plus whole view heights scrolled: with maxScrollY 2500 and a 1000
     * px view it returns 3. If the height is still 0, the integer division throws, the catch
     * swallows it and 1 is returned; pageHeight then stays 0 and is read again on the next call.
     */
    public int getScreenPage() {
        int screens = 1;
        try {
            if (pageHeight == 0) {
                pageHeight = getHeight();
            }
            screens += maxScrollY / pageHeight;
        } catch (Exception e1) {

        }
        return screens;
    }

    /**
     * Set by init and used for dialogs, permission requests, toasts and intents; null before init.
     */
    private Context context;

    public void setWebExitCallBack(String callback) {
        this.exitCallback = callback;
    }

    /**
     * Listener that receives every scroll offset after maxScrollY has been updated.
     */
    public interface ScrollChangedCallback {


        public void onScrollChanged2(final int x, final int y);
    }

    public NestedScrollWebView(Context context) {
        super(context);
    }

    public NestedScrollWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollWebView(final Context context, final AttributeSet attrs,
            final int defStyle, final boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
    }

    public NestedScrollWebView(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The WebView constructor with defStyleRes exists only from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NestedScrollWebView(Context context, AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Detaches from the parent before stopping and destroying, then cancels any pending storage
     * permission request. Any Throwable is printed and swallowed, so teardown never throws to the
     * caller.
     */
    @Override
    public void destroy() {
        try {
            ViewParent parent = getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this);
            }

            stopLoading();
            clearView();
            removeAllViews();
            super.destroy();
            if (permissionRequester != null) {
                permissionRequester.cancelRequest();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * Builds a javascript: call with key quoted as a string and json appended unquoted, so json
     * must already be a valid script expression such as a JSON literal. Example: method
     * XB&&XB.emit, key pageShow and null json give javascript:XB&&XB.emit('pageShow'). An empty
     * key sends nothing, and the script's result is discarded.
     */
    private void callJs(String method, String key, String json) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        String evalUrl = "javascript:" + method + "('" + key + "'," + json + ")";

        if (StringUtils.isNotEmpty(json)) {
            evalUrl = "javascript:" + method + "('" + key + "'," + json + ")";
        } else {
            evalUrl = "javascript:" + method + "('" + key + "')";
        }
        // evaluateJavascript exists from API 19; older versions run the javascript: URL through
        // loadUrl.
        if (Build.VERSION.SDK_INT > 18) {//19以上解决方法
            this.evaluateJavascript(evalUrl, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        } else {//19以下
            this.loadUrl(evalUrl);
        }

    }

    /**
     * Emits an event named by the object's callback field, with no data; a null object or a
     * missing or empty callback does nothing.
     */
    public void handleCallback(JSONObject json) {


        try {
            if ((json != null) && json.has("callback")) {
                String callback = json.optString("callback");

                if (!TextUtils.isEmpty(callback)) {
                    emitEvent(callback, "");
                }
            }
        } catch (Exception e) {

        }

    }


    /**
     * Runs the page's exit callback through XB.exec and, on API 19+, treats the returned value as
     * a statistics payload. If the result is an object with statData, a scroll_height in dp is
     * merged into statData.extend and reported together with openTime and getScreenPage. Below API
     * 19 the call runs but no value comes back, so nothing is reported.
     */
    protected void execExitCallback() {

        if (!TextUtils.isEmpty(exitCallback)) {

            String evalUrl = "javascript:XB.exec('" + exitCallback + "')";

            if (Build.VERSION.SDK_INT > 18) {//19以上解决方法
                this.evaluateJavascript(evalUrl, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                        try {
                            // Pixels are turned into dp by dividing by density; 2.75 is used when
                            // the reported density is 0 or negative.
                            float dd = DensityUtils.getDensity();
                            if (StatisticsConstants.SCREEN_WIDTH == 0) {
                                ZolEventReporter.initScreenMetrics();
                            }
                            if (dd <= 0) {
                                dd = 2.75f;
                            }
                            // footHeight is the screen height in dp minus 93 dp, and
                            // maxScrollHeight adds the deepest scroll in dp. Example: a 2340 px
                            // screen at density 3 with dpToPx(93) returning 279 gives 780 - 93 =
                            // 687, and maxScrollY 3000 adds 1000 for 1687.
                            int footHeight = (int) Math.ceil(StatisticsConstants.SCREEN_HEIGHT / dd)
                                    - (int) Math
                                    .ceil(DensityUtils
                                            .dpToPx(93)
                            / dd);

                            int maxScrollHeight = footHeight + (int) Math.
                                    ceil(maxScrollY / dd);
                            // The callback value is JSON-encoded text; nextValue decodes it once,
                            // so an object result, or a JSON string that holds object text, both
                            // end up as object text for JSONObject.
                            String data = String.valueOf(new JSONTokener(value).nextValue());
                            JSONObject json = new JSONObject(data);
                            if (json.has("statData")) {
                                JSONObject statJson = json.optJSONObject("statData");
                                JSONObject extend = null;
                                try {
                                    // An existing extend object is updated in place, otherwise a
                                    // new one is made; either way it is put back under extend.
                                    if (statJson.has("extend")) {
                                        extend = statJson.optJSONObject("extend");
                                        extend.put("scroll_height", maxScrollHeight);
                                    } else {
                                        extend = new JSONObject();
                                        extend.put("scroll_height", maxScrollHeight);
                                    }
                                    statJson.put("extend", extend);
                                } catch (JSONException e) {
                                }
                                ZolEventReporter
                                        .startH5Service(
                                                statJson.toString(),
                                                NestedScrollWebView
                                                        .this.openTime,
                                                NestedScrollWebView
                                                        .this
                                                        .getScreenPage());
                            }
                        } catch (Exception e) {

                            // Any parse failure or a result that is not an object lands here, and
                            // nothing is reported.
                            e.printStackTrace();
                        }
                    }
                });

            } else {//19以下
                this.loadUrl(evalUrl);
            }
        }


    }


    /**
     * Must run once after construction: context is stored first for the listeners, and webSettings
     * must be fetched before setUserAgent and initSettings, which both use it.
     */
    public void init(final Context context) {

        this.context = context;
        webSettings = getSettings();
        setUserAgent();
        initSettings();
        setupLongClickListener();
        setupDownloadListener();

    }

    /**
     * Appends an XB/1 token to the agent built from the current one; it needs webSettings, so call
     * it only after init.
     */
    public void setUserAgent() {
        String agentInfo = new UserAgentBuilder().buildUserAgent(getContext(), webSettings.getUserAgentString()) + " XB/1";
        AppLog.AppLogger.log("agentInfo is " + agentInfo);
        webSettings.setUserAgentString(agentInfo);
    }


    public void setDoWebViewOnPause(final boolean doWebViewOnPause) {
        this.doWebViewOnPause = doWebViewOnPause;
    }

    /**
     * The exit callback and the pageHide event are sent on every pause, whether or not the WebView
     * pause itself was skipped.
     */
    @Override
    public void onPause() {

        if (doWebViewOnPause) {
            super.onPause();
        }
        this.doWebViewOnPause = true;
        execExitCallback();
        emitEvent("pageHide", null);
    }

    /**
     * Emits pageShow and restarts openTime, the start of the visit that execExitCallback reports.
     */
    @Override
    public void onResume() {

        super.onResume();
        emitEvent("pageShow", null);
        openTime = System.currentTimeMillis();
    }

    /**
     * maxScrollY is raised before the callback runs, so the callback sees an up-to-date depth.
     */
    @Override
    protected void onScrollChanged(final int x, final int y, final int oldX,
            final int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (y > maxScrollY) {
            maxScrollY = y;
        }
        if (null != scrollCallback) {
            scrollCallback.onScrollChanged2(x, y);
        }
    }

    /**
     * Enables script, zoom, DOM storage and a wide viewport, with text zoom fixed at 100%. Content
     * debugging is switched on only on API 19+ when the settings flag is set; it is a static
     * switch that applies to every WebView in the process and is never turned off here.
     */
    public void initSettings() {
        // 设置可以支持缩放
        webSettings.setJavaScriptEnabled(true); // 支持js调用android
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setDomStorageEnabled(true);//开启 DOM storage API
        webSettings.setUseWideViewPort(true); // 支持viewport
        webSettings.setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && SettingsFlags.getInstance().isWebviewDebugOnOff()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//https网页可加载http图片和媒体，http脚本被阻止
        }
        WebViewUtils.removeWebViewJsInterfaces(this);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//js弹窗
    }


    /**
     * Set by init; null until then, so the settings methods cannot be used before init.
     */
    private WebSettings webSettings;



    public boolean isTouchIntercept() {
        return touchIntercept;
    }

    public void setTouchIntercept(boolean touchIntercept) {
        this.touchIntercept = touchIntercept;
    }

    public boolean isInterceptTouch() {
        return interceptTouch;
    }

    /**
     * Decides once per gesture, at ACTION_DOWN, whether the touch falls in a registered rectangle
     * or the override is set; later events of the gesture keep that value. getScrollY is passed so
     * the check can account for vertical scrolling. The event is always handed on to the WebView.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            interceptTouch = WebViewTouchUtils.isTouchInArea(touchRects, ev, getScrollY()) || touchIntercept;
        }
        return super.dispatchTouchEvent(ev);
    }


    //记下H5要回复的评论
    public void setReplyJson(JSONObject replyJson) {
        this.replyJson = replyJson;
    }

    //发送评论结果
    public void sendCommentSuccess(String status) {
        // status goes into the script unquoted as the event data.
        emitEvent("commentSuccess", status);
    }


    //发送新的评论结果
    public void sendNewCommentSuccess(String status) {
        emitEvent("newCommentSuccess", status);
    }


    /**
     * Every named event to the page is sent as XB&&XB.emit(name, data); the && guard skips the
     * call when XB is falsy. data is inserted unquoted, so plain strings must be quoted by the
     * caller; null or empty data sends the name only.
     */
    public void emitEvent(String name, String data) {

        callJs("XB&&XB.emit", name, data);

    }


    /**
     * Public two-argument form that is the same as emitEvent, unlike the private three-argument
     * callJs that takes the function name.
     */
    public void callJs(String name, String data) {
        emitEvent(name, data);
    }

    //设置登录状态
    public void setLoginInfo(boolean logined) {

        // Sends a login event with the stored ssid and token; the JSON text from buildLoginInfo
        // becomes the raw event data.
        boolean login = logined;

        String pre = UserInfoStore.getSsid();

        String pret = UserInfoStore.getLoginToken();
        emitEvent("login", buildLoginInfo(login, pre, pret));
    }

    /**
     * Calls XB.exec(method, value) in the page; an empty method sends nothing.
     */
    public void execJs(String method, String value) {

        callJs("XB.exec", method, value);


    }

    /**
     * A null result from parseRect is dropped. Rectangles accumulate, duplicates included, and
     * none are removed here.
     */
    public void addTouchRect(String top, String left, String right, String bottom) {
        Rect r = WebViewTouchUtils.parseRect(top, left, right, bottom);

        if (r != null) {
            if (touchRects == null) {
                touchRects = new ArrayList<Rect>();
            }
            touchRects.add(r);
        }
    }


    public void switchCommentAndContent(){

        emitEvent("switchCommentAndContent", "");

    }


    /**
     * status is "0" when logged in and "1" otherwise; only the logged-in form carries a data
     * object with ssid, token, user id and avatar. Example: false gives {"status":"1"}. On a
     * JSONException the empty string is returned, which emitEvent then sends as a name-only event.
     */
    public String buildLoginInfo(boolean login, String pre, String pret) {
        String loginInfo = "";
        try {
            JSONObject data = new JSONObject();
            data.put("status", login ? "0" : "1");
            if (login) {
                JSONObject loginJson = new JSONObject();
                loginJson.put("ssid", pre);
                loginJson.put("token", pret);
                loginJson.put("userId", UserInfoStore.getUserId());
                loginJson.put("avatar", UserInfoStore.getPhotoUrl());

                data.put("data", loginJson);

            }
            loginInfo = data.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginInfo;
    }


    public WebSettings getWebViewSetting() {
        return webSettings;
    }



    /**
     * Long-pressing an image asks for confirmation, then passes its URL (the HitTestResult extra)
     * to saveImage and consumes the press; other hit types return false, so the WebView's default
     * long-press handling still runs. The dialog uses the init context, which must be an activity
     * for the dialog to show.
     */
    private void setupLongClickListener() {

        this.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final WebView.HitTestResult result = NestedScrollWebView.this.getHitTestResult();
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE) {

                    //弹出保存图片的对话框

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    builder.setTitle("提示");

                    builder.setMessage("保存图片到本地");

                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                        @Override

                        public void onClick(DialogInterface dialog, int which) {

                            //获取图片的路径：

                            String saveImgUrl = result.getExtra();

                            //保存图片
                            saveImage(saveImgUrl);


                        }

                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override

                        public void onClick(DialogInterface dialog, int which) {

                        }

                    });

                    builder.create().show();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Creates a new requester for each save and stores it in the field so destroy can cancel it;
     * context must be a FragmentActivity, or the cast throws before the try. A grant within 1000
     * ms of the last save is ignored: grants at t=0 and t=400 ms save only once. A denial does
     * nothing.
     */
    private void saveImage(String saveImgUrl) {
        permissionRequester = new PermissionRequester((FragmentActivity) context);

        try {

            permissionRequester.setCallback(new PermissionCallback() {
                @Override
                public void onGranted(String perms) {
                    if ((System.currentTimeMillis() - lastSaveTime) < 1000) {
                        return;
                    }
                    lastSaveTime = System.currentTimeMillis();
                    PictureSaver.saveCachedImageToGallery(saveImgUrl, (Activity) NestedScrollWebView.this.context);//保存图片
                    permissionRequester.cancelRequest();
                }

                @Override
                public void onDenied(String perms) {
                }
            });
            permissionRequester.requestStorage();

        } catch (final RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads that are not .apk go straight to the fallback; .apk URLs are first checked against
     * a remote endpoint, with the URL encoded into the query. A JSON reply whose status is true
     * starts an in-app download; false or a network error uses the fallback, while an empty reply
     * or a JSONException such as a missing status does nothing. The fallback shows a toast when
     * DeviceInfo.channelCode equals "1", and otherwise hands the URL to an ACTION_VIEW intent.
     */
    private void setupDownloadListener() {
        this.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent,
                    String contentDisposition, String mimetype,
                    long contentLength) {
                // endsWith is case-sensitive, so a URL ending in .APK takes the fallback path.
                if (url.endsWith(".apk")) {
                    String apkUrl = String.format("http://lib.wap.appvendor.example/ipj/apk/?v=1.0&apkUrl=%s", Uri.encode(url));
                    NetContent.getStringWithPv(apkUrl, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    if (jsonObject.getBoolean("status")) {
                                        DownloadUtil.startDownload(context, url);
                                    } else {
                                        if (!TextUtils.isEmpty(DeviceInfo.channelCode) && DeviceInfo.channelCode.equals("1")) {
                                            Toast.makeText(context, "请前往google play进行下载", Toast.LENGTH_SHORT).show();
                                        } else {
                                            if (context != null) {
                                                Uri uri = Uri.parse(url);
                                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                context.startActivity(intent);
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            if (!TextUtils.isEmpty(DeviceInfo.channelCode) && DeviceInfo.channelCode.equals("1")) {
                                Toast.makeText(context, "请前往google play进行下载", Toast.LENGTH_SHORT).show();
                            } else {
                                if (context != null) {
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    context.startActivity(intent);
                                }
                            }
                        }
                    });
                } else {
                    if (!TextUtils.isEmpty(DeviceInfo.channelCode) && DeviceInfo.channelCode.equals("1")) {
                        Toast.makeText(context, "请前往google play进行下载", Toast.LENGTH_SHORT).show();
                    } else {
                        if (context != null) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    //execute js

    public void runJs(String js) {

        // Runs js exactly as given, with no wrapping, and discards the result; below API 19 it
        // goes through loadUrl, where only a string starting with javascript: is run as script
        // instead of being loaded as a page.
        if (Build.VERSION.SDK_INT > 18) {

            this.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });

        } else {

            this.loadUrl(js);
        }


    }


}
