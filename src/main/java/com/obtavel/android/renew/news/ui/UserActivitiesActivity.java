/*
 * A full-screen popup promoting an activity. It reads the link, name, login flag, sign-in flag,
 * type and share URL from the launching intent, fades the background in over 1.5 s, and only then
 * shows the close button and loads the image with Glide. Tapping the image picks a destination
 * from the login flag and type: a public-test detail for "39", a news detail for "5" or "0", a
 * sign-in check, a web page, or the share URL handed to another app. Most branches report to
 * AdPopTracker and finish. Tapping close fades the background out over 1 s and then finishes.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.analytics.PageFunctionEvent;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.api.PersonalJsonParser;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.publictry.ptdetail.PublicTestDetailActivity;
import com.obtavel.android.statistics.ad.AdPopTracker;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.util.AppInstallUtil;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StatusBarUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 活动弹窗页面
 */
public class UserActivitiesActivity extends AppCompatActivity implements
        View.OnClickListener {
    /**
     * 封装数据
     */
    private String activeLink;
    private String activeName;
    private String needLogin;
    /**
     * 是否是签到活动
     */
    private String isSignInActivity;
    /**
     * 背景
     */
    private RelativeLayout activitiesBg;
    private ImageView activitiesImage;
    private ImageView closeButton;
    public String shareUrl;
    private String imageUrl;
    private String activityType;// 5:文章页面 0:文章详情 39:公测详情

    private void readIntent() {
        Intent mIntent = getIntent();
        activeLink = mIntent.getStringExtra("activeLink");
        activeName = mIntent.getStringExtra("activeName");
        imageUrl = mIntent.getStringExtra("");
        needLogin = mIntent.getStringExtra("isNeedLogin");
        isSignInActivity = mIntent.getStringExtra("isSignInActivity");
        activityType = mIntent.getStringExtra("type");
        shareUrl = mIntent.getStringExtra("surl");
    }

    private void initViews() {
        activitiesImage = findViewById(R.id.iv_activities);
        closeButton = findViewById(R.id.iv_activities_close);
        activitiesImage.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        activitiesBg = findViewById(R.id.activities_bg);
        activitiesBg.setBackgroundColor(
                getResources().getColor(R.color.user_activities_bg));
        StatusBarUtils.setStatusBarColor3(this, Color.TRANSPARENT);//设置activity状态栏颜色
    }

    /**
     * Called right after setContentView so the popup appears without a window animation; any
     * exception here is swallowed.
     */
    private void disableTransition() {
        try {
            // 去掉进入退出的跳转动画
            overridePendingTransition(0, 0);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_activities_layout);
        initViews();
        disableTransition();
        // Runs before the fade starts, so imageUrl and the other extras are set by the time
        // onAnimationEnd uses them.
        readIntent();
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(1500);
        activitiesBg.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                closeButton.setVisibility(View.VISIBLE);
                activitiesImage.setVisibility(View.VISIBLE);
                // The image is loaded at 340×375 dp converted to pixels, and the placeholder
                // drawable is shown if loading fails.
                Glide.with(UserActivitiesActivity.this)
                        .load(imageUrl)
                        .error(R.drawable.pdplaceholder)
                        .override(DensityUtils.dpToPx(340), DensityUtils.dpToPx(375))
                        .dontAnimate()
                        .into(activitiesImage);
            }
        });
    }

    private void checkAndOpenActivity() {
        String ssid = UserInfoStore.getSsid();
        // With no session id, or the id "0", nothing happens and the popup stays open.
        if (ssid == null || ssid.equals("0") || ssid.length() <= 0) {
            return;
        }
        // The check URL is built from the session id. An empty response or a network error leaves
        // the popup open with no feedback.
        NetContent.getStringWithPv(String.format(UserUrls.CALENDAR_CHECK_URL, ssid),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (StringUtils.isNotEmpty(response)) {
                            AdPopTracker.reportPopLayoutClick(activeLink, UserInfoStore.isActiveUserType(), true);
                            // Whatever the parsed info, activeLink opens in XBWebViewActivity and
                            // the popup closes.
                            if (PersonalJsonParser.parseSignInformation(response).getInfo()
                                    .equals("")) {
                                Intent intent = new Intent(UserActivitiesActivity.this,
                                        XBWebViewActivity.class);
                                intent.putExtra("url", activeLink);
                                startActivity(intent);
                                finish();
                            } else {

                                Intent intent = new Intent(UserActivitiesActivity.this,
                                        XBWebViewActivity.class);
                                intent.putExtra("url", activeLink);
                                startActivity(intent);
                                finish();
                            }

                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    /**
     * Passes the link as the article id and the name as the title; this path does not call finish,
     * so the popup stays open underneath.
     */
    private void openArticle(String type) {
        Intent intent = new Intent();
        intent.putExtra("articleID", activeLink);
        intent.putExtra("articleTitle", activeName);
        intent.putExtra("type", type);
        NewsNavigator.startNewsDetail(UserActivitiesActivity.this, intent,type);
    }

    /**
     * Every close, whichever path calls finish, ends with the short fade animation.
     */
    public void finish() {
        super.finish();
        try {
            // 设置退出时的淡入淡出动画
            overridePendingTransition(R.anim.webview_close_fade_in_short,
                    R.anim.webview_close_fade_out_short);
        } catch (Exception e) {

        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activities:
                // needLogin must be exactly "1" for the login path; null, empty or any other value
                // goes straight to the content.
                if (StringUtils.isNotEmpty(needLogin) && needLogin.equals("1")) {

                    if (!LoginHelper.isLoggedIn()) {//未登录
                        // When not logged in, the login screen opens and the popup stays; the
                        // return also skips the page-function event at the end.
                        LoginHelper.launchLogin(this);
                        AdPopTracker.reportLoginClick();
                        return;
                    } else {//已登录
                        if (StringUtils.isNotEmpty(isSignInActivity) && isSignInActivity.equals("1")) {
                            /**
                             * 签到活动，规则校验
                             */
                            checkAndOpenActivity();
                        } else {
                            // 不需要规则校验的跳转
                            if ("39".equals(activityType)) {
                                /**
                                 * 公测跳转
                                 */
                                Intent intent = new Intent(this,
                                        PublicTestDetailActivity.class);
                                intent.putExtra("", activeLink);
                                startActivity(intent);
                                AdPopTracker.reportPopLayoutClick(activeLink, UserInfoStore.isActiveUserType(), false);

                                finish();
                            } else  if (activityType.equals("5")) {//普通文章页
                                openArticle(activityType);
                            } else if (activityType.equals("0")) {//普通文章详情页
                                openArticle(activityType);
                            } else {
                                // 其他跳转
                                if (AppInstallUtil.isJdAppInstalled(this) &&
                                        !TextUtils.isEmpty(shareUrl)) {
                                    // 跳转sharelink，唤起第三方应用
                                    final Intent intent = new Intent("android.intent.action.VIEW");
                                    intent.setData(Uri.parse(shareUrl));
                                    startActivity(intent);
                                } else {
                                    // 跳转活动详情
                                    Intent intent = new Intent(this,
                                            XBWebViewActivity.class);
                                    intent.putExtra("url", activeLink);
                                    startActivity(intent);
                                }
                                // 其他 需要数据分析统计
                                AdPopTracker.reportPopLayoutClick(activeLink, UserInfoStore.isActiveUserType(), true);
                                finish();
                            }
                        }
                    }
                } else {
                    // 不需要登录
                    Intent intent = new Intent(UserActivitiesActivity.this,
                            XBWebViewActivity.class);
                    intent.putExtra("url", activeLink);
                    if ("39".equals(activityType)) {
                        /**
                         * 公测跳转
                         */
                        intent.setClass(this,
                                PublicTestDetailActivity.class);
                        intent.putExtra("", activeLink);
                        AdPopTracker.reportPopLayoutClick(activeLink, UserInfoStore.isActiveUserType(), false);
                        startActivity(intent);
                    } else if (activityType.equals("5")) {//普通文章页
                        openArticle(activityType);
                    } else if (activityType.equals("0")) {//普通文章详情页
                        openArticle(activityType);
                    } else {
                        AdPopTracker.reportPopLayoutClick(activeLink, UserInfoStore.isActiveUserType(), true);
                        startActivity(intent);
                    }
                    // Runs after the branch above, so when the check is true the share URL opens
                    // in addition to whatever was just started.
                    if (AppInstallUtil.isJdAppInstalled(this)
                            && !TextUtils.isEmpty(shareUrl)) {
                        // 跳转sharelink，唤起第三方应用
                        final Intent intent2 = new Intent(
                                "android.intent.action.VIEW");
                        intent2.setData(Uri.parse(shareUrl));
                        startActivity(intent2);
                    }
                    // Closes the popup for every type here, including the openArticle cases,
                    // unlike the logged-in path.
                    finish();
                }
                // Reached after every branch except the not-logged-in return; reports the share
                // URL when present, else activeLink.
                if (!TextUtils.isEmpty(shareUrl)) {
                    PageFunctionEvent.sendPageFunction(this, "", shareUrl);
                } else {
                    PageFunctionEvent.sendPageFunction(this, "", activeLink);
                }
                break;
            case R.id.iv_activities_close:
                /**
                 * 关闭动画
                 */
                final AlphaAnimation aa = new AlphaAnimation(1, 0);
                aa.setDuration(1000);
                activitiesBg.startAnimation(aa);
                aa.setAnimationListener(new Animation.AnimationListener() {

                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {

                    }

                    public void onAnimationEnd(Animation animation) {
                        activitiesImage.setVisibility(View.INVISIBLE);
                        closeButton.setVisibility(View.INVISIBLE);
                        activitiesBg.setBackgroundColor(
                                getResources().getColor(R.color.transparent_color));
                        finish();
                    }
                });
                break;
        }

    }

}
