/*
 * Shows a topic detail page built on a web view activity. It reads the topic id, article type and
 * page url from the launch intent, asks the share presenter for share data, and places a native
 * title bar over the web content. When the page sends its navigation-bar url, UrlDispatcher routes
 * it to a handler that calls showTopicInfo with the topic name, logo and pixel offsets. Those
 * offsets then drive the title bar's fade as the web view scrolls. The post button carries the
 * topic and request code 100, and onActivityResult opens the post page directly once a login
 * started from that button succeeds.
 */
package com.obtavel.android.side.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.mvpframe.BaseMVPWebViewActivity;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.side.been.TopicModel;
import com.obtavel.android.side.ui.bridge.UrlDispatcher;
import com.obtavel.android.side.ui.view.PostNewsView;
import com.obtavel.android.slide.setting.share.DefaultShareView;
import com.obtavel.android.slide.setting.share.ShareContract;
import com.obtavel.android.slide.setting.share.SharePresenterImpl;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.guide.AroundGoodsTracker;
import com.obtavel.android.util.glide_image.CircleCropTransform;

import org.json.JSONObject;

/**
 * 话题详情页
 */
public class GoodTopicActivity extends BaseMVPWebViewActivity<SharePresenterImpl, DefaultShareView> implements ShareContract.ShareCallback, View.OnClickListener {
    /**
     * onActivityResult reacts only to this code, and it equals the value updatePostNewsView hands
     * to PostNewsView for its login request.
     */
    private final int loginRequestCode = 100;

    /**
     * Native bar holding the topic icon and name. updateTitleAlpha shows it and fades it in once
     * the topic data is valid.
     */
    private View topicLayout;
    private ImageView topicIconView;
    private TextView topicNameView;

    //标题栏 返回、分享按钮
    private View backButton;
    private View shareButton;
    private PostNewsView postNewsView;
    private String topicId;
    private String articleType;
    private String webUrl;

    //本地渲染布局是否有效 webview上滑取决于这个字段值
    private boolean topicInfoValid;
    /**
     * Pixel offsets from the top of the web view to the topic area, already multiplied by density
     * in NavigationBarHandler. areaTopOffset is the scroll position where the fade starts.
     */
    private int areaTopOffset;
    private int areaBottomOffset;

    /**
     * Null until showTopicInfo runs, which rebuilds it on every call.
     */
    private TopicModel topicModel;


    /**
     * Must run after setContentView in initListener, because content_layout is looked up in that
     * layout. Any exception is caught here and ignored.
     */
    private void addContentView() {
        try {
            View contentView = getRootView();

            FrameLayout parent = findViewById(R.id.content_layout);
            parent.addView(contentView);
        } catch (Exception e) {
        }
    }

    private void updatePostNewsView() {
        // Called at setup, on every resume and after login, so the button's login request always
        // comes back here with code 100.
        postNewsView.setRequestCode(100);
    }

    /**
     * 根据滚动距离更新话题标题栏的透明度
     */
    private void updateTitleAlpha(int scrollY) {
        // Example: with areaTopOffset 300, scrollY 400 gives 100 and alpha 100/255 ≈ 0.39. scrollY
        // 600 gives 300, which is clamped to 255 for alpha 1. The fade therefore spans 255 pixels
        // past the offset.
        if (topicInfoValid && scrollY >= areaTopOffset) {
            scrollY = scrollY - areaTopOffset;

            if (scrollY >= 255) {
                scrollY = 255;
            }

            topicLayout.setAlpha(scrollY / 255f);
            if (topicLayout.getVisibility() != View.VISIBLE) {
                topicLayout.setVisibility(View.VISIBLE);
            }
        } else if (topicInfoValid) {
            // Above the offset the bar turns fully transparent but keeps its visibility. Without
            // valid topic info nothing changes at all.
            topicLayout.setAlpha(0);
        }
    }

    /**
     * 触发跳转到话题页
     *
     * @param topicId 话题id
     */
    public static void start6(Context context, String topicId, String articleType, String webUrl) {
        // A null context starts nothing. The extra keys must match those in readIntentExtras.
        if (context != null) {
            Intent intent = new Intent(context, GoodTopicActivity.class);
            intent.putExtra("topicId", topicId);
            intent.putExtra("articleType", articleType);
            intent.putExtra("webUrl", webUrl);
            context.startActivity(intent);
        }
    }

    /**
     * 读取Intent中的参数
     */
    private void readIntentExtras(Intent intent) {
        if (intent != null) {
            topicId = intent.getStringExtra("topicId");
            articleType = intent.getStringExtra("articleType");
            webUrl = intent.getStringExtra("webUrl");
        }
    }

    /**
     * 携带话题数据打开发帖页面
     */
    private void bindTopicToPostNews() {
        // Sends whatever topicModel showTopicInfo last built.
        postNewsView.startPostNewsActivity(topicModel);
    }

    @Override
    public ZOLFromEvent.ZOLFromEventBuilder getFromEvent(String rootStartFrom) {
        return null;
    }

    @Override
    public JSONObject getStatParams() {
        return null;
    }

    @Override
    public String getPageUrl() {
        // The page url is the webUrl extra taken from the launch intent.
        return webUrl;
    }

    @Override
    public void onShareReady(ShareConstructor shareConstructor) {
        // A null result keeps any share data already stored in the inherited field.
        if (shareConstructor != null) {
            this.shareConstructor = shareConstructor;
        }
    }

    private void removeClickListeners() {
        backButton.setOnClickListener(null);
        shareButton.setOnClickListener(null);
    }

    private void requestTopic() {
        // The activity passes itself as the ShareContract.ShareCallback.
        presenter.share(this, topicId, articleType);
    }

    @Override
    public void initView() {
        super.initView();
        //读取Intent中所有的参数
        readIntentExtras(getIntent());
        //请求话题信息等数据
        requestTopic();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every findViewById call below depends on this layout.
        setContentView(R.layout.activity_good_topic_layout);
        backButton = findViewById(R.id.back);
        shareButton = findViewById(R.id.share);
        postNewsView = findViewById(R.id.post_news);
        topicLayout = findViewById(R.id.topic_layout);
        topicNameView = findViewById(R.id.topic_name);
        topicIconView = findViewById(R.id.topic_icon);
        shareButton.setVisibility(View.GONE);
        updatePostNewsView();
        addContentView();
    }

    @Override
    public void initData() {
        super.initData();
        // These listeners use views found in initListener, so that method must have run first.
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        postNewsView.setIClickListener(new PostNewsView.PostClickListener() {
            @Override
            public void onPostClick() {
                AroundGoodsTracker.trackGoodsTopicPublish();
            }
        });
    }

    @Override
    public boolean handleCustomUrl(WebView view, String url, Intent urlIntent) {
        // Returns true only when a registered handler was found and invoked for the url.
        return UrlDispatcher.dispatch(this, url);
    }

    @TargetApi(value = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once login for posting succeeds, the post page opens straight away with the current
        // topic.
        if (requestCode == loginRequestCode) {
            // 登录确认是否成功
            if (LoginHelper.isLoggedIn()) {
                //设置发帖登录请求码
                updatePostNewsView();
                //打开发帖页面
                bindTopicToPostNews();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                AroundGoodsTracker.trackAroundClose();
                break;
            case R.id.share:
                triggerShare();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the button listeners, which refer back to this activity, before the base
        // teardown.
        removeClickListeners();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updatePostNewsView();
    }

    @Override
    public void onScrollChanged(int l, int t) {
        updateTitleAlpha(t);
    }

    /**
     * topicInfoValid is reset first, so a later call with an empty name or logo turns the title
     * fade off. topicModel and the post button's topic are set even in that case, possibly with an
     * empty name.
     */
    public void showTopicInfo(String topicName, String topicLogo, int areaTopOffset, int areaBottomOffset) {
        topicInfoValid = false;
        if (!TextUtils.isEmpty(topicName) && !TextUtils.isEmpty(topicLogo)) {
            topicNameView.setText(topicName);
            //加载话题logo
            Glide.with(this).load(topicLogo).transform(new CircleCropTransform()).placeholder(R.drawable.icon_default_detail).error(R.drawable.icon_default_detail).into(topicIconView);
            //记录区域偏移
            this.areaTopOffset = areaTopOffset;
            this.areaBottomOffset = areaBottomOffset;
            topicInfoValid = true;
        }
        //绑定话题数据到发帖
        topicModel = new TopicModel(topicId, topicName);
        postNewsView.setTopicInfo(topicModel);
    }
}
