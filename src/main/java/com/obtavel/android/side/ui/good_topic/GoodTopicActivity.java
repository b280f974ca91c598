/*
 * Web-view screen for one topic. start() puts the topic id, article type and page URL into the
 * intent. initData reads them back and passes id and type to TopicLoader, while getWebUrl supplies
 * the URL to the base web-view activity. The layout has a back button, a hidden share button, a
 * post entry view and a topic header whose opacity follows the page's vertical scroll once
 * showTopic has supplied a name and icon. The post view refreshes on resume; after a return with
 * request code 100 and a non-empty user id, its list is also reloaded.
 */
package com.obtavel.android.side.ui.good_topic;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.mvpframe.BaseMVPWebViewActivity;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.side.model.SideTopicInfo;
import com.obtavel.android.side.mvp.goodtopic.GoodTopicContract;
import com.obtavel.android.side.mvp.goodtopic.GoodTopicPresenter;
import com.obtavel.android.side.mvp.goodtopic.GoodTopicView;
import com.obtavel.android.side.ui.view.PostNewsView;
import com.obtavel.android.statistics.StatisticsAgent;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.util.glide_image.CircleTransform;

import org.json.JSONObject;

public class GoodTopicActivity extends BaseMVPWebViewActivity<GoodTopicView, GoodTopicPresenter>
        implements View.OnClickListener, GoodTopicContract.GoodTopicContractView {
    /**
     * Passed to the post view on each refresh and matched in onActivityResult to identify results
     * for that request.
     */
    private final int requestCode = 100;
    private View backView, shareView;
    private PostNewsView postNewsView;

    private String topicId;
    private String articleType;
    private String webUrl;

    private View topicLayout;
    private TextView topicNameView;
    private ImageView topicIconView;

    /**
     * Both values are set together in showTopic; scrollStart is the vertical offset at which the
     * header begins to fade in.
     */
    private int scrollStart;
    private int scrollRange;
    /**
     * Stays false until showTopic receives a non-empty name and icon URL; while it is false,
     * scrolling leaves the header untouched.
     */
    private boolean iconReady;

    @Override
    public void initData() {
        super.initData();
        parseIntent(getIntent());
        loadTopic();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_good_topic_layout);
        backView = findViewById(R.id.back);
        shareView = findViewById(R.id.share);
        postNewsView = findViewById(R.id.post_news);
        topicLayout = findViewById(R.id.topic_layout);
        topicNameView = findViewById(R.id.topic_name);
        topicIconView = findViewById(R.id.topic_icon);
        shareView.setVisibility(View.GONE);
        // Must come after the findViewById lookups, because refreshPost uses postNewsView.
        refreshPost();
        // Appends the web layout supplied by the base class into content_layout.
        addContentView();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        backView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        postNewsView.setIClickListener(new PostNewsView.ClickListener() {
            @Override
            public void onClick() {
                StatisticsAgent.StatisticsEvents.onPostClick();
            }
        });
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url, Intent intent) {
        // URL routing is handed to WebUrlRouter, and its result is returned unchanged.
        return WebUrlRouter.handle(this, url);
    }


    @Override
    public String getWebUrl() {
        return this.webUrl;
    }

    @Override
    public void updateIconAlpha(int lx, int ly) {
        // Only the vertical offset drives the header fade; lx is ignored.
        updateIconAlpha(ly);
    }

    @Override
    public ZOLFromEvent.FromInfo getFromInfo(String url) {
        return null;
    }

    @Override
    public JSONObject getExtraJson() {
        return null;
    }

    @Override
    public void setShareConstructor(ShareConstructor shareConstructor) {
        // A null argument is ignored, so any share constructor set earlier is kept.
        if (shareConstructor != null) {
            this.shareConstructor = shareConstructor;
        }
    }

    @Override
    public void onTopicLoaded(SideTopicInfo mDayTopicInfo) {

    }

    @Override
    @TargetApi(16)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, hence this.requestCode. Both refreshes run only when
        // UserManager reports a non-empty user id.
        if (requestCode == this.requestCode) {
            if (!TextUtils.isEmpty(UserManager.getUserId())) {
                refreshPost();
                refreshPostList();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPost();
    }

    @Override
    protected void onDestroy() {
        unbindListeners();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                StatisticsAgent.StatisticsEvents.onBackClick();
                break;
            case R.id.share:
                showShareDialog();
                break;
        }
    }

    private void addContentView() {
        ViewGroup parent = findViewById(R.id.content_layout);
        parent.addView(getWebLayout());
    }

    private void refreshPost() {
        postNewsView.update(this, requestCode);
    }

    public void showTopic(String topicName, String topicIconUrl, int starDistance, int scrollRange) {
        // Reset first, so a later call with an empty name or icon URL turns the fade off even if
        // an earlier call turned it on.
        iconReady = false;
        if (!TextUtils.isEmpty(topicName) && !TextUtils.isEmpty(topicIconUrl)) {
            topicNameView.setText(topicName);
            // Glide loads the icon through CircleTransform and shows the default detail icon while
            // loading and on failure.
            Glide.with(this).load(topicIconUrl).transform(new CircleTransform(this)).placeholder(R.drawable.icon_default_detail).error(R.drawable.icon_default_detail).into(topicIconView);
            scrollStart = starDistance;
            this.scrollRange = scrollRange;
            iconReady = true;
        }
    }

    private void parseIntent(Intent intent) {
        // A null intent leaves all three fields null, which then reach TopicLoader and getWebUrl.
        if (intent != null) {
            topicId = intent.getStringExtra("topicId");
            articleType = intent.getStringExtra("articleType");
            webUrl = intent.getStringExtra("webUrl");
        }
    }

    private void loadTopic() {
        TopicLoader.load(this, topicId, articleType);
    }

    private void refreshPostList() {
        postNewsView.refresh();
    }

    // fades the topic header in over the first 255px scrolled past scrollStart
    private void updateIconAlpha(int ly) {
        // With scrollStart 300: ly 400 gives alpha 100/255, about 0.39; ly 700 is capped at 255,
        // giving 1.0; ly 250 takes the else branch and sets alpha 0.
        if (iconReady && ly >= scrollStart) {
            int scrollDistance = ly - scrollStart;
            int alphaRate = 255;
            if (scrollDistance < alphaRate) {
                alphaRate = scrollDistance;
            }
            topicLayout.setAlpha(alphaRate / 255.0F);
            // The header becomes visible the first time it fades in; this method later makes it
            // transparent but never hides it.
            if (topicLayout.getVisibility() != View.VISIBLE) {
                topicLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (iconReady) {
                topicLayout.setAlpha(0);
            }
        }
    }

    private void unbindListeners() {
        backView.setOnClickListener(null);
        shareView.setOnClickListener(null);
    }

    public static void start(Context context, String topicId, String articleType, String webUrl) {
        // A null context starts nothing.
        if (context != null) {
            Intent intent = new Intent(context, GoodTopicActivity.class);
            intent.putExtra("topicId", topicId);
            intent.putExtra("articleType", articleType);
            intent.putExtra("webUrl", webUrl);
            context.startActivity(intent);
        }
    }
}
