/*
 * Click handlers for the entries of a personal drawer menu. Each handler runs only when
 * ClickThrottle.isIntervalElapsed() returns true. It then opens a page through a route, an
 * activity or a web URL, or sends the user to login through gotoLogin for entries that need a
 * session. After opening a page, the handlers call postRefreshEvent, which posts a
 * DrawerItemClickEvent on EventBus half a second later. Three web entries keep their URLs in
 * LiveData built at construction, and the rest build URLs from CommonParams.baseUrl at click time.
 * Analytics calls record which entry was tapped.
 */
package com.obtavel.android.personal.vm;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.common.EnvConfigHolder;
import com.obtavel.android.data.CommonParams;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.network.api.PersonalRoutes;
import com.obtavel.android.network.event.DrawerItemClickEvent;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.person.LoginStats;
import com.obtavel.android.statistics.person.PersonCenterStats;
import com.obtavel.android.ui.AboutUsActivity;
import com.obtavel.android.util.ClickThrottle;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.WebViewUtils;

import org.greenrobot.eventbus.EventBus;

public class PersonalDrawerViewModel extends MVVMViewModel<Void> {

    /**
     * The click handlers open these URLs in the in-app web view when they start with http, and
     * hand any other value, including null, to WebViewShouldUtil.
     */
    public LiveData<String> assessorUrl;
    public LiveData<String> activeCenterUrl;
    public LiveData<String> authenticationUrl;

    public PersonalDrawerViewModel() {
        // assessorUrl uses CommonParams.baseUrl, while the other two read the base URL from
        // EnvConfigHolder's current config. All three are computed once here, so a later config
        // change does not alter them.
        assessorUrl = new MutableLiveData<>(CommonParams.baseUrl + "/usercenter/homepage/assessor");
        activeCenterUrl = new MutableLiveData<>(EnvConfigHolder.INSTANCE.getCurrentConfig().getBaseUrl() + "/usercenter/more/activecenter.html");
        authenticationUrl = new MutableLiveData<>(EnvConfigHolder.INSTANCE.getCurrentConfig().getBaseUrl() + "/usercenter/homepage/authentication");
    }

    private void postRefreshEvent() {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread that delivers clicks.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted 500 ms after the click instead of at once; each call schedules its own
                // post, so two calls produce two events.
                EventBus.getDefault().post(new DrawerItemClickEvent());

            }
        }, 500);
    }

    private void gotoLogin(View view) {
        if (ClickThrottle.isIntervalElapsed()) {
            LoginHelper.launchLogin((Activity) view.getContext());
            // The login target event is sent together with a source event tagged "login" and
            // openTime, linking the login to this screen.
            ZOLToEvent event = LoginStats.buildLoginToEvent();
            ZolEventReporter.sendFromToEvent(PersonCenterStats.buildPersonalMainFromEvent("login", openTime).build(), event);
        }
    }

    public void onAboutClick(View view) {
        if (ClickThrottle.isIntervalElapsed()) {
            MobclickAgent.onEvent(view.getContext(), "592");
            Intent aboutUs = new Intent(view.getContext(), AboutUsActivity.class);
            view.getContext().startActivity(aboutUs);
            postRefreshEvent();
            MineEvents.reportPersonalHomePage(view.getContext(), MineEvents.buildPageFunctionParams("关于我们按钮"));
        }
    }

    public void onActiveCenterClick(View view) {
        if (ClickThrottle.isIntervalElapsed()) {
            if (LoginHelper.isLoggedIn()) {
                postRefreshEvent();
                // Only a non-null value beginning with http opens directly; null or any other
                // value falls to WebViewShouldUtil.handleUrl.
                if (activeCenterUrl.getValue() != null && activeCenterUrl.getValue().startsWith("http")) {
                    WebViewUtils.openUrl(view.getContext(), activeCenterUrl.getValue());
                } else {
                    new WebViewShouldUtil(view.getContext()).handleUrl(activeCenterUrl.getValue());
                }
                MineEvents.reportPersonalHomePage(view.getContext(), MineEvents.buildPageFunctionParams("活动中心按钮"));
            } else {
                gotoLogin(view);
            }
        }
    }


    public void onHelpClick(View view) {
        if (ClickThrottle.isIntervalElapsed()) {
            PersonalRoutes.navigateToFeedback();
            postRefreshEvent();
        }
    }

    public void onAuthenticationClick(View view) {
        if (ClickThrottle.isIntervalElapsed()) {
            if (LoginHelper.isLoggedIn()) {
                postRefreshEvent();
                if (authenticationUrl.getValue() != null && authenticationUrl.getValue().startsWith("http")) {
                    WebViewUtils.openUrl(view.getContext(), authenticationUrl.getValue());
                } else {
                    new WebViewShouldUtil(view.getContext()).handleUrl(authenticationUrl.getValue());
                }
                MineEvents.reportPersonalHomePage(view.getContext(), MineEvents.buildPageFunctionParams("活动中心按钮"));
            } else {
                gotoLogin(view);
            }
        }
    }


    public void onFavoriteClick(View view) {
        if (ClickThrottle.isIntervalElapsed()) {
            if (LoginHelper.isLoggedIn()) {
                // Favorites, history and praise build their URL from CommonParams.baseUrl on each
                // click and always open it in the web view, with no http check.
                WebViewUtils.openUrl(view.getContext(), CommonParams.baseUrl + "/usercenter/more/collect.html");
                postRefreshEvent();
            } else {
                gotoLogin(view);
            }
            // Reported whether or not the user was logged in, unlike the active center and
            // assessor entries, which report only after opening the page.
            MineEvents.reportPersonalHomePage(view.getContext(), MineEvents.buildPageFunctionParams("我的收藏按钮"));
        }
    }

    public void onCreatorClick(View view) {
        if (ClickThrottle.isIntervalElapsed()) {
            if (LoginHelper.isLoggedIn()) {
                postRefreshEvent();
                // Opens the creator screen by ARouter path, only for a logged-in user.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/creator").navigation();
            } else {
                gotoLogin(view);
            }
        }
    }

    public void onSecondaryClick(View view) {
        if (ClickThrottle.isIntervalElapsed()) {
            PersonalRoutes.navigateToEditInfo();
            postRefreshEvent();
        }
    }

    public void onAssessorPageClick(View view) {
        if (ClickThrottle.isIntervalElapsed()) {
            if (LoginHelper.isLoggedIn()) {
                postRefreshEvent();
                if (assessorUrl.getValue() != null && assessorUrl.getValue().startsWith("http")) {
                    WebViewUtils.openUrl(view.getContext(), assessorUrl.getValue());
                } else {
                    new WebViewShouldUtil(view.getContext()).handleUrl(assessorUrl.getValue());
                }
                MineEvents.reportPersonalHomePage(view.getContext(), MineEvents.buildPageFunctionParams("评测师中心按钮"));
            } else {
                gotoLogin(view);
            }
        }
    }

    public void onHistoryClick(View view) {
        if (ClickThrottle.isIntervalElapsed()) {
            if (LoginHelper.isLoggedIn()) {
                WebViewUtils.openUrl(view.getContext(), CommonParams.baseUrl + "/usercenter/more/history.html");
                postRefreshEvent();
            } else {
                gotoLogin(view);
            }
            MineEvents.reportPersonalHomePage(view.getContext(), MineEvents.buildPageFunctionParams("浏览历史按钮"));
        }
    }

    public void onThirdClick(View view) {
        if (ClickThrottle.isIntervalElapsed()) {
            PersonalRoutes.navigateToSettings();
            postRefreshEvent();
        }
    }

    public void onPraiseClick(View view) {
        if (ClickThrottle.isIntervalElapsed()) {
            if (LoginHelper.isLoggedIn()) {
                WebViewUtils.openUrl(view.getContext(), CommonParams.baseUrl + "/usercenter/more/praise.html");
                postRefreshEvent();
                // Praise also sends a personal-center stat tagged "like" with openTime, only on
                // the logged-in path.
                PersonCenterStats.sendPersonalMain("like", openTime);
            } else {
                gotoLogin(view);
            }
            MineEvents.reportPersonalHomePage(view.getContext(), MineEvents.buildPageFunctionParams("我的点赞按钮"));
        }
    }
}
