/*
 * Embeds a web page in a FrameLayout that is inflated once and reused each time the view is
 * recreated. Each time onCreateView runs, the base fragment's root view is re-added to that
 * container and the page is loaded again. getLoadUrl signs each request with a hash of the session
 * id, a fixed seed and the current time, and also sends the login token. Most other callbacks are
 * empty or return null.
 */
package com.obtavel.android.knowledge.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.nettools.BaseWebFragment;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * @desc 知识 场景分类
 */

public class WebClassroomFragment extends BaseWebFragment {
    @Override
    protected void hideWebViewHeader() {

    }

    private FrameLayout container;

    @Override
    public ZOLFromEvent.ZOLFromEventBuilder getFromEvent(String s) {
        return null;
    }

    /**
     * 初始化
     */
    private void initWebView() {
        container.removeAllViews();
        container.addView(getRootView());
        getWebView().loadUrl(getLoadUrl());
    }

    @Override
    public void setPageTitle(String title) {

    }

    public static WebClassroomFragment newInstance() {
        WebClassroomFragment fragment = new WebClassroomFragment();
        return fragment;
    }

    @Override
    public String getLoadUrl() {
        // The time is in whole seconds, so a getTimeInMillis value of 1234567 gives "1234". The
        // session id falls back to "0" when it is empty. The token is the hash of the session id,
        // seed and time concatenated in that order, so the same three values appear in the URL
        // alongside it.
        String time = String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000);
        String ssid = !TextUtils.isEmpty(UserInfoStore.getSsid()) ? UserInfoStore.getSsid() : "0";
        final String seed = "<TOKEN_SALT>";
        String token = HashUtil.hash(ssid + seed + time);
        return "https://m.portal.example/ke/?v=2&ssid=" + ssid + "&checkToken=" + UserInfoStore.getLoginToken() + "&t=" + time + "&token=" + token;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The field, not the parent parameter of the same name, holds the reused layout. Views are
        // removed first, so the web root view is not added to the container twice when
        // onCreateView runs again. Each run reloads the page with a fresh time and token.
        if (this.container == null) {
            this.container = (FrameLayout) inflater.inflate(R.layout.zol_classroom_layout, container, false);
        }
        initWebView();
        return this.container;
    }

    @Override
    public JSONObject getStatParams() {
        return null;
    }

    @Override
    public void onScrollChanged(int l, int t) {

    }
}
