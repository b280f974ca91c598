package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.BBSContentActivity;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductMainListActivity;
import com.obtavel.android.checkprice.ui.assemble.PriceAssembleConfigActivity;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.search.ui.SearchMainActivity;
import com.obtavel.android.share.component.core.model.share.ArticalAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.statistics.article.ArticleEvents;
import com.obtavel.android.statistics.article.ArticleStatistics;
import com.obtavel.android.statistics.article.LiveArticleEvents;
import com.obtavel.android.statistics.article.OuterArticleStatistics;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.ui.pictour.bean.ImageInfo;
import com.obtavel.android.util.ArticleStatHelper;
import com.obtavel.android.util.DateFormatUtils;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.util.TaskRewardTask;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.widget.NestedScrollWebView;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class NewsContentActivity extends ZHActivity implements View.OnClickListener {
    private View overlayView;
    private TextView titleView;// 文章标题
    private TextView commentCountView2;// 文章评论数
    private ProgressBar progressBar = null;// 加载网页进度框
    private RelativeLayout contentLayout;
    protected String articleId;// 文章id
    private String articleTitle;// 文章标题
    private String jsCallback;// 登录JS回调
    private String pendingCallback;
    private String videoUrl;
    private String commentCount = "0";// 评论数
    protected String articleUrl;
    private String channelId;
    public static String classId;// pcClassId

    private boolean fromQuanwang = false;

    protected NestedScrollWebView webView;
    private FrameLayout videoContainer;
    private RelativeLayout bottomBar;
    LinearLayout commentPanel;
    private ImageView backButton;
    private ImageView favoriteIcon;
    private Button shareButton;
    private FrameLayout articleNumberLayout;
    private ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> shareConstructor;
    private WebSettings webSettings;

    Context context;

    private boolean isArchiveEnabled;

    public static String videoId = "";
    public static String articleType = "";// 文章类型

    private boolean isCommentOpen = true;

    private boolean isContentLoaded = false;

    private boolean hasAudio = false;

    private boolean isReady = false;

    private int displayMode = 1;
    String bid;//直播id

    private String keyFrom;//从那个界面进入的
    private String mediaId;
    TextView fontSizeView;
    private boolean isFollowed = false;//订阅状态
    private int scrollThreshold = 300;

    private int sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
    private float lastTouchY = 0;
    private int lastScrollY;
    private int maxScrollY;
    private ScrollDirection scrollDirection = ScrollDirection.SCROLL_DOWN;
    private enum ScrollDirection {
        SCROLL_DOWN, SCROLL_UP, SCROLL_NONE
    }

    boolean isCommentClicked = false;

    /**
     * 初始化webView
     */
    private void initWebView() {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持js
        configureUserAgent();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(new JavascriptBridge(), "webvidow");
        webView.addJavascriptInterface(new JavascriptBridge(), "androidExternal");
        webView.addJavascriptInterface(new JavascriptBridge(), "zolandroid");

        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        // 增加对5.0上,http图片加载http图的支持
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        /*解决webview漏洞问题*/
        WebViewUtils.removeWebViewJsInterfaces(webView);

        loadArticle();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                if (message.equals("err") || message.equals("该文章不存在或已被删除")) {
                    Toast.makeText(NewsContentActivity.this, getString(R.string.newscontent_delete_status),
                            Toast.LENGTH_SHORT).show();
                    result.confirm();
                    finish();
                } else {
                    if (!NewsContentActivity.this.isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(NewsContentActivity.this).setTitle("提示：").setMessage(message)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                });
                        builder.setCancelable(false);
                        builder.create();
                        builder.show();
                    }
                }
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NewsContentActivity.this).setTitle("提示：").setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                if (newProgress >= 50) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (articleTitle == null || articleTitle.length() == 0)
                    articleTitle = title;
                super.onReceivedTitle(view, title);
            }

        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                if (url.endsWith(".mp3") || url.endsWith(".ra") || url.endsWith(".wma") || url.endsWith(".m4a") || url.endsWith(".wav")
                        || url.endsWith(".au") || url.endsWith(".aiff") || url.endsWith(".aac") || url.endsWith(".amr")
                        || url.endsWith(".f4a") || url.endsWith(".flac") || url.endsWith(".ape") || url.endsWith(".ogg")) {
                    hasAudio = true;
                }
                super.onLoadResource(view, url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (Build.VERSION.SDK_INT > 18) {
                    view.evaluateJavascript("javascript:APPUSERID='" + UserInfoStore.getUserId() + "';APPSESSIONID='" + UserInfoStore.getSsid() + "';APPVERSION='3.4.1'", new ValueCallback<String>() {

                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                } else {
                    view.loadUrl("javascript:APPUSERID='" + UserInfoStore.getUserId() + "';APPSESSIONID='" + UserInfoStore.getSsid() + "';APPVERSION='3.4.1'");
                }
                progressBar.setVisibility(View.GONE);
                if (!webView.getSettings().getLoadsImagesAutomatically())
                    webView.getSettings().setLoadsImagesAutomatically(true);

                SharedPreferences setting = getSharedPreferences("Settings", Context.MODE_PRIVATE);
                int textSize = setting.getInt("web_text_size", 2);

                if (Build.VERSION.SDK_INT > 18) {
                    view.evaluateJavascript("javascript:updateBigFont(" + (textSize + 2) + ")", new ValueCallback<String>() {

                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                } else {
                    view.loadUrl("javascript:updateBigFont(" + (textSize + 2) + ")");
                }
                updateArticleHeight(false);
                if (sdkVersion > 10 && isArchiveEnabled) {// webArchive的支持可以从11开始
                    if (url.startsWith("https://lib.wap.news.example/ipj/clientArticle/")) {
                        String saveArchivePath = ImageFileUtils.getZolDirectory() + HashUtil.hashOf(url) + ".webarchivexml";
                        webView.saveWebArchive(saveArchivePath, true, null);
                    }
                }
                if (pendingCallback != null) {
                    handleUrlPath(pendingCallback);
                }
                isContentLoaded = false;
                super.onPageFinished(view, url);

                //内容页阅读加积分
                if (!(UserInfoStore.getSsid() == null || UserInfoStore.getSsid().equals("0") || UserInfoStore.getSsid().length() <= 0 || TextUtils.isEmpty(articleId))) {
                    new TaskRewardTask(NewsContentActivity.this, UserInfoStore.getSsid(), "readArticle", articleId).execute();
                    ArticleStatHelper.report(NewsContentActivity.this, ArticleStatHelper.READ_ARTICLE, articleId);

                }
                // 保存阅读记录
                if (!TextUtils.isEmpty(UserInfoStore.getSsid()) && !articleId.equals("0") && (!TextUtils.isEmpty(articleType) && (!articleType.equals("6") && !articleType.equals("10") && !articleType.equals("99")))) {
                    String docId = articleId;
                    if (isType21()) {
                        docId = articleId.replaceAll("h", "");
                    }
                    if (ApiUrls.hasRecord(NewsContentActivity.this, docId, "", false)) {
                        ApiUrls.updateRecord(NewsContentActivity.this, docId, articleTitle, articleType, DateFormatUtils.getCurrentDateTime(), false);
                    } else {
                        ApiUrls.addRecord(NewsContentActivity.this, docId, articleTitle, articleType, DateFormatUtils.getCurrentDateTime(), false);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                isContentLoaded = true;
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                view.loadUrl("file:///android_asset/failure.html");
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NewsContentActivity.this);
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel(); // 取消连接
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.setOwnerActivity(NewsContentActivity.this);
                Activity activity = dialog.getOwnerActivity();
                if (activity != null && !activity.isFinishing()) {
                    dialog.show(); // 使用owner的Activity弹出对话框
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                int version = Build.VERSION.SDK_INT;

                if (url.startsWith("byd://")) {
                    Intent intent = new Intent(NewsContentActivity.this, MyWebActivity.class);
                    String _url = url.replace("byd://", "").replace("http//", "http://").replace("https//", "https://");
                    intent.putExtra("url", !(_url.startsWith("http://") || _url.startsWith("https://")) ? "http://" + _url : _url);
                    //分享的图片
                    if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                        intent.putExtra("pic_url", shareConstructor.getNormalModel().getPicUrl());
                    }
                    intent.putExtra("textLength", 20);
                    startActivity(intent);
                    pauseVideoIfNeeded();
                    return true;
                }

                String decodeUrl = "";
                try {
                    decodeUrl = URLDecoder.decode(url);
                } catch (IllegalArgumentException e) {
                }
                if (decodeUrl.startsWith("app://complain")) {
                    Intent intent = new Intent(NewsContentActivity.this, NewsComplainActivity.class);
                    intent.putExtra("docId", articleId);
                    startActivity(intent);
                    // 文章内容页 举报
                    pauseVideoIfNeeded();
                    reportOpenStat();
                    return true;
                }
                if (decodeUrl.startsWith("report://comment")) {
                    String[] args = decodeUrl.split("/");
                    String docID = args[3];
                    String commId = args[4];
                    String replyId = null;
                    if (args.length >= 6)
                        replyId = args[5];
                    MobclickAgent.onEvent(NewsContentActivity.this, "990");// 点击评论的举报
                    Intent intent = new Intent(NewsContentActivity.this, NewsReportActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("docId", docID);
                    bundle.putString("commId", commId);
                    bundle.putString("replyId", replyId);
                    bundle.putInt("reprotType", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    pauseVideoIfNeeded();

                    return true;
                }
                if (decodeUrl.startsWith("app://detail")) {
                    String args[] = decodeUrl.split("/");
                    String something1 = args[3];

                    ProductPlain plain = new ProductPlain();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_extra_data", plain);
                    if (something1.startsWith("s")) {
                        bundle.putBoolean("intent_extra_data_ismore_product", true);
                        plain.setSeriesID(something1.substring(1));
                        plain.setProID(args[4]);
                        reportPraiseEvent(args[4]);
                    } else {
                        bundle.putBoolean("intent_extra_data_ismore_product", false);
                        plain.setProID(something1);
                        reportCommentEvent(something1);
                    }
                    ARouter.getInstance().build("/product/newDetail")
                            .withBundle("bundle", bundle)
                            .navigation();
                    pauseVideoIfNeeded();
                    return true;
                }

                if (decodeUrl.startsWith("app://product-list")) {
                    String[] args = decodeUrl.split("/");
                    String[] urls = args[3].split("&");
                    String subId = urls[0].replace("subcateID=", "");
                    String manuId = null;
                    if (urls.length > 1) {
                        manuId = urls[1].replace("manuID=", "");
                    }
                    Intent intent = new Intent(NewsContentActivity.this, ProductMainListActivity.class);
                    intent.putExtra(ProductMainListActivity.EXTRA_SUBCATE_ID, subId);
                    intent.putExtra(ProductMainListActivity.EXTRA_MANU_ID, manuId);
                    intent.putExtra(ProductMainListActivity.EXTRA_COME_FROM, 0);
                    startActivity(intent);
                    pauseVideoIfNeeded();
                }

                if (decodeUrl.startsWith("app://reply-gallery/")) {
                    String[] args = decodeUrl.split("/");
                    Map<String, String> params = new HashMap<String, String>();
                    String pic_position = "0";
                    if (args.length > 5)
                        pic_position = args[5];
                    String articleId = args[3];
                    String replyId = args[4];
                    if (articleId != null && !articleId.equals(""))
                        articleId = articleId.replaceAll("h", "");
                    params.put("docId", articleId);
                    params.put("position", pic_position);
                    params.put("sort", "0");
                    params.put("replyId", replyId);
                    PicTourLauncher.openGallery(params, 5, NewsContentActivity.this);
                }

                if (decodeUrl.startsWith("app://article-gallery")) {
                    if ("2".equals(articleType)) {
                        String[] args = decodeUrl.split("/");
                        if (args.length > 4) {
                            PicTourLauncher.openGalleryByIds(args[3], args[4], args[5], "1", NewsContentActivity.this);
                        }
                        return true;
                    }
                    String[] args = decodeUrl.split("/");
                    Map<String, String> params = new HashMap<String, String>();
                    String pic_position = "0";
                    if (args.length > 4)
                        pic_position = args[4];
                    String sortType = "0";
                    if (args.length > 5) {
                        String position = decodeUrl.substring(decodeUrl.indexOf(args[5]));
                        if (!position.endsWith("/0") && position.endsWith("/1")) {
                            sortType = "1";
                        }
                    }
                    params.put("docId", args[3]);
                    params.put("position", pic_position);
                    params.put("sort", sortType);
                    PicTourLauncher.openGallery(params, 3, NewsContentActivity.this);
                    int i = computePageNumber();
                    if (articleType.equals("5"))
                        LiveArticleEvents.trackPictureDetail(classId, articleId, opemTime, i);
                    else if (isOuterArticle())
                        OuterArticleStatistics.reportPictureDetail(classId, articleId, opemTime, i);
                    else if (isType21())
                        ArticleEvents.trackPictureDetail(classId, articleId, opemTime, i);
                    else
                        ArticleStatistics.reportPictureDetail(classId, articleId, opemTime, i);
                    return true;
                }

                if (decodeUrl.startsWith("app://single-gallery")) {
                    String[] args = decodeUrl.split("/");
                    String position = decodeUrl.substring(decodeUrl.indexOf(args[5]));
                    ArrayList<ImageInfo> imageDatas = new ArrayList<ImageInfo>();
                    imageDatas.add(new ImageInfo(position));
                    PicTourLauncher.openSingleGallery(imageDatas, 1, "0", NewsContentActivity.this);
                    return true;
                }

                // 增加对组图的支持
                if (decodeUrl.startsWith("http://lib.wap.news.example/img|")) {
                    String picUrl = decodeUrl.substring(decodeUrl.indexOf('|') + 1);
                    ArrayList<ImageInfo> imageDatas2 = new ArrayList<ImageInfo>();
                    imageDatas2.add(new ImageInfo(picUrl));
                    PicTourLauncher.openSingleGallery(imageDatas2, 1, "0", NewsContentActivity.this);
                    pauseVideoIfNeeded();
                    return true;
                }

                // 增加对单图的支持
                if (decodeUrl.startsWith("image://")) {
                    String pictureUrl = decodeUrl.replace("image://", "");
                    ArrayList<ImageInfo> imageDatas = new ArrayList<ImageInfo>();
                    imageDatas.add(new ImageInfo(pictureUrl));
                    PicTourLauncher.openSingleGallery(imageDatas, 1, "0", NewsContentActivity.this);
                    pauseVideoIfNeeded();
                    return true;
                }
                if (decodeUrl.startsWith("app://article")) {
                    if (version >= 11)
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    MobclickAgent.onEvent(context, "469");

                    String data[] = decodeUrl.split("/");
                    if (data.length > 3) {
                        String ID = data[3];
                        Intent intent1 = new Intent();

                        if (!TextUtils.isEmpty(ID) && ID.startsWith("w")) {
                            intent1.putExtra("quanwang", true);
                        }
                        intent1.putExtra("articleID", ID);
                        intent1.putExtra("articleTitle", "");
                        intent1.putExtra("type", "1");
                        if (data.length == 5) {
                            String title = "";
                            try {
                                title = URLDecoder.decode(data[4]);
                            } catch (Exception e) {
                            }
                            intent1.putExtra("articleTitle", title);
                        }
                        intent1.putExtra("articleDate", "");
                        intent1.putExtra("articleCont", "");
                        launchIntent(intent1, "1");
                        pauseVideoIfNeeded();
                        reportFavoriteEvent(ID);
                    }
                    return true;
                }
                if (decodeUrl.startsWith("app://post")) {
                    Intent intent = new Intent(NewsContentActivity.this, BBSContentActivity.class);
                    Bundle bundle = new Bundle();
                    String[] bbsuri = decodeUrl.split("/");
                    String bbs = bbsuri[3];
                    String boardid = bbsuri[4];
                    String bookId = bbsuri[5];
                    String title = bbsuri[6];
                    bundle.putString("bbs", bbs);
                    bundle.putString("boardid", boardid);
                    bundle.putString("bookid", bookId);
                    bundle.putString("title", title);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    pauseVideoIfNeeded();
                    return true;
                }
                if (decodeUrl.startsWith("newtab")) {
                    decodeUrl.replaceFirst("newtab", "http");
                    String newUrl = "http" + decodeUrl.substring(6);
                    if (version >= 11)
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Intent intent1 = new Intent();
                    intent1.putExtra("backname", "原文");
                    String decodetmp = newUrl.substring(newUrl.indexOf("id=") + 3);
                    intent1.putExtra("articleID", decodetmp.substring(0, decodetmp.indexOf("&")));
                    intent1.putExtra("articleTitle", articleTitle);
                    intent1.putExtra("type", articleType);
                    launchIntent(intent1, articleType);
                    pauseVideoIfNeeded();
                    return true;
                }
                if (decodeUrl.startsWith("http://lib.wap.news.example/ipj/showmvsrc|")) {
                    // 将剩下的URL转给media play,进行播放。
                    String goURL = decodeUrl.substring(decodeUrl.indexOf('|') + 1);
                    String wantedWxH = "width=" + AppPaths.counter + "&height=" + AppPaths.maxCounter;
                    String URL = goURL.replaceFirst("width=\\d{1,4}&height=\\d{1,4}", wantedWxH);
                    Uri uri = Uri.parse(URL);
                    Intent inte = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(inte);
                    pauseVideoIfNeeded();
                    return true;
                }

                // 视频播放
                if (decodeUrl.startsWith("app://H5ToNative/video/") && !isReady) {
                    String prefix=decodeUrl.replace("app://H5ToNative/video/", "");
                    if(StringUtils.isNotEmpty(prefix)) {
                        try {
                            String jsonUrl = URLDecoder.decode(prefix, "UTF-8");
                            JSONObject object=new JSONObject(jsonUrl);
                            if(object.has("video_id")){
                                videoId=object.optString("video_id");
                            }
                            if(object.has("video_url")){
                                videoUrl=object.optString("video_url");
                                showVideo2(true);
                            }

                        } catch (Exception e) {}
                    }
                    return true;
                }

                if (decodeUrl.startsWith("video://") && !isReady) {
                    // 将剩下的URL转给media play,进行播放。
                    String goURL = decodeUrl.replace("video://", "");
                    String wantedWxH = "width=" + AppPaths.counter / 2 + "&height=" + AppPaths.maxCounter / 2;
                    String URL = goURL.replaceFirst("width=\\d{1,4}&height=\\d{1,4}", wantedWxH);
                    URL = URL.replace("http//", "http://");
                    URL = URL.replace("https//", "https://");
                    videoUrl = URL;
                    showVideo2(true);
                    return true;
                }

                if (decodeUrl.startsWith("app://videos/")) {
                    if (version >= 11)
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    String ID = decodeUrl.replace("app://videos/", "");
                    Intent intent1 = new Intent();
                    intent1.putExtra("articleID", ID);
                    intent1.putExtra("articleTitle", "");
                    intent1.putExtra("articleDate", "");
                    intent1.putExtra("articleCont", "");
                    intent1.putExtra("backname", "");
                    intent1.putExtra("type", "9");
                    intent1.putExtra("videoOrSubject", 4);
                    launchIntent(intent1, "9");
                    pauseVideoIfNeeded();
                }

                if (decodeUrl.startsWith("app://video/")) {
                    if (version >= 11)
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    String[] args = decodeUrl.split("/");
                    if (args != null && args.length >= 4) {
                        String ID = args[3];
                        String product_id = null;
                        if (args.length >= 5) {
                            product_id = args[4];
                        }
                        Intent intent1 = new Intent();
                        intent1.putExtra("articleID", ID);
                        intent1.putExtra("articleTitle", "");
                        intent1.putExtra("articleDate", "");
                        intent1.putExtra("articleCont", "");
                        intent1.putExtra("backname", "");
                        intent1.putExtra("type", "9");
                        if (!TextUtils.isEmpty(product_id)) {
                            intent1.putExtra("product_id", product_id);
                        }
                        launchIntent(intent1, "9");
                        pauseVideoIfNeeded();
                        reportShareDetail("Test_Class_Id", ID);
                    }
                }
                if (decodeUrl.startsWith("app://topicmore/")) {

                    if (version >= 11)
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    decodeUrl = decodeUrl.replace("app://topicmore/", "");
                    String args[] = decodeUrl.split("/");
                    Intent intent1 = new Intent();
                    intent1.putExtra("articleID", args[0]);
                    intent1.putExtra("articleTitle", "");
                    intent1.putExtra("articleDate", "");
                    intent1.putExtra("articleCont", "");
                    intent1.putExtra("backname", "");
                    intent1.putExtra("type", "2");

                    try {
                        int videoOrSubject = Integer.parseInt(args[1]);
                        intent1.putExtra("videoOrSubject", videoOrSubject);
                    } catch (NumberFormatException e) {
                        intent1.putExtra("videoOrSubject", 0);
                    }
                    launchIntent(intent1, "2");
                    pauseVideoIfNeeded();
                }
                if (decodeUrl.equals("http://lib.wap.news.example/commentMore")) {
                    if (version >= 11)
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Intent intent1 = new Intent(NewsContentActivity.this, NewsCommentActivity.class);
                    intent1.putExtra("articleID", articleId);
                    intent1.putExtra("pcClassId", classId);
                    intent1.putExtra("articleTitle", articleTitle);
                    intent1.putExtra("backname", "原文");
                    intent1.putExtra("fromquanwang", fromQuanwang);
                    intent1.putExtra("conmmentNums", commentCount);
                    startActivity(intent1);
                    pauseVideoIfNeeded();
                    reportExitStat();
                    return true;
                }

                // newDocId|{文章id}|{标题}
                if (decodeUrl.contains("newDocId|")) {
                    String str = decodeUrl.substring(decodeUrl.indexOf('|') + 1);
                    articleId = str.substring(0, str.indexOf('|'));
                    if(isVideoType()){
                        articleTitle = str.substring(str.indexOf("|") + 1);
                        openArticleWithPage();
                    }else {
                        loadArticle();
                    }

                    return true;
                }

                if (decodeUrl.startsWith("http://lib.wap.news.example/relPro|")) {
                    String str = decodeUrl.substring(decodeUrl.indexOf('|') + 1);
                    String proId = str.substring(0, str.indexOf('|'));
                    str = str.substring(str.indexOf('|') + 1);
                    String subcateId = str.substring(0, str.indexOf('|'));
                    str = str.substring(str.indexOf('|') + 1);
                    String productName = str.substring(0, str.indexOf('|'));
                    productName = urlDecode(productName);

                    ProductPlain plain = new ProductPlain();
                    plain.setProID(proId);
                    plain.setSubcateID(subcateId);
                    plain.setName(productName);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_extra_data", plain);
                    bundle.putBoolean("intent_extra_data_ismore_product", false);
                    ARouter.getInstance().build("/product/newDetail")
                            .withBundle("bundle", bundle)
                            .navigation();
                    pauseVideoIfNeeded();
                    return true;
                }

                if (decodeUrl.startsWith("http://service.news.example/user/login_m.php")) {
                    showCommentInput();
                    return true;
                }
                if (decodeUrl.startsWith("login")) {
                    jsCallback = decodeUrl.substring(decodeUrl.indexOf("js") + 3);
                    if (!LoginHelper.isLoggedIn()) {
                        LoginHelper.launchLoginForResult(NewsContentActivity.this, 1);
                        pauseVideoIfNeeded();
                    } else {
                        String usrID = UserInfoStore.getUserId();
                        String sessionID = UserInfoStore.getSsid();
                        String js = "javascript:" + jsCallback + "(true,'" + usrID + "','" + sessionID + "');";
                        webView.loadUrl(js);
                    }
                    return true;
                }
                // 评论数量更新
                if (decodeUrl.startsWith("comment://")) {
                    handleUrlPath(decodeUrl);
                    return true;
                }

                if (decodeUrl.startsWith("app://comments/hot")) {// 打开热评
                    String[] args = decodeUrl.split("/");
                    if (version >= 11)
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Intent intent2 = new Intent(NewsContentActivity.this, NewsCommentActivity.class);
                    if (args[4].startsWith("w"))
                        intent2.putExtra("fromquanwang", true);
                    intent2.putExtra("articleID", args[4]);
                    intent2.putExtra("pcClassId", classId);
                    intent2.putExtra("articleTitle", articleTitle);
                    intent2.putExtra("backname", "原文");
                    intent2.putExtra("conmmentNums", commentCount);
                    intent2.putExtra("hot", "1");
                    startActivity(intent2);
                    pauseVideoIfNeeded();
                    reportExitStat();
                    return true;
                }
                if (decodeUrl.startsWith("app://comments")) {
                    //评论列表页入口 app://comments/{articleID}
                    String[] args = decodeUrl.split("/");
                    if (version >= 11)
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Intent intent2 = new Intent(NewsContentActivity.this, NewsCommentActivity.class);
                    if (args[3].startsWith("w"))
                        intent2.putExtra("fromquanwang", true);
                    intent2.putExtra("articleID", args[3]);
                    intent2.putExtra("pcClassId", classId);
                    intent2.putExtra("articleTitle", articleTitle);
                    intent2.putExtra("backname", "原文");
                    intent2.putExtra("conmmentNums", commentCount);
                    startActivity(intent2);
                    pauseVideoIfNeeded();
                    reportExitStat();
                    return true;
                }

                if (decodeUrl.startsWith("app://share/")) {// 打开分享
                    String[] args = decodeUrl.split("/");
                    String id = args[3];
                    String type = null;
                    if (args.length == 5)
                        type = args[4];
                    new ShareTask(NewsContentActivity.this, articleId, type).execute();
                    return true;
                }
                // 针对直播的webView评论
                if (decodeUrl.startsWith("app://livecomment")) {
                    String args[] = decodeUrl.split("/");
                    String bid = null;
                    if (args.length >= 5)
                        bid = args[4];
                    if (version >= 11)
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Intent intent3 = new Intent();
                    intent3.putExtra("articleID", args[3]);
                    intent3.putExtra("bid", bid);
                    intent3.putExtra("articleTitle", articleTitle);
                    intent3.putExtra("backname", "");
                    intent3.putExtra("type", "5");
                    intent3.putExtra("videoOrSubject", 5);
                    NewsNavigator.startNewsDetailForResult(NewsContentActivity.this, intent3, "5", 111);
                    pauseVideoIfNeeded();
                    return true;
                }
                // 老直播的评论
                if (decodeUrl.startsWith("livecomment")) {
                    String args[] = decodeUrl.split("/");
                    bid = args[3];
                    setBottomBarVisible(false);
                    showCommentInput();

                    return true;
                }

                if (decodeUrl.startsWith("bib://")) {
                    try {
                        decodeUrl = URLDecoder.decode(decodeUrl);
                        Intent intent4 = new Intent();
                        decodeUrl = decodeUrl.replace("bib://", "");
                        decodeUrl = decodeUrl.replace("http//", "http://");
                        decodeUrl = decodeUrl.replace("https//", "https://");
                        decodeUrl = decodeUrl.startsWith("http://") || decodeUrl.startsWith("https://") ? decodeUrl : "http://" + decodeUrl;
                        intent4.putExtra("url", decodeUrl);
                        if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                            intent4.putExtra("pic_url", shareConstructor.getNormalModel().getPicUrl());
                        }
                        if (WebViewUtils.isOpenInNewPage(decodeUrl)) {
                            intent4.setClass(NewsContentActivity.this, XBWebViewActivity.class);
                        } else {
                            intent4.setClass(NewsContentActivity.this, MyWebActivity.class);
                        }
                        startActivity(intent4);
                        pauseVideoIfNeeded();
                        return true;
                    } catch (Exception e) {
                    }
                }
                // 部分直播视频需要转向外部播放器播放。
                if (decodeUrl.startsWith("external://")) {
                    try {
                        // 首先做decode操作。
                        decodeUrl = URLDecoder.decode(decodeUrl);
                        decodeUrl = decodeUrl.replace("external://", "");
                        String goURL = decodeUrl.replace("http//", "http://");
                        goURL = goURL.replace("https//", "https://");
                        pauseVideoIfNeeded();
                        if (goURL.contains(".mp4")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.parse(goURL), "video/* ");
                            startActivity(intent);
                        } else {
                            // 将剩下的URL转给media play,进行播放。
                            String wantedWxH = "width=" + AppPaths.counter + "&height=" + AppPaths.maxCounter;
                            String URL = goURL.replaceFirst("width=\\d{1,4}&height=\\d{1,4}", wantedWxH);
                            Uri uri = Uri.parse(URL);
                            Intent inte = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(inte);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                // 其它链接跳转
                if (decodeUrl.startsWith("http://") || decodeUrl.startsWith("https://")) {
                    try {
                        decodeUrl = URLDecoder.decode(decodeUrl);
                        Intent intent = new Intent();
                        decodeUrl = decodeUrl.replace("http//", "http://");
                        decodeUrl = decodeUrl.replace("https//", "https://");
                        intent.putExtra("url", decodeUrl);
                        //分享的图片
                        if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                            intent.putExtra("pic_url", shareConstructor.getNormalModel().getPicUrl());
                        }
                        intent.putExtra("textLength", 20);
                        if (WebViewUtils.isOpenInNewPage(decodeUrl)) {
                            intent.setClass(NewsContentActivity.this, XBWebViewActivity.class);
                        } else {
                            intent.setClass(NewsContentActivity.this, MyWebActivity.class);
                        }
                        startActivity(intent);
                        pauseVideoIfNeeded();
                        return true;
                    } catch (Exception e) {
                    }
                }

                if (decodeUrl.startsWith("app://navigationBarData/media/subscribe/")) {
                    String js = decodeUrl.replace("app://navigationBarData/media/subscribe/", "");
                    if (StringUtils.isNotEmpty(js)) {
                        try {
                            f.q.b.d_2 object = new f.q.b.d_2(js);
                            String name = object.k("mediaName") ? object.B("mediaName") : "";
                            String icon = object.k("mediaLogo") ? object.B("mediaLogo") : "";
                            String isSub = "";
                            float density = DensityUtils.getDensity();
                            if (object.k("mediaLogoTopToWebViewTop")) {
                                scrollThreshold = object.v("mediaLogoTopToWebViewTop");
                                scrollThreshold *= density;

                            }
                            if (object.k("mediaLogoBottomToWebViewTop")) {
                                lastScrollY = object.v("mediaLogoBottomToWebViewTop");
                                lastScrollY *= density;
                            }
                            if (object.k("isSub")) {
                                isSub = object.B("isSub");
                                if (StringUtils.isNotEmpty(isSub)) {
                                    if (isSub.equals("1")) {
                                        isFollowed = true;
                                    }else if(isSub.equals("0")){
                                        isFollowed = false;
                                    }
                                }
                            }
                            bindArticleHeader(name, icon, isSub);
                        } catch (Exception e) {
                        }
                    }
                    return true;
                }

                if (decodeUrl.startsWith("app://media/subscribe")) {
                    //媒体订阅
                    String urls = decodeUrl.replace("app://media/subscribe/", "");
                    String[] data = urls.split("/");
                    if (data.length >= 3) {
                        String isFollow = data[0];
                        String mediaName = data[1];
                        String mediaPic = data[2];
                        boolean isLogin = !TextUtils.isEmpty(UserInfoStore.getSsid());
                        if (!isLogin) {
                            if (isFollow.equals("1")) {
                                SubscribePrefs.addSubscribe(mediaName, mediaPic);
                                if(SubscribePrefs.shouldShowSyncSubscribeDialog()){
                                    startActivity(new Intent(getApplicationContext(), SynSubscribeDialog.class));
                                    SubscribePrefs.disableSyncSubscribeDialog();
                                }else if(SubscribePrefs.shouldShowSubscribeSuccessDialog()){
                                    startActivity(new Intent(NewsContentActivity.this, AddSubscribeSucessDialog.class));
                                    SubscribePrefs.markSubscribeDialogShownToday();
                                }

                            }else if(isFollow.equals("0")){
                                SubscribePrefs.removeSubscribe(mediaName, mediaPic);
                            }
                        }
                        updateSubscribeState(isFollow);
                        SubscribeItem item = new SubscribeItem();
                        item.setAuthorName(mediaName);
                        item.setLinkUrl(mediaPic);
                        if (isFollow.equals("1")) {
                            isFollowed = true;
                            item.setSubscribed(true);
                        }else if(isFollow.equals("0")){
                            isFollowed = false;
                            item.setSubscribed(false);
                        }
                        EventBus.getDefault().post(item);
                        reportTimeStat();
                    }
                    return true;
                }
                if (decodeUrl.startsWith("app://mediahomepage")) {
                    //app://mediahomepage/{id}/{type}
                    String urls = decodeUrl.replace("app://mediahomepage/", "");
                    String[] data = urls.split("/");
                    String id = "";
                    String mediaType = "1";
                    if (data.length >= 2) {
                        id = data[0];
                        mediaType = data[1];
                    }
                    if (id.equals(mediaId) && !TextUtils.isEmpty(keyFrom) && keyFrom.equals(HomePageMediaNewsListActivity.class.getSimpleName())) {
                        finish();
                    } else {
                        Intent intent = new Intent(NewsContentActivity.this, HomePageMediaNewsListActivity.class);
                        intent.putExtra("media_id", id);
                        intent.putExtra("media_type", mediaType);
                        startActivity(intent);
                        pauseVideoIfNeeded();
                    }
                    return true;
                }
                if (decodeUrl.startsWith("toast://")) {
                    String msg = URLDecoder.decode(decodeUrl.replace("toast://",""));
                    Toast.makeText(NewsContentActivity.this, msg,Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (decodeUrl.startsWith("app://newscontent/commentdesc")) {
                    String data[] = decodeUrl.split("/");
                    if (data.length >= 5) {
                        String commentSide = data[4];
                        if (!TextUtils.isEmpty(commentSide)) {
                            String content = "";
                            if (commentSide.equals("0")) {
                                content = "你已支持了红方，这一刻的观点…";
                            } else if (commentSide.equals("1")) {
                                content = "你已支持了蓝方，这一刻的观点…";
                            }
                            TextView hint = (TextView) findViewById(R.id.topic_showReText);
                            hint.setHint(content);
                        }
                    }
                    return true;
                }
                if (decodeUrl.startsWith("app://newscontent/share/")) {

                    String data[] = decodeUrl.split("/");
                    if (data.length >= 5) {
                        String mode = data[4];
                        if (!TextUtils.isEmpty(mode)) {
                            shareArticle(mode);
                        }
                    }
                    return true;
                }

                if (decodeUrl.startsWith("app://userhome/")) {
                    String data[] = decodeUrl.split("/");
                    if (data.length >= 4) {
                        String userId = data[3];
                        PersonalMainHomeActivity.launch(NewsContentActivity.this, userId);
                        pauseVideoIfNeeded();
                    }
                    //app://userhome/{数字ID}

                    return true;
                }
                if (decodeUrl.startsWith("app://newscontent/jumptarget/")) {
                    String arg[] = decodeUrl.split("/");
                    if (arg.length >= 5) {
                        String id = arg[4];
                        String type = arg[5];
                        String title = arg[6];
                        String bLive = null;
                        if (arg.length == 8) {
                            bLive = arg[7];
                        }
                        String jumpUrl = "";
                        if (arg.length >= 9) {
                            bLive = arg[7];
                            jumpUrl = decodeUrl.substring(decodeUrl.indexOf(arg[8]));
                        }


                        Intent intent = new Intent();
                        intent.putExtra("articleID", id);
                        intent.putExtra("articleTitle", title);
                        intent.putExtra("type", type);
                        if (type.equals("6")) {
                            intent = new Intent();
                            if (Integer.valueOf(android.os.Build.VERSION.SDK) > 4) {
                                PicTourLauncher.openGalleryByIds(id, title, jumpUrl, "1", NewsContentActivity.this);
                            }
                        } else if (type.equals("18")) {
                            intent.setClass(NewsContentActivity.this, MyWebActivity.class);
                            intent.putExtra("url", jumpUrl);
                            intent.putExtra("textLength", 20);
                            startActivity(intent);
                        } else {
                            launchIntent(intent, type);
                        }
                        pauseVideoIfNeeded();
                    }
                    //app://newscontent/jumptarget/{文章数字ID}/{文章type}/{文章标题}/{caninterplate}

                    return true;
                }
                if (decodeUrl.startsWith("app://topicArticleShare")) {
                    int index = decodeUrl.indexOf("http://");
                    String firstUrl = decodeUrl.substring(index, decodeUrl.length());
                    shareAsPicture(firstUrl);
                    return true;
                }
                if (decodeUrl.startsWith("app://channel-list")) {
                    return true;
                }
                //app://medaldetail/{勋章的Id}
                if (decodeUrl.startsWith("app://medaldetail")) {
                    if (LoginHelper.isLoggedIn()) {
                        Intent intent = new Intent(NewsContentActivity.this, MyWebActivity.class);
                        intent.putExtra("url", "http://direct.wap.news.example/bbs/myMedal.php?&v=2.0&vs=502");
                        intent.putExtra("textLength", 20);
                        startActivity(intent);
                    } else {
                        LoginHelper.launchLogin(NewsContentActivity.this);
                    }
                    pauseVideoIfNeeded();
                    return true;
                }

                if (decodeUrl.startsWith("newsapp://cuanji.example/")) {
                    startActivity(new Intent(NewsContentActivity.this, PriceAssembleConfigActivity.class));
                    pauseVideoIfNeeded();
                    return true;
                }

                //商品跳转 app://product/{商品ID}/{节点}
                if (decodeUrl.startsWith("app://product/")) {

                    String[] params = decodeUrl.split("/");
                    String proId = null;
                    String subCateId = null;
                    if (params.length > 3) {
                        proId = params[3];
                    }
                    if (params.length > 4) {
                        subCateId = params[4];
                    }
                    ProductPlain plain = new ProductPlain();
                    plain.setProID(proId);
                    plain.setSubcateID(subCateId);
                    plain.setName("");
                    plain.setPic("");
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_extra_data", plain);
                    bundle.putBoolean("intent_extra_data_ismore_product", false);
                    ARouter.getInstance().build("/product/newDetail")
                            .withBundle("bundle", bundle)
                            .navigation();
                    pauseVideoIfNeeded();
                    return true;
                }
                // 商品详情页 app://product-detail/{proid}
                // 商品详情页 跳转到评论列表tab app://product-detail/{proid}/review
                if (decodeUrl.startsWith("app://product-detail/")) {
                    String productId = decodeUrl.replace("app://product-detail/", "");
                    if (!TextUtils.isEmpty(productId)) {
                        String[] data = productId.split("/");
                        if (data == null || data.length <= 0)
                            return true;
                        boolean hasData = true;
                        boolean isListPageJump = false;
                        switch (data.length) {
                            case 1:
                                hasData = true;
                                break;
                            case 2:
                                hasData = true;
                                if (data[1].equals("review")) {
                                    isListPageJump = true;
                                }
                                break;
                            default:
                                hasData = false;
                                break;
                        }

                        if (!hasData)
                            return true;

                        productId = data[0];
                        ProductPlain plain = new ProductPlain();
                        plain.setProID(productId);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("intent_extra_data", plain);
                        bundle.putBoolean("intent_extra_data_ismore_product", false);
                        bundle.putBoolean("intent_extra_data_start_review_page", isListPageJump);
                        ARouter.getInstance().build("/product/newDetail")
                                .withBundle("bundle", bundle)
                                .navigation();
                        pauseVideoIfNeeded();

                        MobclickAgent.onEvent(NewsContentActivity.this, "wz_product_intent");
                    }

                    return true;
                }
                //搜索页面跳转H5跳转
                if (decodeUrl.startsWith("app://search/")){
                    String searchKey=decodeUrl.replace("app://search/","");
                    if(!TextUtils.isEmpty(searchKey)){
                        SearchMainActivity.startSearchAuto(NewsContentActivity.this,searchKey,true,"");
                        pauseVideoIfNeeded();
                    }
                }
                return true;
            }
        });
        webSettings.setCacheMode(WebSettings.LOAD_NORMAL);

        final GestureDetector detector = new GestureDetector(this, new GestureHandler());
        webView.setOnTouchListener(new View.OnTouchListener() {// 点webview的时候，键盘消失。
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // 隐藏键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = getCurrentFocus();
                if (inputMethodManager != null && view != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                switch (arg1.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (arg1.getRawY() - lastTouchY < 0) {
                            scrollDirection = ScrollDirection.SCROLL_UP;
                        } else {
                            scrollDirection = ScrollDirection.SCROLL_DOWN;
                        }
                        lastTouchY = arg1.getRawY();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        lastTouchY = arg1.getRawY();
                        break;
                    default:
                        break;
                }
                return detector.onTouchEvent(arg1);
            }

        });
        webView.setOnScrollChangedCallback(new NestedScrollWebView.ScrollChangedCallback() {
            @Override
            public void onScrollChanged2(int l, int t) {
                updateHeadAlpha(t);
                if (t > maxScrollY)
                    maxScrollY = t;
                scrollVideoLayout(t);

            }
        });
    }
}
