/*
 * Post entry button. A tap sends a logged-in user to GUCPostNewsActivity with the current
 * TopicModel. Otherwise it starts login for a result with the stored request code, so the host's
 * onActivityResult can continue. The click handler is bound at construction and again on attach,
 * and is cleared on detach. The context must be an Activity, because openLogin casts it.
 */
package com.obtavel.android.side.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.obtavel.android.R;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.side.been.TopicModel;
import com.obtavel.android.side.ui.GUCPostNewsActivity;

/**
 * 发帖入口布局
 */
public class PostNewsView extends RelativeLayout {
    /**
     * Stays 0 until setRequestCode is called.
     */
    private int requestCode;
    private TopicModel topic;
    /**
     * Runs after the login or post step on each tap. release sets it to null on detach, and
     * nothing here sets it again.
     */
    private PostClickListener clickListener;

    public interface PostClickListener {
        void onPostClick();
    }

    public PostNewsView(Context context) {
        super(context);
        init();
    }

    public PostNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PostNewsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflateLayout();
        bindClickListener();
    }

    /**
     * 加载布局
     */
    private void inflateLayout() {
        inflate(getContext(), R.layout.sild_post_news_layout, this);
    }

    private void release() {
        clickListener = null;
        setOnClickListener(null);
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The topic may still be null if the host has not called setTopicInfo.
                submitTopic(topic);
                if (clickListener != null) {
                    clickListener.onPostClick();
                }
            }
        });
    }

    /**
     * 拉起登录页面
     */
    private void openLogin() {
        // Throws ClassCastException if the view's context is not an Activity.
        LoginHelper.launchLoginForResult((Activity) getContext(), requestCode);
    }

    /**
     * 已登录则进入发帖页面，否则拉起登录
     */
    private void submitTopic(TopicModel topic) {
        if (LoginHelper.isLoggedIn()) {
            startPostNewsActivity(topic);
        } else {
            openLogin();
        }
    }

    /**
     * 启动发帖页面并绑定话题数据
     */
    public void startPostNewsActivity(TopicModel topic) {
        Context context = getContext();
        Intent intent = new Intent(context, GUCPostNewsActivity.class);
        // A null topic is put in the extra as null.
        intent.putExtra("key_topic", topic);
        context.startActivity(intent);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the handler that release removed when the view was detached.
        bindClickListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The click handler is set again in onAttachedToWindow, so a view that is detached and
        // then re-attached still responds to taps.
        release();
        super.onDetachedFromWindow();
    }

    public void setIClickListener(PostClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 设置话题信息
     */
    public void setTopicInfo(TopicModel topic) {
        // Read on the next tap, so a later call replaces the topic used for posting.
        this.topic = topic;
    }
}
