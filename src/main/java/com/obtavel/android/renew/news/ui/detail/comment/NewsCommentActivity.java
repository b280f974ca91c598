/*
 * Comment reply detail screen, opened through its ARouter path or through three static start
 * helpers that pass the article id, content URL and reply target ids as Intent extras. It shows a
 * web page whose URL comes from the content URL, or else from CommentPresenter. Around that page
 * it wires a fixed header, a post button, and soft-keyboard handling through inherited reply
 * methods. statsHelper is created in initView and backs the tracking and stats methods, so those
 * need initView to have run first. initWebView looks up the header views that initData then
 * attaches listeners to, so it must run before initData.
 */
package com.obtavel.android.renew.news.ui.detail.comment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.news.reply.presenter.ReplyPresenter;
import com.obtavel.android.news.reply.presenter.contract.PresenterContract;
import com.obtavel.android.renew.news.ui.detail.NewsDetailBaseWebView;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.event.CommentTracker;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;

import org.json.JSONObject;

@Route(path = "/comment/reply/detail")
public class NewsCommentActivity extends NewsDetailBaseWebView<CommentPresenter, CommentModel> implements CommentView {
    /**
     * Starts true. refreshCommentCount sends it as the first-post flag and then clears it, and the
     * post button sets it again.
     */
    private boolean isFirstPost = true;
    private View headView;
    private MonitorIMMLayout rootLayout25;
    private ImageView backButton;
    private LinearLayout headMediaLayout;
    private TextView headMediaName;
    private CommentTracker statsHelper;

    /**
     * Starts the screen with only an article id; a null context does nothing.
     */
    public static void startWithArticle(Context context, String articleId) {
        if (context != null) {
            Intent intent = new Intent(context, NewsCommentActivity.class);
            intent.putExtra("articleID", articleId);
            context.startActivity(intent);
        }
    }


    public static void startWithUrl(Context context, String articleId, String url) {
        if (context != null) {
            Intent intent = new Intent(context, NewsCommentActivity.class);
            intent.putExtra("articleID", articleId);
            intent.putExtra("content_url", url);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the screen aimed at one comment: the target comment id, the target user's system and
     * author ids, and the content URL go in as extras along with the article id.
     */
    public static void startReply(Context context, String articleId, String toId, String contentUrl, String toSystemId, String toAuthorId){
        if (context != null) {
            Intent intent = new Intent(context, NewsCommentActivity.class);
            intent.putExtra("articleID", articleId);
            intent.putExtra("toUserSid", toSystemId);
            intent.putExtra("toUserId", toAuthorId);
            intent.putExtra("toCommentId", toId);
            intent.putExtra("content_url", contentUrl);

            context.startActivity(intent);
        }
    }


    /**
     * Set by ARouter.inject in getLayoutId from the parcelable "bundle" extra.
     */
    @Autowired
    public Bundle bundle;

    @Override
    public String getPageUrl() {
        // URL priority: a non-empty getContentUrl2() wins, then the presenter's comment URL, then
        // the base page URL. For example, with no content URL and an attached presenter, the URL
        // is built from the article id.
        if (!TextUtils.isEmpty(getContentUrl2())) {
            return getContentUrl2();
        }
        if (presenter != null) {
            return presenter.getUrl();
        } else {
            return super.getPageUrl();
        }
    }

    @Override
    public void refreshCommentCount() {
        // Reports the show event with the open time and screen page; the first-post flag is true
        // once for each press of the post button.
        statsHelper.reportShowEvent(isFirstPost, opemTime, getScreenPage());
        isFirstPost = false;
    }

    @Override
    public String getContentId() {
        return null;
    }

    @Override
    public void onStateChanged(boolean state, String message) {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        // ARouter injection happens here, so bundle is set only once the base class has asked for
        // the layout id.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        return R.layout.article_comment;
    }

    @Override
    public void refreshArticleStats() {
        // Points the stats at the content URL and sets the reply box hint.
        statsHelper.setFromId(getContentUrl());
        getReplyEditText().setHint("写评论");
    }

    @Override
    public PresenterContract createCommentParams() {
        // Each call returns a new ReplyPresenter as the comment contract.
        return new ReplyPresenter();
    }

    @Override
    public ZOLFromEvent.ZOLFromEventBuilder getFromEvent(String page) {
        return statsHelper.buildFromEvent(page);
    }

    @Override
    public void initWebView() {
        final View headContent = findViewById(R.id.head_content);
        // Posted so that it runs after the header has LayoutParams; the parent must be a
        // LinearLayout for the cast to hold, and only a missing resource is caught.
        headContent.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int statusBarHeight = DisplayUtil.getCachedStatusBarHeight(NewsCommentActivity.this);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headContent.getLayoutParams();
                    // Gives the header a height of 44dp and a top margin equal to the status bar
                    // height, so the header starts below the status bar.
                    layoutParams.height = DensityUtils.dpToPx(44.0F);
                    layoutParams.topMargin = statusBarHeight;
                    headContent.setLayoutParams(layoutParams);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        rootLayout25 = findViewById(R.id.root_layout);
        headView = findViewById(R.id.head);
        backButton = findViewById(R.id.back);
        headMediaLayout = findViewById(R.id.head_media_layout);
        headMediaName = findViewById(R.id.head_media_name);

        headMediaLayout.setVisibility(View.VISIBLE);
        headMediaName.setVisibility(View.VISIBLE);
        headMediaName.setText("评论回复详情");
        // shouldInitApp returns false in this class, so swipe-back is not attached here.
        if (shouldInitApp()) {
            MAppliction.getInstance().attachSwipeBack(this);
        }
    }

    @Override
    public void initToolbar() {
        FrameLayout layout = findViewById(R.id.webview_layout);
        // Places the root view given by the base class inside the webview_layout frame.
        layout.addView(getRootView());
    }

    @Override
    public void initView() {
        super.initView();
        // Reads the extra under the key spelled as shown; none of the start helpers put it, so on
        // those paths it is null.
        this.commentNum = getIntent().getStringExtra("conmmentNums");
        // Built after super.initView(), so the tracker receives the content URL and article id as
        // they stand at that point.
        statsHelper = new CommentTracker(getContentUrl(), getArticleId());
    }

    @Override
    public JSONObject getStatParams() {
        return statsHelper.buildJson();
    }

    @Override
    public void initData() {
        super.initData();
        // Tapping the header scrolls the page back to the top.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the next stats report as a first post, then opens the reply dialog.
                isFirstPost = true;
                showReplyDialog();
            }
        });
        getWebView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the page clears the reply input; returning false lets the WebView
                // still handle the touch for scrolling and taps.
                clearReplyInput();
                return false;
            }
        });
        rootLayout25.setISoftInpuerListener(new MonitorIMMLayout.OnSoftInputListener() {
            @Override
            public void onSoftInputChanged(boolean open) {
                // When the keyboard closes while the reply panel is up, the reset is posted with
                // zero delay, so it runs after the current soft-input callback returns instead of
                // inside it.
                if (!open && isReplyPanelShown()) {
                    rootLayout25.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            resetReplyState();
                        }
                    }, 0L);
                }
            }
        });
    }

    @Override
    public boolean shouldInitApp() {
        return false;
    }
}
