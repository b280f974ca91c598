/*
 * Decides how URLs from a WebView are handled. Listed third-party app schemes go to the system
 * through ACTION_VIEW, tel: links go to the dialer helper, the article scheme opens an article and
 * the optResult scheme posts favorites refresh events. Any other URL with an authority has its
 * json query parameter parsed and is dispatched through navigateTo's page name or a name taken
 * from the URL. Both paths create a WebProtocolStrategy from ProtocolRouter by reflection, run it
 * and forward any callback field to ResultCallback.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.obtavel.android.common.AppLogger;
import com.obtavel.android.favorites.FavoriteRefreshEvent;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.protocol.core.ProtocolRouter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewShouldUtil {
    private WebView webView;
    private Context context;

    /**
     * Null when the single-argument constructor is used, in which case handleCallback does
     * nothing.
     */
    private ResultCallback callback;

    public WebViewShouldUtil(Context context) {
        this.context = context;
    }

    /**
     * 如果参数中有callback字段，那么透传一下
     */
    private void handleCallback(JSONObject jsonObject) {
        if (jsonObject != null) {
            if (jsonObject.has("callback")) {
                String callback = jsonObject.optString("callback");
                if (!TextUtils.isEmpty(callback)) {
                    // The callback value is handed to onError regardless of how the navigation
                    // went, and an empty value is dropped.
                    if (this.callback != null) {
                        this.callback.onError(callback);
                    }

                }
            }
        }
    }

    /**
     * 处理文章协议的跳转
     * 形式如 {@code zolxb://article?json={  "docId": "abc123", "docType": 1}}
     */
    private void handleArticleScheme(Context activity, String url) {
        try {
            // Everything after the prefix must be raw JSON; if parsing fails the error is printed
            // and no article opens.
            url = url.replace("zolxb://article?json=", "");
            JSONObject object = new JSONObject(url);
            NewsItem item = new NewsItem();
            item.setCommentCount(0);
            // docId goes into the item's author field and docType into its comment count.
            // {"docId":"abc123","docType":1} gives author abc123 and count 1, and a non-numeric
            // docType leaves 0.
            if (object.has("docId")) {
                item.setAuthor(object.optString("docId"));
            }
            if (object.has("docType")) {
                String docType = object.optString("docType");
                int docTypeI = 0;
                try {
                    docTypeI = Integer.parseInt(docType);
                } catch (Exception e) {

                }
                item.setCommentCount(docTypeI);
            }
            NewsNavigator.openArticle(activity, item);
            handleCallback(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleOptResult(Context context, String url) {
        try {
            url = url.replace("zolxb://optResult?json=", "");
            AppLogger.log("收藏夹清单回调 " + url);
            JSONObject object = new JSONObject(url);
            // type 1 asks for a full refresh with an empty id; type 2 with a non-blank data id,
            // say {"type":"2","data":"55"}, posts FavoriteRefreshEvent(2, "55"); anything else, or
            // bad JSON, posts nothing.
            if (object.has("type")) {
                if (object.optString("type").equals("1")) {
                    //此时需要刷新
                    EventBus.getDefault().post(new FavoriteRefreshEvent(1, ""));
                } else if (object.optString("type").equals("2") && object.has("data")) {
                    String id = object.optString("data");
                    if (StringUtils.isNotBlank(id)) {
                        EventBus.getDefault().post(new FavoriteRefreshEvent(2, id));
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public JSONObject parseJson(String url) {
        Uri uri = Uri.parse(url);
        JSONObject jsonObject;
        try {
            // Without an authority the result is null and no fallback is tried.
            if (!TextUtils.isEmpty(uri.getAuthority())) {
                String jsonData = uri.getQueryParameter("json");
                jsonObject = new JSONObject(jsonData);
            } else {
                jsonObject = null;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            try {
                url = url.substring(url.indexOf("?") + 6);
                jsonObject = new JSONObject(url);
            } catch (Exception e) {
                e.printStackTrace();
                jsonObject = null;
            }
        }
        return jsonObject;
    }

    /**
     * 页面之间的跳转
     */
    public boolean navigateToPage(Context context, JSONObject jsonValue) {

        boolean opened = false;
        try {

            // Without a page key nothing runs, not even the callback, and the result is false; a
            // null jsonValue throws and is caught the same way.
            if (jsonValue.has("page")) {

                String pageName = jsonValue.optString("page");

                JSONObject data = null;
                if (jsonValue.has("data")) {
                    // optJSONObject returns null when data is not an object, so the strategy then
                    // runs with null data.
                    data = jsonValue.optJSONObject("data");
                }

                if (!TextUtils.isEmpty(pageName)) {
                    // The route class is created with its no-argument constructor; a lookup or
                    // construction failure throws, skips the callback and leaves the result false.
                    WebProtocolStrategy strategy = (WebProtocolStrategy) ProtocolRouter.getInstance().getRouteClass(
                            pageName).newInstance();
                    if (strategy != null) {
                        strategy.execute(context, data);
                        // true means only that execute returned without throwing.
                        opened = true;
                    }
                }
                // The callback is forwarded even when the page name is empty and nothing opened.
                handleCallback(jsonValue);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return opened;
    }

    /**
     * 页面之间的跳转
     */
    public boolean navigateToPageWithSource(Context context, JSONObject jsonValue, String fromSource) {

        boolean opened = false;
        try {
            if (jsonValue.has("page")) {

                String pageName = jsonValue.optString("page");

                JSONObject data = null;
                if (jsonValue.has("data")) {
                    data = jsonValue.optJSONObject("data");
                    // A blank or missing sourcePage is filled from fromSource, changing the
                    // caller's object. Data {"id":1} with source home becomes
                    // {"id":1,"sourcePage":"home"}, while an existing sourcePage is kept.
                    if (data != null) {
                        String sourcePage = data.optString("sourcePage");
                        if (sourcePage == null || sourcePage.trim().isEmpty()) {
                            if (fromSource != null && !fromSource.trim().isEmpty()) {
                                try {
                                    data.put("sourcePage", fromSource);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(pageName)) {
                    WebProtocolStrategy strategy = (WebProtocolStrategy) ProtocolRouter.getInstance().getRouteClass(
                            pageName).newInstance();
                    if (strategy != null) {
                        strategy.execute(context, data);
                        opened = true;
                    }
                }
                handleCallback(jsonValue);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return opened;
    }


    /**
     * 打开协议页面
     */
    public boolean openProtocolPage(String url, JSONObject data) {

        boolean opened = false;

        try {
            if (!TextUtils.isEmpty(url)) {
                String name = url.substring(8, url.indexOf("?") < 0 ? url.length() : url.indexOf("?"));
                if (!TextUtils.isEmpty(name)) {
                    WebProtocolStrategy strategy = (WebProtocolStrategy) ProtocolRouter.getInstance().getRouteClass(
                            name).newInstance();
                    if (strategy != null) {
                        // Uses the context from the constructor, not one passed in, and the
                        // callback is looked up inside data.
                        strategy.execute(context, data);
                        opened = true;
                    }
                }
                handleCallback(data);
            }
        } catch (Exception e) {
        }
        // Any failure in lookup, construction or execute is swallowed and gives false.
        return opened;
    }

    public boolean handleUrl(String url) {
        AppLogger.log("protocol info " + url);
        boolean handled = false;
        JSONObject data = null;
        // 处理第三方平台的url
        if (!TextUtils.isEmpty(url)) {
            // 微信支付跳转Url，使用系统跳转
            if (url.startsWith("weixin://wap/pay")
                    // 手机QQ跳转url，使用系统跳转
                    || url.startsWith("mqq:")
                    // QQ跳转url，使用系统跳转
                    || url.startsWith("mqqwpa:")
                    // 京东对应链接，使用系统跳转
                    || url.startsWith("openapp.jdmobile")
                    // 京东app对应链接，使用系统跳转
                    || url.startsWith("openjd")
                    // 天猫APP对应的链接，使用系统跳转
                    || url.startsWith("tmall:")
                    || url.startsWith("tmallopen:")
                    // 淘宝APP对应的链接，使用系统跳转
                    || url.startsWith("tbopen://")
                    || url.startsWith("taobao:")) {
                // The URL counts as handled even when no app can open it, since a failed
                // startActivity is ignored.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                handled = true;
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
            // 电话链接
            else if (url.startsWith("tel:")) {
                // Everything after the first colon is the number, so tel:123 gives 123. The
                // context must be a FragmentActivity or the cast throws.
                url = url.substring(url.indexOf(":") + 1, url.length());
                DialUtils.callPhone((FragmentActivity) context, url);
                handled = true;
            } else if (url.startsWith("zolxb://article?")) {
                handleArticleScheme(context, url);
                handled = true;
            } else if (url.startsWith("zolxb://optResult?")) {
                handleOptResult(context, url);
                handled = true;
            } else {

                Uri uri = Uri.parse(url);
                String authority = uri.getAuthority();
                // A URL without an authority is left unhandled and returns false.
                if (!TextUtils.isEmpty(authority)) {
                    // 解析json参数
                    String jsonData = uri.getQueryParameter("json");

                    try {
                        // json is the decoded query value; when it does not parse, the raw text
                        // after ?json= is tried, and data stays null if that fails too.
                        data = new JSONObject(jsonData);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        try {
                            if (url.contains("?json=")) {
                                String json = url.substring(url.indexOf("?") + 6);
                                data = new JSONObject(json);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Any other authority, http hosts included, goes to openProtocolPage, which
                    // takes its name from the URL itself.
                    if (authority.equals("navigateTo")) {
                        // 页面打开协议
                        handled = navigateToPage(context, data);
                    } else {
                        handled = openProtocolPage(url, data);
                    }
                }
            }
        }
        return handled;
    }

    /**
     * Works like handleUrl but without logging and without the optResult branch, so those URLs
     * take the generic path; navigateTo requests also stamp fromSource as the page source.
     */
    public boolean handleUrlWithSource(String url, String fromSource) {
        boolean handled = false;
        JSONObject data = null;
        // 处理第三方平台的url
        if (!TextUtils.isEmpty(url)) {
            // 微信支付跳转Url，使用系统跳转
            if (url.startsWith("weixin://wap/pay")
                    // 手机QQ跳转url，使用系统跳转
                    || url.startsWith("mqq:")
                    // QQ跳转url，使用系统跳转
                    || url.startsWith("mqqwpa:")
                    // 京东对应链接，使用系统跳转
                    || url.startsWith("openapp.jdmobile")
                    // 京东app对应链接，使用系统跳转
                    || url.startsWith("openjd")
                    // 天猫APP对应的链接，使用系统跳转
                    || url.startsWith("tmall:")
                    || url.startsWith("tmallopen:")
                    // 淘宝APP对应的链接，使用系统跳转
                    || url.startsWith("tbopen://")
                    || url.startsWith("taobao:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                handled = true;
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
            // 电话链接
            else if (url.startsWith("tel:")) {
                url = url.substring(url.indexOf(":") + 1, url.length());
                DialUtils.callPhone((FragmentActivity) context, url);
                handled = true;
            } else if (url.startsWith("zolxb://article?")) {
                handleArticleScheme(context, url);
                handled = true;
            } else {

                Uri uri = Uri.parse(url);
                String authority = uri.getAuthority();
                if (!TextUtils.isEmpty(authority)) {
                    // 解析json参数
                    String jsonData = uri.getQueryParameter("json");

                    try {
                        data = new JSONObject(jsonData);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        try {
                            if (url.contains("?json=")) {
                                String json = url.substring(url.indexOf("?") + 6);
                                data = new JSONObject(json);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (authority.equals("navigateTo")) {
                        // 页面打开协议
                        handled = navigateToPageWithSource(context, data, fromSource);
                    } else {
                        handled = openProtocolPage(url, data);
                    }
                }
            }
        }
        return handled;
    }


    /**
     * The only constructor that sets the WebView and the result callback.
     */
    public WebViewShouldUtil(Context context, WebView webView, ResultCallback callback) {
        this.context = context;
        this.webView = webView;
        this.callback = callback;
    }
}
