package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.model.bottomreply.BottomReplyCollectEvent;
import com.obtavel.android.model.bottomreply.BottomReplyFontEvent;
import com.obtavel.android.model.bottomreply.BottomReplyModeEvent;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.NewsClassItem;
import com.obtavel.android.share.component.core.MenuType;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.MenuShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.controller.Showable;
import com.obtavel.android.share.component.core.controller.ValueCallback2;
import com.obtavel.android.share.component.core.model.MenuItem;
import com.obtavel.android.share.component.core.model.share.ArticalAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.statistics.event.StatisticsHelper;
import com.obtavel.android.statistics.event.StatisticsReporter;
import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;
import com.obtavel.android.ui.view.VideoView.VideoSuperPlayer;
import com.obtavel.android.util.Base64Util;
import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.util.net.volley.Response;
import com.obtavel.android.util.net.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.widget.NestedScrollWebView;

import java.io.File;
import java.util.ArrayList;
import app.json.JsonObject;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class NewsContentActivity extends ZHActivity implements View.OnClickListener {
    public static final String KEY_FROM = "key_from";

    protected String articleId;
    protected String contentType;
    public static String articleType = "";
    private String articleTitle;
    private String channelId;
    public static String classId;
    private TextView commentCountView2;
    private TextView headTitleView;
    TextView replyTextView;
    private Button shareButton;
    private FrameLayout videoContainer;
    private RelativeLayout headLayout;
    private VideoSuperPlayer videoPlayer;

    private boolean canCollect;
    private ProgressBar progressBar = null;

    private static long startTime = System.currentTimeMillis();

    private FavoriteTask collectTask;
    private String currentUrl;// 当前的url;

    private boolean isFavorite = true;
    private int commentStatus = 0;// 评论功能状态

    private ProgressDialog progressDialog;

    private boolean needLogin = false;
    String replyId;
    private String postTitle;// 回复框标题
    private String jsCallback;

    private boolean isArchiveEnabled;

    String bid;

    //常用分享整合类
    private ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> shareConstructor;
    private String videoAdName = "";
    private String videoAdPrice = "";
    private String videoAdUrl = "";
    private String videoAdImage = "";

    Context context;
    public MAppliction app;
    private boolean isFollowed = false;

    private int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
    private boolean isCommentOpen = true;
    Handler handler;
    String currentPlayURL = "";
    private int pageOffset;

    private boolean isNightMode() {
        return getSharedPreferences("Settings", 0).getInt("night_mode", 0) == 1;
    }

    private boolean isOuterArticle() {
        try {
            ShareChecks.checkNotNull(articleId);
            return articleId.startsWith("o");
        } catch (ShareException e) {
            e.printStackTrace();
        }

        return false;
    }

    final void showProgressDialog() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    if (progressDialog == null || !progressDialog.isShowing()) {
                        progressDialog = ProgressDialog.show(NewsContentActivity.this, null, getString(R.string.wait));
                        progressDialog.setCancelable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private boolean isVideoType() {
        return articleType != null && (articleType.equals("7") || articleType.equals("8"));
    }

    final boolean isSpecialType() {
        if (StringUtils.isNotEmpty(articleType)) {
            return articleType.equals("9");
        }
        return false;
    }

    private void launchIntent(Intent intent, String from) {
        NewsNavigator.startNewsDetail(this, intent, from);
    }

    private void loadArticleContent(final String url) {
        if (!NetworkUtil.isNetworkAvailable(context) && sdkVersion > 10) {
            isArchiveEnabled = false;
            final String archiveFileName = ImageFileUtils.getZolDirectory() + HashUtil.hash(url) + ".webarchivexml";
            File file = new File(archiveFileName);
            if (file.exists()) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }

                        String path = ImageFileUtils.getZolDirectory() + File.separator + HashUtil.hash(url) + ".webarchivexml";
                        webView.loadUrl("file://" + path);
                    }
                });
                return;
            }

            // 找到指定文章匹配的离线数据
            String matchedFilePath = null;
            File articleFile = new File(ImageFileUtils.getZolDirectory());
            if (articleFile.exists()) {
                File[] files = articleFile.listFiles();
                for (int i = 0; i < files.length; i++) {
                    String fileName = files[i].getAbsolutePath();
                    if (fileName.startsWith(archiveFileName)) {
                        matchedFilePath = fileName;
                        break;
                    }
                }
            }

            if (matchedFilePath != null) {
                final String filePath = matchedFilePath;
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }

                        String path = ImageFileUtils.getZolDirectory() + File.separator + HashUtil.hash(url) + ".webarchivexml";
                        webView.loadUrl("file://" + filePath);
                    }
                });
            } else {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }

                        webView.loadUrl(url);
                    }
                });
            }
        } else {
            isArchiveEnabled = true;
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    currentUrl = url;
                    final String url2 = url + "&isNotBase64=1";
                    try {
                        NetContent.getStringWithPv(url, new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {

                                if (StringUtils.isNotEmpty(response)) {
                                    try {
                                        JsonObject json = new JsonObject(response);
                                        if (json.has("content")) {
                                            String content = json.getString("content");
                                            if (StringUtils.isNotEmpty(content)) {
                                                String data = new String(Base64Util.decode(content.getBytes()));
                                                webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                                            } else {
                                                webView.loadUrl(url2);
                                            }
                                        } else {
                                            //读取失败
                                            webView.loadUrl(url2);
                                        }
                                    } catch (Exception e) {
                                        //读取失败
                                        webView.loadUrl(url2);
                                    }
                                } else {
                                    webView.loadUrl(url2);
                                }

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                webView.loadUrl(url2);
                            }
                        });
                    } catch (Exception e) {
                        webView.loadUrl(url2);
                    }
                }
            });
        }
    }

    private void loadVideoAd() {
        NetContent.getStringWithPv(NewsAccessor.getVideoNewsContentAdsUrl(articleId), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (StringUtils.isNotEmpty(response)) {
                    try {
                        JSONObject jsdata = new JSONObject(response);
                        JSONObject data = jsdata.optJSONObject("data");
                        if (data.has("videoAdName")) {
                            videoAdName = data.optString("videoAdName");
                        }
                        if (data.has("videoAdPrice")) {
                            videoAdPrice = data.optString("videoAdPrice");
                        }
                        if (data.has("videoAdUrl")) {
                            videoAdUrl = data.optString("videoAdUrl");
                        }
                        if (data.has("videoAdImage")) {
                            videoAdImage = data.optString("videoAdImage");
                        }
                        if (videoPlayer != null) {
                            if (StringUtils.isNotEmpty(videoAdName) &&
                                    StringUtils.isNotEmpty(videoAdPrice) &&
                                    StringUtils.isNotEmpty(videoAdUrl) &&
                                    StringUtils.isNotEmpty(videoAdImage)) {
                                videoPlayer.showRecommendProduct(videoAdImage, videoAdName, videoAdPrice, videoAdUrl);
                            }
                        }
                    } catch (Exception e) {

                    }

                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {

            }
        });
    }

    /**
     * 新闻详情统计
     */
    private void reportArticleStat(String channelId, String channelName) {
        try {
            String pageType = StatisticsHelper.getArticleTypeByCode(Integer.valueOf(articleType));
            if (isOuterArticle()) {
                pageType = "outer_article";
            }
            String listName = channelId.equals("0") ? "app_recommend" : "index_channel";

            NewsClassItem item = new NewsClassItem();
            item.setId(channelId);
            item.setName(channelName);

            String contentType = StatisticsHelper.getListType(item);
            String recommendChannelName = StatisticsHelper.getRecommendChannelName(item);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("from_article_id", articleId);

            // 记录阅读文章
            StatisticsReporter.reportArticleEvent(classId, pageType, "channel", "", startTime,computePageNumber(),
                    listName, contentType, recommendChannelName,jsonObject);

        } catch (Exception e) {
        }

    }

    private void showMenu() {
        if (!checkShareModel()) {
            ToastUtils.showLongToastRes(this, R.string.um_share_toast);
            return;
        }

        int textIcon = R.drawable.icon_menu_font_size;
        int photoModeIcon;

        photoModeIcon = isNightMode() ? R.drawable.icon_menu_day_mode : R.drawable.icon_menu_night_mode;
        String nightModeText = (isNightMode() ? "日" : "夜") + "间模式";


        ArrayList<MenuItem> menuItems = new ArrayList<>(5);

        menuItems.add(new MenuItem(isFavorite ? R.drawable.icon_menu_un_collect : R.drawable.icon_menu_collect, "收藏", MenuType.COLLECT));
        menuItems.add(new MenuItem(textIcon, "字号设置", MenuType.SET_FONT_SIZE));
        menuItems.add(new MenuItem(photoModeIcon, nightModeText, MenuType.NIGHT_MODE));
        menuItems.add(new MenuItem(R.drawable.icon_menu_no_picture_mode, "流量无图", MenuType.NO_TRAFFIC));
        menuItems.add(new MenuItem(R.drawable.icon_menu_article_correction, "内容纠错", MenuType.CONTENT_CORRECTION));

        isCommentOpen = false;
        MenuShareLauncher.create(this)
                .setShareData(shareConstructor.getNormalModel(), shareConstructor.getAppletModel())
                .setMenuItems(menuItems)
                .setDialog(new Showable() {
                    @Override
                    public void show() {
                        reportShowStat();
                    }
                })
                .setMenuCallback(new ValueCallback2<MenuType>() {
                    @Override
                    public void accept(MenuType value) {
                        if (value == MenuType.NIGHT_MODE) {
                            MobclickAgent.onEvent(NewsContentActivity.this, "zixun_article_detail_menu_fuction", "zixun_article_detail_menu_fuction_nightmode");
                            reportLeaveStat();
                            toggleNightMode();
                        } else if (value == MenuType.NO_TRAFFIC) {
                            MobclickAgent.onEvent(NewsContentActivity.this, "zixun_article_detail_menu_fuction", "zixun_article_detail_menu_fuction_datasave");
                            togglePhotoShow();
                        } else if (value == MenuType.CONTENT_CORRECTION) {
                            MobclickAgent.onEvent(NewsContentActivity.this, "zixun_article_detail_menu_fuction", "zixun_article_detail_menu_fuction_check");
                            openComplain();
                        } else if (value == MenuType.COLLECT) {
                            MobclickAgent.onEvent(NewsContentActivity.this, "zixun_article_detail_menu_fuction", "zixun_article_detail_menu_fuction_favorite");
                            checkLoginAndPost();
                        } else if (value == MenuType.SET_FONT_SIZE) {
                            MobclickAgent.onEvent(NewsContentActivity.this, "zixun_article_detail_menu_fuction", "zixun_article_detail_menu_fuction_textsize");
                            reportDetailStat();
                            openFontSizeSettings();
                        }

                    }
                })
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType value) {
                        reportShareStart(value);
                    }

                    @Override
                    public void share(ShareResult i) {
                        ShareResultNotifier.showShareResult(i);
                    }
                })
                .launch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickCollect(BottomReplyCollectEvent event) {
        if (canCollect) {
            checkLoginAndPost();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickMode(BottomReplyModeEvent event) {
        ThemeHelper.applyNightMode(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickSetFontSize(final BottomReplyFontEvent event) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (Build.VERSION.SDK_INT > 18) {
                    webView.evaluateJavascript("javascript:setFontSize(" + event.getFontSize() + ");", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                } else {
                    webView.loadUrl("javascript:setFontSize(" + event.getFontSize() + ");");
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (requestCode == 1) {
            // 发表评论的登录
            if (LoginHelper.isLoggedIn()) {
                String u_id = UserInfoStore.getUserId();
                String ssid = UserInfoStore.getSsid();

                if (sdkInt > 18) {
                    webView.evaluateJavascript("javascript:" + jsCallback + "(true," + JSONObject.quote(u_id) + "," + JSONObject.quote(ssid) + ");", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                } else {
                    webView.loadUrl("javascript:" + jsCallback + "(true," + JSONObject.quote(u_id) + "," + JSONObject.quote(ssid) + ");");
                }

                if (isType21() && needLogin) {
                    needLogin = false;
                    NewsTopicPostActivity.setReplyListener(createPostCallback());
                    Intent intent = new Intent(this, NewsTopicPostActivity.class);
                    intent.putExtra("docid", articleId);
                    intent.putExtra("replyId", replyId);
                    if (replyId != null && !replyId.equals("")) {
                        intent.putExtra("title", postTitle);
                    } else {
                        intent.putExtra("title", articleTitle);
                    }
                    intent.putExtra("allow_pic", "1");// 0;"不允许";1;"允许";"默认不允许";
                    startActivity(intent);
                    replyId = null;
                    postTitle = null;
                }
            } else {
                if (sdkInt > 18) {
                    webView.evaluateJavascript("javascript:" + jsCallback + "(false,'','');", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                } else {
                    webView.loadUrl("javascript:" + jsCallback + "(false,'','');");
                }
            }
        } else if (resultCode == 2) {
            String u_id = UserInfoStore.getUserId();
            String ssid = UserInfoStore.getSsid();

            if (sdkInt > 18) {
                webView.evaluateJavascript("javascript:" + jsCallback + "(true," + JSONObject.quote(u_id) + "," + JSONObject.quote(ssid) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

            } else {
                webView.loadUrl("javascript:" + jsCallback + "(true," + JSONObject.quote(u_id) + "," + JSONObject.quote(ssid) + ")");
            }
        } else if (requestCode == 24) {
            if (LoginHelper.isLoggedIn()) {
                toggleCollect();
            }
        }

        if (requestCode == 111) {
            String bid = data.getStringExtra("bid");
            if (bid != null && bid.length() > 0) {
                if (sdkInt > 18) {
                    webView.evaluateJavascript("javascript:reloadComments(" + JSONObject.quote(bid) + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });

                } else {
                    webView.loadUrl("javascript:reloadComments(" + JSONObject.quote(bid) + ")");
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void finish() {
        setResult(10000);
        webView.clearCache(true);
        if (!TextUtils.isEmpty(bid)) {
            Intent data = new Intent();
            data.putExtra("bid", bid);
            setResult(10000, data);
        }
        super.finish();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        super.setMobclickPath(true, "NewsContentActivity");

        VideoPlayerFacade.playbackBlocked = false;

        setContentView(R.layout.article_matter2);

        initComponents();
        readIntentExtras();
        initViews();
        loadVideoContent();
        collectTask = new FavoriteTask();
        initWebView();
        initViews2();
        registerVideoReceiver();
        setSoftInputAdjustResize();
    }

    @Override
    public synchronized void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_menu: {
                MobclickAgent.onEvent(this, "zixun_article_detail_menu");
                showMenu();
            }
            break;
            case R.id.back:
            case R.id.assemble_back: {
                super.buttonKeyBack();
                finish();
            }
            break;
            case R.id.articleMore: {
                MobclickAgent.onEvent(context, "448");
                if (LoginHelper.isLoggedIn()) {
                    toggleCollect();
                } else {
                    LoginHelper.launchLoginForResult(NewsContentActivity.this, 24);
                }
            }
            break;

            case R.id.show_video_close_view: {
                finish();
            }
            break;

            case R.id.mVideoViewIcon: {
                //显示视频
                showVideo2(true);
            }
            break;

            case R.id.head: {
                webView.scrollTo(0, 0);
            }
            break;
            case R.id.head_media_state://关注
                MobclickAgent.onEvent(this, "zixun_article_detail_dynamicbar_follow");
                String isSupportOption = "1";
                if (isFollowed) {
                    isSupportOption = "0";
                }
                isFollowed = !isFollowed;
                updateSubscribeState(isSupportOption);
                updateFocusState(isSupportOption);
                break;
            case R.id.topic_showReText:
                if (articleTitle != null && !articleTitle.equals("")) {
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        if (!LoginHelper.isLoggedIn()) {
                            LoginHelper.launchLoginForResult(NewsContentActivity.this, 1);
                            needLogin = true;
                        } else {
                            if (commentStatus == 5) {
                                showCommentInput();
                            } else {
                                NewsTopicPostActivity.setReplyListener(createPostCallback());
                                Intent intent = new Intent(this, NewsTopicPostActivity.class);
                                intent.putExtra("docid", articleId);
                                intent.putExtra("replyId", replyId);
                                intent.putExtra("title", articleTitle);
                                intent.putExtra("allow_pic", "1");// 0;"不允许";1;"允许";"默认不允许";
                                startActivity(intent);
                                replyId = null;
                            }
                        }
                    } else {
                        Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "加载完成才能回帖哦", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.topicArticleShareBtn:
                MobclickAgent.onEvent(app, "htwz_share");
                checkShareAndShare("");
                break;
            default:
                break;
        }

    }
}
